/*
 * Supplies rows for a list of the user's coupons, each showing amount, title with its scope, and a
 * validity range. Coupons are replaced or appended through replaceItems and addItems, and each
 * call redraws the whole list. Tapping a row opens the coupon detail screen for the bean at that
 * position, passing the constant 2, which requires the adapter's context to be an Activity.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.ui.couponDetail.CouponDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListAdapter extends RecyclerView.Adapter<MyCouponListAdapter.ItemHolder> {
    private List<CouponItemBean> items = new ArrayList<>();
    private String titleFormat = "%s（%s）";
    /**
     * Start and end times are inserted as given, e.g. "有效期：A - B".
     */
    private String validityFormat = "有效期：%s - %s";
    private Context context;

    public MyCouponListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CouponItemBean itemBean = items.get(position);
        holder.tv_price.setText(itemBean.getAmount() + "元");
        // A product id of exactly "0" marks a coupon for any product. Otherwise the product name
        // is put before the coupon label, e.g. title "T" with product "P" gives "T（P满减劵）".
        if (!TextUtils.isEmpty(itemBean.getProduct_id()) && "0".equals(itemBean.getProduct_id())) {
            holder.tv_type.setText(String.format(titleFormat, itemBean.getTitle(), "通用满减劵"));
        } else {
            holder.tv_type.setText(String.format(titleFormat, itemBean.getTitle(), itemBean.getProduct_name() + "满减劵"));
        }
        holder.tv_time.setText(String.format(validityFormat, itemBean.getStart_time(), itemBean.getEnd_time()));
    }

    public void replaceItems(List<CouponItemBean> itemBeans) {
        items.clear();
        if (itemBeans != null && itemBeans.size() > 0) {
            items.addAll(itemBeans);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(v);
    }

    public void addItems(List<CouponItemBean> itemBeans){
        // An empty or null argument adds nothing but still triggers a full redraw.
        if(itemBeans!=null&&itemBeans.size()>0){
            items.addAll(itemBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * The whole row is the click target, registered once per holder and reused for whichever
     * coupon it is bound to.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks up the bean by the holder's current adapter position at click time, so the
            // detail screen gets the coupon now in that row.
            CouponDetailActivity.start((Activity) context, 2,items.get(getAdapterPosition()));
        }
    }
}
