/*
 * Shows inside orders in a list where tapping a row opens or closes its detail section. Data
 * enters through replaceItems or appendItems into the adapter's own list. A full bind fills every
 * text view from the bean. A tap flips the bean's checked flag and requests a change with the
 * action_expand payload, which the payload bind turns into a visibility and selection update
 * without resetting the texts. State codes 3 to 6 tint the id and state text with the alert
 * colour.
 */
package com.pritanix.zjdl.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.InsideOrderItemBean;

import java.util.ArrayList;
import java.util.List;

public class InsideCompanyDetailListAdapter extends RecyclerView.Adapter<InsideCompanyDetailListAdapter.ItemViewHolder> {
    private Context context;
    /**
     * The adapter's own list: callers' lists are copied in with addAll, so later edits to those
     * lists are not seen until replaceItems or appendItems runs again.
     */
    private List<InsideOrderItemBean> items = new ArrayList<>();
    /**
     * Uses a full-width colon, e.g. order number A12 shows as "ID：A12".
     */
    private String orderIdFormat = "ID：%s";
    private int textColorAlert;
    private int textColorNormal;

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_contentExpend)
        LinearLayout ll_contentExpend;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_dock)
        TextView tv_dock;
        @BindView(R.id.tv_id)
        TextView tv_id;
        @BindView(R.id.tv_note)
        TextView tv_note;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_product_name)
        TextView tv_productName;
        @BindView(R.id.tv_shipBig)
        TextView tv_shipBig;
        @BindView(R.id.tv_shipNum)
        TextView tv_shipNum;
        @BindView(R.id.tv_shipSmall)
        TextView tv_shipSmall;
        @BindView(R.id.tv_state)
        TextView tv_state;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void bindData() {
            // Reads the bean at the holder's current adapter position, which matches the position
            // passed to onBindViewHolder during a bind.
            InsideOrderItemBean item = InsideCompanyDetailListAdapter.this.items.get(getAdapterPosition());
            this.tv_id.setText(String.format(InsideCompanyDetailListAdapter.this.orderIdFormat, item.getOrder_no()));
            this.tv_state.setText(item.getState_text());
            // The string state is mapped to a number first, and any value outside "1" to "6" stays
            // -1. A null state makes the string switch throw NullPointerException.
            int i = -1;
            switch (item.getState()) {
                case "1":
                    i = 1;
                    break;
                case "2":
                    i = 2;
                    break;
                case "3":
                    i = 3;
                    break;
                case "4":
                    i = 4;
                    break;
                case "5":
                    i = 5;
                    break;
                case "6":
                    i = 6;
                    break;
            }
            switch (i) {
                // States 3 to 6 give both id and state the alert colour; 1, 2 and unknown codes
                // get the normal one. Both branches set a colour, which matters because holders
                // are reused between rows.
                case 3:
                case 4:
                case 5:
                case 6:
                    this.tv_id.setTextColor(InsideCompanyDetailListAdapter.this.textColorAlert);
                    this.tv_state.setTextColor(InsideCompanyDetailListAdapter.this.textColorAlert);
                    break;
                default:
                    this.tv_id.setTextColor(InsideCompanyDetailListAdapter.this.textColorNormal);
                    this.tv_state.setTextColor(InsideCompanyDetailListAdapter.this.textColorNormal);
                    break;
            }
            this.tv_date.setText(item.getAddtime());
            this.tv_productName.setText(item.getProduct_name());
            this.tv_dock.setText(item.getMatou_name());
            this.tv_shipBig.setText(item.getHangci());
            this.tv_shipSmall.setText(item.getChuanhao());
            // Quantities get the 吨 suffix, so a num of 20 shows as "20吨".
            this.tv_num.setText(item.getNum() + "吨");
            this.tv_shipNum.setText(item.getPost_num() + "吨");
            this.tv_note.setText(item.getBeizhu());
            // The payload bind below repeats this rule, and the two must stay in step.
            if (item.isChecked()) {
                this.ll_contentExpend.setVisibility(View.VISIBLE);
                this.tv_state.setSelected(true);
                return;
            }
            this.ll_contentExpend.setVisibility(View.GONE);
            this.tv_state.setSelected(false);
        }

        @Override
        public void onClick(View view) {
            // A holder that is being removed reports NO_POSITION, and indexing the list with it
            // would fail.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            InsideOrderItemBean item = InsideCompanyDetailListAdapter.this.items.get(position);
            // The bean's checked flag, not the view, holds the expanded state, so the state
            // survives holder reuse and full rebinds.
            item.setChecked(!item.isChecked());
            // Passing a payload routes the update to the three-argument onBindViewHolder instead
            // of a full bindData.
            InsideCompanyDetailListAdapter.this.notifyItemChanged(position, "action_expand");
        }
    }

    public InsideCompanyDetailListAdapter(Context context) {
        this.context = context;
        // Both colours are resolved once here instead of on every bind.
        this.textColorNormal = context.getResources().getColor(R.color.inside_order_state_normal);
        this.textColorAlert = context.getResources().getColor(R.color.inside_order_state_alert);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when items is null.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindData();
    }

    public void replaceItems(List<InsideOrderItemBean> items) {
        // Clears before copying, so passing null or an empty list empties the view;
        // notifyDataSetChanged runs in every case.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout root's own size, so explicit parameters are
        // set: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_order_inside, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        // With no payload, the base class calls the two-argument onBindViewHolder, which runs the
        // full bindData.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        InsideOrderItemBean item = this.items.get(position);
        // Only the first payload is read, and it is cast to String. Any other payload type throws
        // ClassCastException, and an unknown string changes nothing.
        String str = (String) payloads.get(0);
        switch (str) {
            case "action_expand":
                if (item.isChecked()) {
                    holder.ll_contentExpend.setVisibility(View.VISIBLE);
                    holder.tv_state.setSelected(true);
                    return;
                }
                holder.ll_contentExpend.setVisibility(View.GONE);
                holder.tv_state.setSelected(false);
                break;
        }
    }

    public void appendItems(List<InsideOrderItemBean> beans){
        // A null list is ignored with no refresh; otherwise the whole list is rebound, not just
        // the new range.
        if (beans != null) {
            this.items.addAll(beans);
            notifyDataSetChanged();
        }
    }
}
