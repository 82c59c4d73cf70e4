/*
 * Shows order rows in a RecyclerView and opens an edit or detail screen when a row is tapped. The
 * constructor loads six state icons and two cost colors once. onCreateViewHolder inflates a row,
 * ItemViewHolder binds its views with ButterKnife, and onBindViewHolder fills them from the
 * MyOrderItemBean at that position. It hands badge visibility to updateBadges, and the state icon,
 * colors and edit label to bindState. setItems replaces the backing list, appendItems extends it
 * and containsId searches it; release drops the list, the context and the icons.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.MyOrderItemBean;
import com.pritanix.zjdl.ui.orderAlter.OrderAlterActivity;
import com.pritanix.zjdl.ui.orderDetail.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ItemViewHolder> {
    /**
     * Read by getItemCount, onBindViewHolder and the click handler. Only release sets it to null.
     */
    private List<MyOrderItemBean> orderItems = new ArrayList<>();

    /**
     * Used for resources and also cast to Activity when a row is clicked, so callers must pass an
     * Activity.
     */
    private Context context;

    private String orderIdFormat = "订单ID：%s";
    private String alterFormat = "修改(%s)";
    /**
     * The layout is price, then the two characters 元，, then quantity, then 吨. setPriceText depends
     * on this layout to place its color spans.
     */
    private String priceNumFormat = "%s元，%s吨";
    private String shipIdFormat = "小船号：%s";
    private String productNameFormat = "%s(%s)";
    private String freightFormat = "车提：+%s元/吨";

    /**
     * One icon per order state "1" through "6", chosen in bindState. They are loaded once here
     * rather than on every bind.
     */
    private Drawable stateIcon1;
    private Drawable stateIcon2;
    private Drawable stateIcon3;
    private Drawable stateIcon4;
    private Drawable stateIcon5;
    private Drawable stateIcon6;

    private int activeColor;
    private int inactiveColor;

    @Override
    public int getItemCount() {
        return orderItems != null ? orderItems.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_orderId)
        TextView tv_orderId;

        @BindView(R.id.iv_coupon)
        ImageView iv_coupon;

        @BindView(R.id.iv_wallet)
        ImageView iv_wallet;

        @BindView(R.id.tv_alter)
        TextView tv_alter;

        @BindView(R.id.tv_coast)
        TextView tv_coast;

        @BindView(R.id.tv_productName)
        TextView tv_productName;

        @BindView(R.id.tv_number)
        TextView tv_number;

        @BindView(R.id.tv_dock)
        TextView tv_dock;

        @BindView(R.id.tv_shipId)
        TextView tv_shipId;

        @BindView(R.id.iv_state)
        ImageView iv_state;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Binding must come before the listener calls, because tv_alter stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            tv_alter.setOnClickListener(this);
            // The holder listens to both the edit label and the whole row; onClick tells them
            // apart by view ID.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects inserts or removals made since
            // the row was bound.
            MyOrderItemBean item = orderItems.get(getAdapterPosition());
            if (v.getId() == R.id.tv_alter) {
                // The edit screen opens only while the remaining change count is positive;
                // otherwise tapping the label does nothing.
                if (item.getSurplus_change_num() > 0) {
                    OrderAlterActivity.start((Activity) context, item);
                }
            } else {
                OrderDetailActivity.start((Activity) context, item);
            }
        }
    }

    public MyOrderListAdapter(Context context) {
        this.context = context;
        stateIcon1 = context.getResources().getDrawable(R.mipmap.order_state_1);
        stateIcon2 = context.getResources().getDrawable(R.mipmap.order_state_2);
        stateIcon3 = context.getResources().getDrawable(R.mipmap.order_state_3);
        stateIcon4 = context.getResources().getDrawable(R.mipmap.order_state_4);
        stateIcon5 = context.getResources().getDrawable(R.mipmap.order_state_5);
        stateIcon6 = context.getResources().getDrawable(R.mipmap.order_state_6);

        activeColor = context.getResources().getColor(R.color.order_cost_active);
        inactiveColor = context.getResources().getColor(R.color.order_cost_inactive);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MyOrderItemBean item = orderItems.get(position);
        holder.tv_orderId.setText(String.format(orderIdFormat, item.getOrder_no()));
        updateBadges(holder, item);
        holder.tv_coast.setText(item.getTotal_amount());
        // With a non-empty meizhong name the product shows as name(meizhong), for example "A(B)".
        // Otherwise only the product name is shown.
        if (!TextUtils.isEmpty(item.getMeizhong_name())) {
            holder.tv_productName.setText(String.format(productNameFormat, item.getProduct_name(), item.getMeizhong_name()));
        } else {
            holder.tv_productName.setText(item.getProduct_name());
        }
        holder.tv_dock.setText(item.getMatou_name());
        // The loading mode "船提" shows the ship number. Any other mode, null included, shows the
        // freight surcharge per ton.
        if ("船提".equals(item.getZhuangyun())) {
            holder.tv_shipId.setText(String.format(shipIdFormat, item.getChuanhao()));
        } else {
            holder.tv_shipId.setText(String.format(freightFormat, item.getFreight()));
        }

        bindState(holder, item);
    }

    private void bindState(ItemViewHolder holder, MyOrderItemBean item) {
        // state must not be null, because a switch on a null String throws NullPointerException. A
        // value outside "1" to "6" matches no case, so the icon and colors keep whatever the
        // reused holder last had.
        String state = item.getState();
        switch (state) {
            case "1":
                holder.iv_state.setImageDrawable(stateIcon1);
                holder.tv_coast.setTextColor(activeColor);
                setPriceText(holder.tv_number, item.getPrice(), item.getNum());
                break;
            case "2":
                holder.iv_state.setImageDrawable(stateIcon2);
                holder.tv_coast.setTextColor(activeColor);
                setPriceText(holder.tv_number, item.getPrice(), item.getNum());
                break;
            case "3":
                holder.iv_state.setImageDrawable(stateIcon3);
                holder.tv_coast.setTextColor(activeColor);
                setPriceText(holder.tv_number, item.getPrice(), item.getNum());
                break;
            case "4":
                holder.iv_state.setImageDrawable(stateIcon4);
                holder.tv_coast.setTextColor(activeColor);
                setPriceText(holder.tv_number, item.getPrice(), item.getNum());
                holder.tv_alter.setVisibility(View.GONE);
                break;
            // States 5 and 6 show price and quantity as plain text in one fixed color, with no
            // spans.
            case "5":
                holder.iv_state.setImageDrawable(stateIcon5);
                holder.tv_coast.setTextColor(inactiveColor);
                holder.tv_number.setTextColor(0xFF606060);
                holder.tv_number.setText(String.format(priceNumFormat, item.getPrice(), item.getNum()));
                break;
            case "6":
                holder.iv_state.setImageDrawable(stateIcon6);
                holder.tv_coast.setTextColor(inactiveColor);
                holder.tv_number.setTextColor(0xFF606060);
                holder.tv_number.setText(String.format(priceNumFormat, item.getPrice(), item.getNum()));
                break;
        }

        // Runs for every state and sets tv_alter's final visibility, so it replaces the GONE set
        // for state 4. For example, a count of 2 shows 修改(2).
        if (item.getSurplus_change_num() > 0) {
            holder.tv_alter.setText(String.format(alterFormat, item.getSurplus_change_num()));
            holder.tv_alter.setVisibility(View.VISIBLE);
        } else {
            holder.tv_alter.setVisibility(View.GONE);
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout params from XML, so full-width,
        // content-height params are set by hand below.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_my_order_list, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(lp);

        return new ItemViewHolder(root);
    }

    private void setPriceText(TextView textView, String price, String num) {
        // Example: price "650" and num "30" give "650元，30吨" (8 chars). The first span covers
        // [0,3), which is 650. The second skips the two characters 元， and covers [5,7), which is
        // 30, stopping before 吨. price must not be null.
        SpannableString str = new SpannableString(String.format(priceNumFormat, price, num));
        str.setSpan(new ForegroundColorSpan(0xFF5D9CEC), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(0xFF5D9CEC), price.length() + 2, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(str);
    }

    private void updateBadges(ItemViewHolder holder, MyOrderItemBean item) {
        boolean isCouponEnabled = false;
        boolean isWalletEnabled = false;

        // The coupon badge shows if coupon_price is above 0, or else if coupon_total is above 0.
        // For example, coupon_price "0" with coupon_total "5" shows it. Non-empty values must
        // parse as numbers, since Double.valueOf throws on anything else.
        if (!TextUtils.isEmpty(item.getCoupon_price()) && Double.valueOf(item.getCoupon_price()) > 0) {
            isCouponEnabled = true;
        } else if (!TextUtils.isEmpty(item.getCoupon_total()) && Double.valueOf(item.getCoupon_total()) > 0) {
            isCouponEnabled = true;
        }

        if (!TextUtils.isEmpty(item.getWallet()) && Double.valueOf(item.getWallet()) > 0) {
            isWalletEnabled = true;
        }

        if (isCouponEnabled) {
            holder.iv_coupon.setVisibility(View.VISIBLE);
        } else {
            holder.iv_coupon.setVisibility(View.GONE);
        }

        if (isWalletEnabled) {
            holder.iv_wallet.setVisibility(View.VISIBLE);
        } else {
            holder.iv_wallet.setVisibility(View.GONE);
        }
    }

    public void appendItems(List<MyOrderItemBean> items) {
        // A null list adds nothing but still triggers a full refresh.
        if (items != null) {
            orderItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public boolean containsId(String id) {
        // A linear scan using TextUtils.equals, so a null id matches an item whose id is null.
        if (orderItems == null || orderItems.size() == 0) {
            return false;
        }

        for (int i = 0; i < orderItems.size(); i++) {
            if (TextUtils.equals(orderItems.get(i).getId(), id)) {
                return true;
            }
        }

        return false;
    }

    public void setItems(List<MyOrderItemBean> orderItems) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter.
        this.orderItems.clear();
        if (orderItems != null) {
            this.orderItems.addAll(orderItems);
        }
        notifyDataSetChanged();
    }

    public void release() {
        orderItems.clear();
        // After this, getItemCount returns 0 and containsId returns false. setItems and
        // appendItems dereference the list, so the adapter must not be given items again.
        orderItems = null;

        context = null;

        stateIcon1 = null;
        stateIcon2 = null;
        stateIcon3 = null;
        stateIcon4 = null;
        stateIcon5 = null;
        stateIcon6 = null;
    }
}
