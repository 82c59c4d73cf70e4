/*
 * Feeds a RecyclerView with product rows, each showing a name, badges, a price and a collapsible
 * detail block. Callers load data through replaceItems or appendItems, and binding reads each
 * bean's string flags, where null, empty or "0" means off. Row icons send taps from the holder
 * back into the adapter. Expand goes through a payload bind that flips only the detail block.
 * Collect and add to cart first require a logged-in user, change the bean in place, then report to
 * the listener if one is set.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.ProductItemBean;
import com.pritanix.zjdl.callback.ProductActionListener;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ProductSellingListAdapter extends RecyclerView.Adapter<ProductSellingListAdapter.ItemViewHolder> {
    private List<ProductItemBean> items = new ArrayList<>();
    /**
     * Holds the expanded rows, keyed by bean identity rather than equals, so a new bean instance
     * with the same data starts collapsed; every full bind consults it.
     */
    private Set<ProductItemBean> expandedItems = Collections.newSetFromMap(new IdentityHashMap<ProductItemBean, Boolean>());
    private Context context;
    private ProductActionListener listener;
    /**
     * Joins the name and the meizhong value in full-width brackets, e.g. "A" and "B" give "A（B）".
     */
    private String nameFormat = "%s（%s）";

    public ProductSellingListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ProductItemBean item = items.get(position);

        // Each flag below treats null, empty and "0" as off and any other text as on, e.g. a
        // coupon value of "2" shows the icon.
        if (TextUtils.isEmpty(item.getMeizhong())) {
            holder.tv_product_name.setText(item.getName());
        } else {
            holder.tv_product_name.setText(String.format(nameFormat, item.getName(),item.getMeizhong()));
        }
        if (TextUtils.isEmpty(item.getCoupon()) || "0".equals(item.getCoupon())) {
            holder.iv_coupon.setVisibility(View.GONE);
        } else {
            holder.iv_coupon.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getIs_new()) || "0".equals(item.getIs_new())) {
            holder.iv_tip_new.setVisibility(View.GONE);
        } else {
            holder.iv_tip_new.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getCollect()) || "0".equals(item.getCollect())) {
            holder.iv_collect.setSelected(false);
        } else {
            holder.iv_collect.setSelected(true);
        }
        // When status is off, the cart icon is hidden but keeps its space (INVISIBLE) and tv_down
        // shows in its place; the shopping flag is read only when status is on.
        if (TextUtils.isEmpty(item.getStatus()) || "0".equals(item.getStatus())) {
            holder.iv_addcar.setVisibility(View.INVISIBLE);
            holder.tv_down.setVisibility(View.VISIBLE);
        } else {
            holder.iv_addcar.setVisibility(View.VISIBLE);
            holder.tv_down.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(item.getShopping()) || "0".equals(item.getShopping())) {
                holder.iv_addcar.setSelected(false);
            } else {
                holder.iv_addcar.setSelected(true);
            }
        }

        holder.tv_hot.setText(item.getHot());
        setPriceText(holder.tv_price, item.getPrice());
        holder.tv_shipId.setText(item.getHangci());
        holder.tv_dock.setText(item.getMatou());
        // Shows five values in the order hot, shuifen, huifen, huifa, liu, each after a
        // one-character label; the hot value also appears alone in tv_hot.
        holder.tv_index.setText(String.format("热%s  水%s  灰%s  挥%s  硫%s", item.getHot(), item.getShuifen(), item.getHuifen(), item.getHuifa(), item.getLiu()));
        holder.tv_stock.setText(item.getUnload_time());
        // Restores expansion after recycling, since a reused holder may still carry the previous
        // row's visibility.
        holder.rl_expand.setVisibility(expandedItems.contains(item) ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the beans into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter; null leaves the adapter empty.
     */
    public void replaceItems(List<ProductItemBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout's root params, so full width and wrapped
        // height are set here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        // With no payload this is a full rebind, which the base class routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Partial bind: the "expand" payload toggles the detail section
            String action = (String) payloads.get(0);
            // Only the first payload is read; the visibility on screen decides the direction, and
            // the set is updated to match so a later full bind agrees.
            if ("expand".equals(action)) {
                ProductItemBean item = items.get(position);
                if (holder.rl_expand.getVisibility() == View.VISIBLE) {
                    expandedItems.remove(item);
                    holder.rl_expand.setVisibility(View.GONE);
                } else {
                    expandedItems.add(item);
                    holder.rl_expand.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setPriceText(TextView tv, String content) {
        if (!TextUtils.isEmpty(content)) {
            // Appends the unit and shrinks it to 12sp, e.g. "350" becomes "350元" with the span on
            // index 3 only; the size comes from system display metrics, not from the context's.
            SpannableString spannableString = new SpannableString(content + "元");
            AbsoluteSizeSpan sizeSpan12 = new AbsoluteSizeSpan((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem().getDisplayMetrics()));
            spannableString.setSpan(sizeSpan12, spannableString.length() - 1, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } else {
            tv.setText("");
        }
    }

    /**
     * Unlike replaceItems, this keeps the existing rows, yet it still redraws the whole list.
     */
    public void appendItems(List<ProductItemBean> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * An inner class, so its click handlers can reach the adapter's items, listener and context.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;

        @BindView(R.id.iv_coupon)
        ImageView iv_coupon;

        @BindView(R.id.iv_tip_new)
        ImageView iv_tip_new;

        @BindView(R.id.iv_collect)
        ImageView iv_collect;

        @BindView(R.id.iv_addcar)
        ImageView iv_addcar;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_hot)
        TextView tv_hot;

        @BindView(R.id.tv_shipId)
        TextView tv_shipId;

        @BindView(R.id.rl_expand)
        RelativeLayout rl_expand;

        @BindView(R.id.tv_dock)
        TextView tv_dock;

        @BindView(R.id.tv_stock)
        TextView tv_stock;

        @BindView(R.id.tv_index)
        TextView tv_index;

        @BindView(R.id.iv_phone)
        ImageView iv_phone;

        @BindView(R.id.tv_down)
        TextView tv_down;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_expand)
        public void actionExpand(View v) {
            // Uses the holder's current position; the payload spares the row a full rebind.
            notifyItemChanged(getAdapterPosition(), "expand");
        }

        @OnClick(R.id.iv_phone)
        public void actionCallPhone(View v) {
            if (listener != null) {
                // Passes both the position and the bean; nothing here changes the bean.
                listener.onCallPhone(getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.iv_collect)
        public void actionCollect(View v) {
            // The bean and the icon change directly, without a rebind, and then the listener is
            // told; without a login only LoginActivity opens, which needs context to be an
            // Activity for the cast.
            if (UserSession.getInstance().isOutsiderLoggedIn()) {
                ProductItemBean item = items.get(getAdapterPosition());

                if (TextUtils.isEmpty(item.getCollect()) || "0".equals(item.getCollect())) {
                    item.setCollect("1");
                    v.setSelected(true);
                } else {
                    item.setCollect("0");
                    v.setSelected(false);
                }
                if (listener != null) {
                    listener.onCollectChanged(getAdapterPosition(), item);
                }
            } else {
                LoginActivity.start((Activity)context);
            }
        }

        @OnClick(R.id.iv_addcar)
        public void actionAddCar(View v) {
            if (UserSession.getInstance().isOutsiderLoggedIn()) {
                // A non-numeric shopping value makes the parse below throw NumberFormatException.
                ProductItemBean item = items.get(getAdapterPosition());
                // empty counts as 0, as in the bind; "2" becomes "3".
                int count = TextUtils.isEmpty(item.getShopping()) ? 0 : Integer.valueOf(item.getShopping());
                count = count + 1;
                item.setShopping(String.valueOf(count));
                // The icon stays selected after any add, and the count only ever grows here.
                v.setSelected(true);
                if (listener != null) {
                    listener.onAddToCart(getAdapterPosition(), item);
                }
            } else {
                LoginActivity.start((Activity)context);
            }
        }
    }

    /**
     * May be null; every callback checks for that before use.
     */
    public void setListener(ProductActionListener listener) {
        this.listener = listener;
    }
}
