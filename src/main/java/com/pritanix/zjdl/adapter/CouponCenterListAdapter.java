/*
 * RecyclerView adapter for a coupon list. Each row shows the amount, the title with a scope label,
 * the validity range and a get button whose selected and enabled states come from the coupon's
 * stock and receipt fields. Pressing the button sends logged-out users to login, and otherwise
 * hands the coupon to the CouponGetListener. markCouponReceived updates the matching bean and
 * sends an "action_get" payload, so only that row's button is refreshed. Tapping a row opens
 * coupon detail; the context must be an Activity for these navigation casts.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.callback.CouponGetListener;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.couponDetail.CouponDetailActivity;
import com.pritanix.zjdl.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterListAdapter extends RecyclerView.Adapter<CouponCenterListAdapter.ItemHolder> {
    private Context context;
    /**
     * The adapter owns this list and copies incoming data into it, so callers' lists are never
     * held.
     */
    private List<CouponItemBean> coupons = new ArrayList<>();
    private CouponGetListener getListener;
    private String nameFormat = "%s（%s）";
    private String validityFormat = "有效期：%s - %s";
    public CouponCenterListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CouponItemBean couponItemBean = coupons.get(position);
        holder.tv_price.setText(couponItemBean.getAmount()+"元");
        // A product id of "0" marks a coupon valid for all products; any other id shows the
        // product name before the label.
        if(!TextUtils.isEmpty(couponItemBean.getProduct_id())&&"0".equals(couponItemBean.getProduct_id())){
            holder.tv_type.setText(String.format(nameFormat,couponItemBean.getTitle(),"通用满减劵"));
        }else{
            holder.tv_type.setText(String.format(nameFormat,couponItemBean.getTitle(),couponItemBean.getProduct_name()+"满减劵"));
        }
        holder.tv_time.setText(String.format(validityFormat,couponItemBean.getStart_time(),couponItemBean.getEnd_time()));
        updateGetButton(couponItemBean,holder);

    }

    public void setCoupons(List<CouponItemBean> coupons) {
        this.coupons.clear();
        if(coupons!=null&&coupons.size()>0)this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout's root params, so full-width, wrap-height
        // params are set explicitly.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_coupon_center, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        ItemHolder itemHolder = new ItemHolder(inflate);

        return itemHolder;
    }

    private void updateGetButton(CouponItemBean data, ItemHolder holder){
        // The button is disabled and unselected when either count is empty or used has reached the
        // total, e.g. number "100", use_number "100". Non-numeric counts make Integer.valueOf
        // throw. Otherwise an is_receive of "1" shows it selected but disabled, and any other
        // value leaves it enabled.
        if(TextUtils.isEmpty(data.getNumber())||TextUtils.isEmpty(data.getUse_number())||(Integer.valueOf(data.getUse_number())>=Integer.valueOf(data.getNumber()))){
            holder.iv_get.setSelected(false);
            holder.iv_get.setEnabled(false);
        }else{
            if(TextUtils.isEmpty(data.getIs_receive())||!"1".equals(data.getIs_receive())){
                holder.iv_get.setSelected(false);
                holder.iv_get.setEnabled(true);
            }else{
                holder.iv_get.setSelected(true);
                holder.iv_get.setEnabled(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position, List<Object> payloads) {
        // With no payload the base class performs the full bind. Otherwise only the first payload
        // is read, and unknown values leave the row as it is.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String notify = (String) payloads.get(0);
            switch (notify) {
                case "action_get":
                    updateGetButton(coupons.get(position), holder);
                    break;
                default:
                    break;
            }
        }
    }

    public void addCoupons(List<CouponItemBean> data) {
        // Appends after existing items and then redraws the whole list.
        if(data!=null&&data.size()>0) coupons.addAll(data);
        notifyDataSetChanged();
    }

    public void setGetListener(CouponGetListener getListener) {
        this.getListener = getListener;
    }

    /**
     * Only the first coupon with a matching id is updated, and an unknown id changes nothing. An
     * empty use_number becomes "1", and "4" becomes "5".
     */
    public void markCouponReceived(String id) {
        for (int i = 0; i < coupons.size(); i++) {
            CouponItemBean couponItemBean = coupons.get(i);
            if (TextUtils.equals(couponItemBean.getId(), id)) {
                couponItemBean.setIs_receive("1");
                couponItemBean.setUse_number(!TextUtils.isEmpty(couponItemBean.getUse_number())?
                        String.valueOf(Integer.valueOf(couponItemBean.getUse_number())+1):"1");
                // The payload routes the rebind to the partial onBindViewHolder, which updates
                // just the button.
                notifyItemChanged(i, "action_get");
                break;
            }
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_price)
        TextView tv_price ;
        @BindView(R.id.tv_time)
        TextView tv_time ;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.iv_get)
        ImageView iv_get;
        public ItemHolder(View parent) {
            super(parent);

            // Binding fills the annotated fields and connects the get button to actionGet; the
            // whole row is also made clickable through onClick.
            ButterKnife.bind(this,parent);
            parent.setOnClickListener(this);
        }

        @OnClick(R.id.iv_get)
        public void actionGet(View view){
            // Without an outsider login the login screen opens and the listener is not called.
            if(!UserSession.getInstance().isOutsiderLoggedIn()){
                LoginActivity.start((Activity) context);
                return;
            }
            if(getListener!=null) getListener.onCouponGet(coupons.get(getAdapterPosition()));
        }

        @Override
        public void onClick(View v) {
            CouponDetailActivity.start((Activity) context,1, coupons.get(getAdapterPosition()));
        }
    }
}
