/*
 * Feeds a RecyclerView with one header row followed by one row per product. Position 0 shows the
 * advert banner and the rotating price-adjustment lines, and position n shows products[n-1].
 * setAdverts and setAdjustPrices refresh only the header by sending a string payload that the
 * payload overload of onBindViewHolder routes to updateAdvert or updateAdjustPrice. Product rows
 * open and close a detail panel with an "expand" payload, and expandedItems keeps that state
 * across recycling. The collect and add-to-cart taps change the bean and report to the
 * ProductActionListener, or open the login screen when no outsider is logged in.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.AdjustPriceItemBean;
import com.pritanix.zjdl.bean.AdvertItemBean;
import com.pritanix.zjdl.bean.ProductItemBean;
import com.pritanix.zjdl.callback.ProductActionListener;
import com.pritanix.zjdl.custom.AdvertScrollView;
import com.pritanix.zjdl.custom.AutoTextSwitcher;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.priceTrends.PriceTrendsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This must be an Activity, because the click handlers cast it when they start LoginActivity
     * or PriceTrendsActivity.
     */
    Context context;
    private ProductActionListener listener;

    /**
     * bindProduct fills these five slots in order with hot, shuifen, huifen, huifa and liu.
     */
    private String indexFormat = "热%s  水%s  灰%s  挥%s  硫%s";
    /**
     * The slots take name, meizhong, hangci, price and addtime, with the hyphens in addtime turned
     * into dots.
     */
    private String adjustPriceFormat = "%s、%s、%s，调为%s元（%s）";
    private String nameFormat = "%s（%s）";


    private List<AdvertItemBean> adverts = new ArrayList<>();
    private List<AutoTextSwitcher.ContentItem> adjustPriceItems = new ArrayList<>();
    private List<ProductItemBean> products = new ArrayList<>();
    /**
     * Membership goes by object identity, not equals. Beans swapped in by setProducts therefore
     * start collapsed even if they equal old ones, and setProducts never clears this set.
     */
    private Set<ProductItemBean> expandedItems = Collections.newSetFromMap(new IdentityHashMap<ProductItemBean, Boolean>());

    public HomeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty product list still yields a single row.
        return products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            // Inflating without a parent drops the root's XML layout params, so width -1 (match
            // parent) and height -2 (wrap content) are set by hand.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_home, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            updateAdvert(holder);
            updateAdjustPrice(holder);
        } else {
            // Subtract the header. For example, position 3 binds products[2].
            bindProduct((ItemViewHolder) viewHolder, position - 1);
        }
    }

    private void updateAdjustPrice(HeaderViewHolder holder) {
        if (adjustPriceItems.size() > 0) {
            holder.mLl_adjustPrice.setVisibility(View.VISIBLE);
            // Contents are handed over only while the switcher is empty. Otherwise this bind just
            // calls start() on what it already holds.
            if (holder.mTextSwitcher.isEmpty())
                holder.mTextSwitcher.setContents(adjustPriceItems);
            else
                holder.mTextSwitcher.start();

        } else {
            holder.mLl_adjustPrice.setVisibility(View.GONE);
        }
    }

    private void updateAdvert(HeaderViewHolder holder) {
        if (adverts.size() > 0) {
            holder.mAdvertScrollView.setVisibility(View.VISIBLE);
            // The adapter is built only while the banner is empty. Later binds just resume
            // scrolling.
            if (holder.mAdvertScrollView.isEmpty()) {
                holder.mAdvertScrollView.setAdvertAdapter(new AdvertPagerAdapter(context, adverts));
            } else {
                holder.mAdvertScrollView.startScroll();
            }
        } else {
            holder.mAdvertScrollView.setVisibility(View.GONE);
        }
    }


    public void setProducts(List<ProductItemBean> products) {
        this.products.clear();
        // Null or empty input leaves the list empty, showing only the header. The full rebind
        // redraws every row.
        if (products != null && products.size() > 0) this.products.addAll(products);
        notifyDataSetChanged();
    }

    public void setAdverts(List<AdvertItemBean> adverts) {
        this.adverts.clear();
        if (adverts != null && adverts.size() > 0) this.adverts.addAll(adverts);
        // The payload makes RecyclerView call the payload overload of onBindViewHolder for the
        // header, which updates only the banner.
        notifyItemChanged(0, "show_advert");

    }


    public void setAdjustPrices(List<AdjustPriceItemBean> prices) {
        adjustPriceItems.clear();
        // adjustPriceBeans keeps the raw beans for PriceTrendsActivity, while adjustPriceItems
        // holds the display text with each bean attached.
        adjustPriceBeans.clear();
        if (prices != null && prices.size() > 0) {
            adjustPriceBeans.addAll(prices);
            for (AdjustPriceItemBean bean : prices) {
                // An empty or null addtime gives an empty last slot instead of failing on replace.
                adjustPriceItems.add(new AutoTextSwitcher.ContentItem(String.format(adjustPriceFormat, bean.getName(), bean.getMeizhong(), bean.getHangci(), bean.getPrice(),
                        !TextUtils.isEmpty(bean.getAddtime()) ? bean.getAddtime().replace("-", ".") : ""), bean));
            }
        }
        notifyItemChanged(0, "adjust_price");
    }

    public void setListener(ProductActionListener listener) {
        this.listener = listener;
    }

    private void setPriceText(TextView tvPrice, String price) {
        if (!TextUtils.isEmpty(price)) {
            String p = price + "元";
            SpannableString span = new SpannableString(p);
            // The 12sp size is converted with the system display metrics, not the context's. The
            // span covers only the last character. For "12.5" the text becomes "12.5元" and the
            // span runs from index 4 to 5, shrinking only the unit.
            AbsoluteSizeSpan priceSize = new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem().getDisplayMetrics()));
            span.setSpan(priceSize, span.length() - 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(span);
        } else {
            tvPrice.setText("");
        }
    }

    private void bindProduct(ItemViewHolder holder, int position) {
        ProductItemBean bean = products.get(position);

        if (TextUtils.isEmpty(bean.getMeizhong())) {
            holder.tv_product_name.setText(bean.getName());
        } else {
            holder.tv_product_name.setText(String.format(nameFormat, bean.getName(), bean.getMeizhong()));
        }

        // Flags follow one rule throughout: empty or "0" means off, and any other value means on.
        if (TextUtils.isEmpty(bean.getCoupon()) || "0".equals(bean.getCoupon())) {
            holder.iv_coupon.setVisibility(View.GONE);
        } else {
            holder.iv_coupon.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getIs_new()) || "0".equals(bean.getIs_new())) {
            holder.iv_tip_new.setVisibility(View.GONE);
        } else {
            holder.iv_tip_new.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getCollect()) || "0".equals(bean.getCollect())) {
            holder.iv_collect.setSelected(false);
        } else {
            holder.iv_collect.setSelected(true);
        }

        if (TextUtils.isEmpty(bean.getStatus()) || "0".equals(bean.getStatus())) {
            // INVISIBLE keeps the cart icon's space in the layout while tv_down shows. The
            // shopping state only matters when the status is on.
            holder.iv_addcar.setVisibility(View.INVISIBLE);
            holder.tv_down.setVisibility(View.VISIBLE);
        } else {
            holder.iv_addcar.setVisibility(View.VISIBLE);
            holder.tv_down.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(bean.getShopping()) || "0".equals(bean.getShopping())) {
                holder.iv_addcar.setSelected(false);
            } else {
                holder.iv_addcar.setSelected(true);
            }
        }

        holder.tv_hot.setText(bean.getHot());
        setPriceText(holder.tv_price, bean.getPrice());
        holder.tv_shipId.setText(bean.getHangci());
        holder.tv_dock.setText(bean.getMatou());

        holder.tv_index.setText(String.format(indexFormat, bean.getHot(), bean.getShuifen(), bean.getHuifen(), bean.getHuifa(), bean.getLiu()));
        holder.tv_stock.setText(bean.getUnload_time());
        // Set on every bind because recycled holders may carry another bean's panel state.
        holder.rl_expand.setVisibility(expandedItems.contains(bean) ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload, super forwards to the two-argument onBindViewHolder for a full bind.
        // Otherwise only the first payload is read, and it must be a String.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String payload = (String) payloads.get(0);
            if (payload.equals("expand")) {
                ProductItemBean bean = products.get(position - 1);
                // The toggle reads the panel's current visibility, then records the new state in
                // expandedItems so a later full bind shows the same state.
                if (((ItemViewHolder) holder).rl_expand.getVisibility() == View.VISIBLE) {
                    expandedItems.remove(bean);
                    ((ItemViewHolder) holder).rl_expand.setVisibility(View.GONE);
                } else {
                    expandedItems.add(bean);
                    ((ItemViewHolder) holder).rl_expand.setVisibility(View.VISIBLE);
                }
            } else if (payload.equals("adjust_price")) {
                updateAdjustPrice((HeaderViewHolder) holder);
            } else if (payload.equals("show_advert")) {
                updateAdvert((HeaderViewHolder) holder);
            }

        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The banner height is the screen width scaled by 280/750 with integer division. For
            // example, a width of 1080 gives 1080*280/750 = 403.
            mAdvertScrollView.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().widthPixels * 280 / 750;
            mTextSwitcher.setFactory(new HeaderTextViewFactory(this, HomeListAdapter.this));
            mTextSwitcher.setTextCreator(new HeaderPriceTextFormatter(this, HomeListAdapter.this));
        }

        @OnClick(R.id.aswitcher_adjust)
        public void actionPriceTrends(View view) {
            // Every raw bean from the last setAdjustPrices call is passed, not just the line being
            // shown.
            PriceTrendsActivity.start((Activity) context, adjustPriceBeans);
        }

        @BindView(R.id.adspv_banner)
        AdvertScrollView mAdvertScrollView;

        @BindView(R.id.aswitcher_adjust)
        AutoTextSwitcher mTextSwitcher;

        @BindView(R.id.ll_adjust)
        LinearLayout mLl_adjustPrice;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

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
        @BindView(R.id.tv_ship_id)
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

        @OnClick(R.id.iv_collect)
        public void actionCollect(View view) {
            if (UserSession.getInstance().isOutsiderLoggedIn()) {
                // The adapter position minus one is the product index. The collect flag flips
                // between "1" and "0" on the bean and the icon before the listener hears about it.
                ProductItemBean bean = products.get(getAdapterPosition() - 1);
                if (!TextUtils.isEmpty(bean.getCollect()) && !"0".equals(bean.getCollect())) {
                    bean.setCollect("0");
                    view.setSelected(false);
                } else {
                    bean.setCollect("1");
                    view.setSelected(true);
                }
                if (listener != null) {
                    listener.onCollectChanged(getAdapterPosition(), bean);
                }
            } else {
                LoginActivity.start((Activity) context);
            }
        }

        @OnClick(R.id.iv_phone)
        public void actionCallPhone(View view) {
            // getAdapterPosition is passed unchanged, while the bean lookup subtracts one for the
            // header.
            if (listener != null)
                listener.onCallPhone(getAdapterPosition(), products.get(getAdapterPosition() - 1));
        }

        @OnClick(R.id.iv_addcar)
        public void actionAddCar(View view) {
            //加入购物车
            if (UserSession.getInstance().isOutsiderLoggedIn()) {
                ProductItemBean bean = products.get(getAdapterPosition() - 1);

                // each tap adds one to shopping (empty counts as 0, as in the bind)
                bean.setShopping(String.valueOf((TextUtils.isEmpty(bean.getShopping()) ? 0 : Integer.valueOf(bean.getShopping())) + 1));
                view.setSelected(true);

                if (listener != null) {
                    // The listener gets the bean after its shopping count has already gone up.
                    listener.onAddToCart(getAdapterPosition(), bean);
                }
            } else {
                LoginActivity.start((Activity) context);
            }
        }

        @OnClick(R.id.tv_expand)
        public void actionExpand(View view) {
            // No full rebind happens. The "expand" payload lets the payload overload flip just
            // this row's panel.
            notifyItemChanged(getAdapterPosition(), "expand");
        }
    }

    /**
     * Filled in setAdjustPrices and read by HeaderViewHolder.actionPriceTrends.
     */
    private ArrayList<AdjustPriceItemBean> adjustPriceBeans = new ArrayList<>();

}
