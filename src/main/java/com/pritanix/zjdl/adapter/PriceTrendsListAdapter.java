/*
 * Lists price adjustments in a RecyclerView, one row per AdjustPriceItemBean. Each row shows a
 * sentence built from the item's fields, with the text after the last full-width comma in blue,
 * plus a timestamp whose dashes become dots. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder; ButterKnife fills the holder's fields.
 */
package com.pritanix.zjdl.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.AdjustPriceItemBean;

import java.util.List;

public class PriceTrendsListAdapter extends RecyclerView.Adapter<PriceTrendsListAdapter.ItemViewHolder> {

    /**
     * The list is held by reference, so changes made by the caller appear after a notify call;
     * null means zero rows.
     */
    private List<AdjustPriceItemBean> items;
    private String infoFormat = "%s、%s、%s，调为%s元";

    public PriceTrendsListAdapter(List<AdjustPriceItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        AdjustPriceItemBean item = items.get(position);

        // For name A, meizhong B, hangci C and price 650, the text reads "A、B、C，调为650元", and
        // "调为650元" turns blue.
        setHighlightedText(holder.tv_info, String.format(infoFormat, item.getName(), item.getMeizhong(),
                item.getHangci(), item.getPrice()));

        // Every "-" becomes "."; an empty time clears the view.
        holder.tv_time.setText(!TextUtils.isEmpty(item.getAddtime()) ? item.getAddtime().replace("-", ".") : "");
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent drops the root's XML layout params, so they are set explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_price_trends, null);
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(param);
        return new ItemViewHolder(view);
    }

    private void setHighlightedText(TextView tv, String value) {
        SpannableString spannable = new SpannableString(value);
        // The last full-width comma is used, so a comma inside the name fields does not move the
        // highlight unless the price itself contains one.
        if (value.contains("，")) {
            int colonIndex = value.lastIndexOf("，");
            spannable.setSpan(new ForegroundColorSpan(0xff5d9cec), colonIndex + 1, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannable);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
