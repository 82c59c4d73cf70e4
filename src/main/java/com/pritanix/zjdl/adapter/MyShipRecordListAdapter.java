/*
 * Lists monthly shipping records under one year header in a RecyclerView. Position 0 is always the
 * header (view type 1), and each later position p shows records[p - 1] (view type 2), so the count
 * is one more than the number of records. setRecords replaces the list and sets the header year
 * from a seconds timestamp using parseTimestamp. onBindViewHolder uses the same method to turn
 * each record's date into a month label.
 */
package com.pritanix.zjdl.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.ShipRecordItemBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyShipRecordListAdapter extends RecyclerView.Adapter {

    private List<ShipRecordItemBean> records = new ArrayList<>();

    /**
     * Stays empty until setRecords gets a time it can parse. It keeps its last value when a later
     * time is empty or cannot be parsed.
     */
    private String yearText = "";
    /**
     * Both formatters use the default locale and time zone.
     */
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM月");
    private String taskFormat = "任务：%s吨";
    /**
     * %% produces a literal percent sign after the completion value.
     */
    private String shipFormat = "出库：%s吨，完成度：%s%%";

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_year)
        TextView tv_year;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month)
        TextView tv_month;

        @BindView(R.id.tv_task_num)
        TextView tv_task_num;

        @BindView(R.id.tv_ship_num)
        TextView tv_ship_num;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Takes Unix seconds and multiplies by 1000 to get Date's milliseconds; for example, "1500"
     * becomes 1500000 ms. Empty input or text that Long.valueOf cannot parse returns null, and the
     * parse error is printed, not thrown.
     */
    public Date parseTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return null;
        }
        Date date = null;
        try {
            long l = Long.valueOf(timestamp) * 1000;
            date = new Date(l);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    @Override
    public int getItemCount() {
        // Always at least 1, since the header row exists even with no records.
        return records != null ? 1 + records.size() : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);
        if (1 == itemViewType) {
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            holder1.tv_year.setText(yearText);
        } else {
            // Shifts past the header at position 0.
            ShipRecordItemBean itemBean = records.get(position - 1);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            Date date = parseTimestamp(itemBean.getDate());
            if (date != null) {
                itemHolder.tv_month.setText(monthFormat.format(date));
            } else {
                // Cleared on purpose, because the holder may be reused from a row that showed a
                // month.
                itemHolder.tv_month.setText("");
            }

            // Position 1, the first record below the header, gets one text color; every later
            // record gets another.
            if (position == 1) {
                itemHolder.tv_month.setTextColor(0xFF5D9CEC);
                itemHolder.tv_ship_num.setTextColor(0xFF5D9CEC);
                itemHolder.tv_task_num.setTextColor(0xFF5D9CEC);
            } else {
                itemHolder.tv_month.setTextColor(0xFF9C9C9C);
                itemHolder.tv_ship_num.setTextColor(0xFF9C9C9C);
                itemHolder.tv_task_num.setTextColor(0xFF9C9C9C);
            }

            itemHolder.tv_task_num.setText(String.format(taskFormat, itemBean.getTask_num()));
            itemHolder.tv_ship_num.setText(String.format(shipFormat, itemBean.getComplete_num(), itemBean.getPercent()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // The view type from getItemViewType picks both the layout and the holder class.
        // onBindViewHolder casts using the same type, so the two must stay in step.
        if (1 == viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_my_ship_record_header, null);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            root.setLayoutParams(lp);

            viewHolder = new HeaderViewHolder(root);
        } else {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_my_ship_record, null);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            root.setLayoutParams(lp);

            viewHolder = new ItemViewHolder(root);
        }

        return viewHolder;
    }

    public void setRecords(String time, List<ShipRecordItemBean> records) {
        if (!TextUtils.isEmpty(time)) {
            Date date = parseTimestamp(time);
            if (date != null) {
                yearText = yearFormat.format(date);
            }
        }

        // The list is replaced even when the time could not be used, so the records and the header
        // year can come from different calls.
        this.records.clear();

        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 2;
        if (position == 0) {
            viewType = 1;
        }
        return viewType;
    }
}
