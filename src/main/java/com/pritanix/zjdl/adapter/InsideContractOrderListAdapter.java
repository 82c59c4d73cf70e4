/*
 * Shows a contract's orders in a RecyclerView, one row per order, and opens the detail screen when
 * a row is tapped. replaceItems swaps the contents and refreshes the list. Each holder's bind then
 * reads its item by adapter position and fills the row. This includes a price and tonnage line in
 * two colors and a state icon chosen from six drawables loaded once in the constructor. The
 * Context is held strongly and must be an Activity, because the click handler casts it.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.InsideContractOrderItemBean;
import com.pritanix.zjdl.ui.insideContractDetail.InsideContractDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 内勤合同订单列表 adapter
 */

public class InsideContractOrderListAdapter extends RecyclerView.Adapter<InsideContractOrderListAdapter.ItemViewHolder> {

    private Context context;
    private List<InsideContractOrderItemBean> items = new ArrayList<>();

    private String titleFormat = "%s(%s)";



    private String orderIdFormat = "订单ID：%s";
    /**
     * This format has two slots, price then tonnage. setPriceTonnageText depends on there being
     * exactly two characters after the price and one after the tonnage.
     */
    private String priceTonnageFormat = "%s元，%s吨";
    private String freightFormat = "车提：+%s元/吨";
    private String shipFormat = "小船号：%s";

    /**
     * The six state icons are fetched once per adapter and reused by every row, instead of being
     * loaded on each bind.
     */
    private Drawable stateDrawable1;
    private Drawable stateDrawable2;
    private Drawable stateDrawable3;
    private Drawable stateDrawable4;
    private Drawable stateDrawable5;
    private Drawable stateDrawable6;


    /**
     * The Context must be non-null and have resources at construction time, since all the
     * drawables are loaded here.
     */
    public InsideContractOrderListAdapter(Context context) {

        this.context = context;

        stateDrawable1 = context.getResources().getDrawable(R.drawable.order_state1);
        stateDrawable2 = context.getResources().getDrawable(R.drawable.order_state2);
        stateDrawable3 = context.getResources().getDrawable(R.drawable.order_state3);
        stateDrawable4 = context.getResources().getDrawable(R.drawable.order_state4);
        stateDrawable5 = context.getResources().getDrawable(R.drawable.order_state5);
        stateDrawable6 = context.getResources().getDrawable(R.drawable.order_state6);

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its width and height are set explicitly so that
        // it fills the list's width.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_inside_contract_order_list, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(v);
    }

    public void replaceItems(List<InsideContractOrderItemBean> list) {

        items.clear();

        // A null list just empties the adapter. An empty list is allowed and also triggers a
        // refresh.
        if (list != null)
            items.addAll(list);

        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.v_top)
        View v_top;

        @BindView(R.id.tv_orderId)
        TextView tv_orderId;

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

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        public void bind() {

            InsideContractOrderItemBean bean = items.get(getAdapterPosition());

            // Only the first row shows the top spacer view.
            if (getAdapterPosition() == 0) {
                v_top.setVisibility(View.VISIBLE);
            } else {
                v_top.setVisibility(View.GONE);
            }

            tv_orderId.setText(String.format(orderIdFormat, bean.getOrder_no()));
            tv_coast.setText(bean.getTotal_amount());
            tv_productName.setText(bean.getProduct_name());
            setPriceTonnageText(bean.getPrice(), bean.getNum());
            tv_dock.setText(bean.getMatou_name());
            tv_shipId.setText(String.format(shipFormat, bean.getChuanhao()));



            // State strings "1" to "6" choose the matching icon. Any other value clears the icon,
            // so a recycled row does not show a previous state.
            switch (bean.getState()){
                case "1":
                    iv_state.setImageDrawable(stateDrawable1);
                    break;
                case "2":
                    iv_state.setImageDrawable(stateDrawable2);
                    break;
                case "3":
                    iv_state.setImageDrawable(stateDrawable3);
                    break;
                case "4":
                    iv_state.setImageDrawable(stateDrawable4);
                    break;
                case "5":
                    iv_state.setImageDrawable(stateDrawable5);
                    break;
                case "6":
                    iv_state.setImageDrawable(stateDrawable6);
                    break;
                default:
                    iv_state.setImageDrawable(null);
                    break;
            }

        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition returns NO_POSITION when the row no longer maps to an item, for
            // example after notifyDataSetChanged and before the next layout. The tap is ignored in
            // that case.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            InsideContractOrderItemBean bean = items.get(position);

            // Opens the detail screen with 1, the order id and its state text. The cast requires
            // the Context to be an Activity.
            InsideContractDetailActivity.start((Activity) context, 1, bean
                    .getId(), bean
                    .getState_text());

        }

        /**
         * 设置价格与吨位的文字
         *
         * @param price
         * @param tonnage
         */
        private void setPriceTonnageText(String price, String tonnage) {

            // The price is colored from index 0 to its length. The tonnage is colored from
            // price.length()+2 to one before the end, which skips the two characters between them
            // and the final one. For example, price "100" and tonnage "20" give an 8-character
            // string with spans 0–3 and 5–7, covering exactly "100" and "20".
            SpannableString spannableString = new SpannableString(String.format(priceTonnageFormat,
                    price
                    ,
                    tonnage));

            spannableString.setSpan(new ForegroundColorSpan(0xff5d9cec), 0, price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xff5d9cec), price.length() + 2,
                    spannableString
                            .length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_number.setText(spannableString);
        }
    }
}
