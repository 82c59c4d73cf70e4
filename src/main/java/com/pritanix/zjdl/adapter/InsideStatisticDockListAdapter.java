/*
 * Shows dock statistics rows in a RecyclerView and groups consecutive rows that share a matou
 * name. setItems copies beans into the adapter's own list and redraws everything. Each bind
 * compares its bean with the one before it, and prints the dock name, total and divider only where
 * a new group starts. Only neighbours are compared, so rows must arrive ordered by dock for each
 * dock to head one group.
 */
package com.pritanix.zjdl.adapter;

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
import com.pritanix.zjdl.bean.InsideStatisticDockEntityItemBean;

import java.util.ArrayList;
import java.util.List;

public class InsideStatisticDockListAdapter extends RecyclerView.Adapter<InsideStatisticDockListAdapter.ItemViewHolder> {

    private Context context;
    private List<InsideStatisticDockEntityItemBean> items = new ArrayList<>();

    public InsideStatisticDockListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindData();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so no layout params come from the XML root; full
        // width and wrapped height are set explicitly.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_product_statistics_inside_by_dock, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }

    /**
     * A null or empty list leaves the adapter empty. The elements are copied, so later changes to
     * the caller's list show only after another setItems.
     */
    public void setItems(List<InsideStatisticDockEntityItemBean> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_divider)
        View v_divider;

        @BindView(R.id.tv_productName)
        TextView tv_productName;

        @BindView(R.id.tv_dock)
        TextView tv_dock;

        @BindView(R.id.tv_num)
        TextView tv_num;

        @BindView(R.id.tv_coast)
        TextView tv_coast;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // The position comes from the holder, not the bind argument. The same value drives the
            // first-row check and the previous-row lookup.
            InsideStatisticDockEntityItemBean item = items.get(getAdapterPosition());

            // The first row always opens a group, so it shows every field, but it has no divider
            // because nothing is above it.
            if (getAdapterPosition() == 0) {
                v_divider.setVisibility(View.GONE);
                tv_productName.setText(item.getWuliao_name());
                tv_dock.setText(item.getMatou_name());
                tv_num.setText(item.getTotal_num_wuliao());
                tv_coast.setText(item.getTotal_num());
            } else {
                // The position is at least 1 here. TextUtils.equals counts two null names as
                // equal, so rows without a dock name also merge. Example: names A, A, B give row 0
                // with A and no divider, row 1 with blank dock and total and no divider, and row 2
                // with B and a divider.
                InsideStatisticDockEntityItemBean prevItem = items.get(getAdapterPosition() - 1);
                // Rows of the same dock as the previous row hide the dock name and its total
                if (TextUtils.equals(item.getMatou_name(), prevItem.getMatou_name())) {
                    v_divider.setVisibility(View.GONE);
                    tv_productName.setText(item.getWuliao_name());
                    tv_dock.setText("");
                    tv_num.setText(item.getTotal_num_wuliao());
                    tv_coast.setText("");
                } else {
                    v_divider.setVisibility(View.VISIBLE);
                    tv_productName.setText(item.getWuliao_name());
                    tv_dock.setText(item.getMatou_name());
                    tv_num.setText(item.getTotal_num_wuliao());
                    tv_coast.setText(item.getTotal_num());
                }
            }
        }

    }
}
