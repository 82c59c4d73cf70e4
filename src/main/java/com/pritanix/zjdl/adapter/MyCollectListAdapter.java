/*
 * Supplies rows for a list of collected products and keeps an identity set of the beans whose
 * detail panel is open. onBindViewHolder fills each row from bean string fields: a field counts as
 * set when it is neither empty nor "0", and that test picks visibility and selected states.
 * Tapping expand sends an "expand" payload, and the payload overload of onBindViewHolder flips
 * only the panel and the set. Tapping collect reports the item to the listener and removes the
 * row; add-to-cart bumps the bean's shopping count only for a logged-in user and opens login
 * otherwise.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.pritanix.zjdl.bean.CollectItemBean;
import com.pritanix.zjdl.bean.ProductItemBean;
import com.pritanix.zjdl.callback.ProductActionListener;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class MyCollectListAdapter extends RecyclerView.Adapter<MyCollectListAdapter.ItemViewHolder>{
    private List<CollectItemBean> items = new ArrayList<>();
    /**
     * Membership is by object identity, not equals, so the expanded state follows the exact bean
     * instance; beans loaded as new instances show collapsed.
     */
    private Set<CollectItemBean> expandedItems = Collections.newSetFromMap(new IdentityHashMap<CollectItemBean, Boolean>());
    private Context context;
    /**
     * Joins a name and a detail with full-width parentheses, e.g. "A" and "B" become "A（B）".
     */
    private String titleFormat = "%s（%s）";
    private ProductActionListener listener;
    public MyCollectListAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The list holds CollectItemBean, which is read here through ProductItemBean getters.
        ProductItemBean itemBean = items.get(position);
        if(TextUtils.isEmpty(itemBean.getMeizhong())){
            holder.tv_product_name.setText(itemBean.getName());
        }else {
            holder.tv_product_name.setText(String.format(titleFormat,itemBean.getName(),itemBean.getMeizhong()));
        }
        if (!TextUtils.isEmpty(itemBean.getCoupon()) && !"0".equals(itemBean.getCoupon())) {
            holder.iv_coupon.setVisibility(View.VISIBLE);
        } else {
            holder.iv_coupon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemBean.getCollect()) && !"0".equals(itemBean.getCollect())) {
            holder.iv_collect.setSelected(true);
        } else {
            holder.iv_collect.setSelected(false);
        }
        // An available product shows the cart icon and hides the tv_down label. INVISIBLE keeps
        // each view's space, so the row layout does not shift between the two states.
        if (!TextUtils.isEmpty(itemBean.getStatus())&&!"0".equals(itemBean.getStatus())) {
            holder.iv_addcar.setVisibility(View.VISIBLE);
            holder.tv_down.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(itemBean.getShopping())&&!"0".equals(itemBean.getShopping())) {
                holder.iv_addcar.setSelected(true);
            } else {
                holder.iv_addcar.setSelected(false);
            }
        } else {
            holder.iv_addcar.setVisibility(View.INVISIBLE);
            holder.tv_down.setVisibility(View.VISIBLE);
        }
        holder.tv_hot.setText(itemBean.getHot());
        setPriceText(holder.tv_price, itemBean.getPrice());
        holder.tv_shipId.setText(itemBean.getHangci());
        holder.tv_dock.setText(itemBean.getMatou());
        // All five values go into one line; a null getter result prints as "null" through
        // String.format.
        holder.tv_index.setText(String.format("热%s  水%s  灰%s  挥%s  硫%s", itemBean.getHot(), itemBean.getShuifen(), itemBean.getHuifen(), itemBean.getHuifa(), itemBean.getLiu()));
        holder.tv_stock.setText(itemBean.getUnload_time());
        // Restores the panel state on every full bind, because recycled holders otherwise keep the
        // previous row's visibility.
        holder.rl_expand.setVisibility(expandedItems.contains(itemBean) ? View.VISIBLE : View.GONE);
    }

    public void replaceItems(List<CollectItemBean> itemBeans){
        items.clear();
        if(itemBeans!=null&&itemBeans.size()>0) {
            items.addAll(itemBeans);
        }
        // Always notifies, so a null or empty argument still clears the list on screen.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent gives the view no layout params, so full-width, wrap-height
        // params are set explicitly.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        // With no payload, super runs, and for RecyclerView.Adapter it forwards to the
        // two-argument bind, which redraws the whole row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }else {
            // the "expand" payload only toggles the detail panel
            if ("expand".equals(payloads.get(0))) {
                // Toggles from the panel's current visibility rather than from the set, and
                // updates the set to match. Payloads other than "expand" change nothing.
                CollectItemBean item = items.get(position);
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

    public void setListener(ProductActionListener listener) {
        this.listener = listener;
    }

    private void setPriceText(TextView tvPrice,String value){
        if(!TextUtils.isEmpty(value)){
            SpannableString ss = new SpannableString(value+"元");
            // Only the trailing "元" is shrunk to 12sp in pixels. "350" becomes "350元" with the span
            // over index 3 to 4.
            ss.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem().getDisplayMetrics())), ss.length()-1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(ss);
        }else{
            // Clears text left over from a recycled row when the price is empty or null.
            tvPrice.setText("");
        }
    }

    public void addItems(List<CollectItemBean> itemBeans){

        if(itemBeans!=null) {
            // Appends rather than replaces, and notifies the whole list even when nothing was
            // added.
            items.addAll(itemBeans);
        }
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.iv_coupon)
        ImageView iv_coupon;
        @BindView(R.id.iv_collect)
        ImageView iv_collect;
        @BindView(R.id.iv_addcar)
        ImageView iv_addcar;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_hot)
        TextView tv_hot;
        @BindView(R.id.tv_ship_id)
        TextView tv_shipId;
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.tv_dock)
        TextView tv_dock;
        @BindView(R.id.tv_stock)
        TextView tv_stock;
        @BindView(R.id.rl_expand)
        RelativeLayout rl_expand;
        @BindView(R.id.iv_phone)
        ImageView iv_phone;
        @BindView(R.id.tv_down)
        TextView tv_down;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btn_expand)
        public void actionExpand(View v) {
            // Passing a payload routes the change to the partial bind above, so only the panel
            // toggles instead of a full rebind.
            notifyItemChanged(getAdapterPosition(), "expand");
        }

        @OnClick(R.id.iv_collect)
        public void actionCollect(View v) {
            int position = getAdapterPosition();
            // A holder that is being removed or has not yet been laid out has no position, so the
            // click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                // The listener receives the item before it is removed, so its position and bean
                // still match. The row then leaves this list whatever the listener does.
                listener.onCollectChanged(position, items.get(position));
            }
            items.remove(position);
            notifyItemRemoved(position);
        }
        @OnClick(R.id.iv_addcar)
        public void actionAddCar(View v) {
            if(UserSession.getInstance().isOutsiderLoggedIn()) {
                ProductItemBean itemBean = items.get(getAdapterPosition());
                // Parses the cart count from its string, so a non-numeric value throws
                // NumberFormatException. For example, "2" becomes "3", and an empty value becomes
                // "1".
                int shoppingCount = TextUtils.isEmpty(itemBean.getShopping()) ? 0 : Integer.valueOf(itemBean.getShopping());
                itemBean.setShopping(String.valueOf(shoppingCount+1));
                v.setSelected(true);
                if (listener != null) {
                    listener.onAddToCart(getAdapterPosition(), itemBean);
                }
            }else{
                // The cast requires the adapter to have been built with an Activity context.
                LoginActivity.start((Activity)context);
            }
        }
        @OnClick(R.id.iv_phone)
        public void actionCallPhone(View v){
            if(listener!=null){
                listener.onCallPhone(getAdapterPosition(),items.get(getAdapterPosition()));
            }
        }
    }
}
