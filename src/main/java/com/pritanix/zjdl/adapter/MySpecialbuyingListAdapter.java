/*
 * Shows request records in a RecyclerView, one row per SpecialBuyingItemBean. The constructor
 * loads three status backgrounds and two format strings from resources. onBindViewHolder fills
 * each row's text, builds the colored summary and feedback lines through setSummaryText and
 * setFeedbackText, and picks a background from the status text. setItems replaces the list and
 * addItems appends to it, and both then refresh the whole list.
 */
package com.pritanix.zjdl.adapter;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.SpecialBuyingItemBean;

import java.util.ArrayList;
import java.util.List;

public class MySpecialbuyingListAdapter extends RecyclerView.Adapter<MySpecialbuyingListAdapter.ItemViewHolder> {

    private List<SpecialBuyingItemBean> items = new ArrayList<>();

    /**
     * Read once in the constructor. summaryFormat receives five values in the order hot, shuifen,
     * huifen, huifa, liu.
     */
    private String summaryFormat;
    private String feedbackFormat;

    /**
     * Pending is used for 未审核 and any unknown status, follow for 跟进中, and done for 已完成.
     */
    private Drawable pendingBackground;
    private Drawable followBackground;
    private Drawable doneBackground;

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_company)
        TextView tv_company;

        @BindView(R.id.tv_state)
        TextView tv_state;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_accept)
        TextView tv_accept;

        @BindView(R.id.tv_tel)
        TextView tv_tel;

        @BindView(R.id.tv_index)
        TextView tv_index;

        @BindView(R.id.tv_feedback)
        TextView tv_feedback;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public MySpecialbuyingListAdapter(Context context) {
        pendingBackground = context.getResources().getDrawable(R.drawable.shape_my_specialbuying_undeal_bg);
        followBackground = context.getResources().getDrawable(R.drawable.shape_my_specialbuying_dealt_bg);
        doneBackground = context.getResources().getDrawable(R.drawable.shape_my_specialbuying_finish_bg);

        summaryFormat = context.getResources().getString(R.string.my_specialbuying_summary_format);
        feedbackFormat = context.getResources().getString(R.string.my_specialbuying_feedback_format);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SpecialBuyingItemBean itemBean = items.get(position);
        holder.tv_company.setText(itemBean.getCompany());
        holder.tv_date.setText(itemBean.getDelivery());
        holder.tv_accept.setText(itemBean.getIs_no());
        holder.tv_tel.setText(itemBean.getTel());

        setSummaryText(holder.tv_index, itemBean.getHot(), itemBean.getShuifen(), itemBean.getHuifen(), itemBean.getHuifa(), itemBean.getLiu());
        setFeedbackText(holder.tv_feedback, itemBean.getFeedback());

        holder.tv_state.setText(itemBean.getStatus());
        // status must not be null, because a switch on a null String throws NullPointerException.
        // Any text other than the three known values falls to the default and gets the pending
        // background, the same as 未审核.
        String status = itemBean.getStatus();
        switch (status) {
            case "未审核":
            default:
                holder.tv_state.setBackgroundDrawable(pendingBackground);
                break;
            case "跟进中":
                holder.tv_state.setBackgroundDrawable(followBackground);
                break;
            case "已完成":
                holder.tv_state.setBackgroundDrawable(doneBackground);
                break;
        }
    }

    /**
     * Null or empty input leaves the adapter empty; the refresh runs either way.
     */
    public void setItems(List<SpecialBuyingItemBean> list) {
        items.clear();

        if (list != null && list.size() > 0) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the XML root's layout params are dropped, so match-width, wrap-height
        // params are set explicitly.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_my_specialbuying, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(lp);

        return new ItemViewHolder(root);
    }

    private void setSummaryText(TextView textView, String hot, String shuifen, String huifen, String huifa, String liu) {
        // The first three characters of the formatted text get a fixed color, whatever the format
        // resource puts there. The text must be at least three characters long, or setSpan throws.
        SpannableString str = new SpannableString(String.format(summaryFormat, hot, shuifen, huifen, huifa, liu));
        str.setSpan(new ForegroundColorSpan(0xFF9C9C9C), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(str);
    }

    private void setFeedbackText(TextView textView, String feedback) {
        // Empty or null feedback hides the line, so a reused row does not show old feedback.
        // Otherwise the first three characters of the formatted text are colored.
        if (!TextUtils.isEmpty(feedback)) {
            textView.setVisibility(View.VISIBLE);
            SpannableString str = new SpannableString(String.format(feedbackFormat, feedback));
            str.setSpan(new ForegroundColorSpan(0xFF3EC894), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(str);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void addItems(List<SpecialBuyingItemBean> list) {
        // Nothing is appended for null or empty input, but notifyDataSetChanged still runs.
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

}
