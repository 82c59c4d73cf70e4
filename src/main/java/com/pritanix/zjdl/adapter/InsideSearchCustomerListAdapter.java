/*
 * Lists companies found by a search, highlights the search keyword in each name, and opens the
 * statistics screen for a company when its row is tapped. replaceItems sets both the results and
 * the keyword used for highlighting. appendItems adds more results under the same keyword. Each
 * holder's bind reads its item by adapter position. The Context is held weakly and must be an
 * Activity, because the click handler casts it.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.pritanix.zjdl.bean.InsideCompanySearchItemBean;
import com.pritanix.zjdl.ui.insideCompanyDataStatistic.InsideCompanyDataStatisticActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 内勤搜索客户搜索adapter
 */

public class InsideSearchCustomerListAdapter extends RecyclerView.Adapter<InsideSearchCustomerListAdapter.ItemViewHolder> {

    private WeakReference<Context> contextRef;
    private List<InsideCompanySearchItemBean> items = new ArrayList<>();
    /**
     * highlightText reads this on every bind, so a new keyword takes effect on the refresh that
     * replaceItems triggers.
     */
    private String keyword;

    public InsideSearchCustomerListAdapter(Context context, String keyword) {

        contextRef = new WeakReference<>(context);

        this.keyword = keyword;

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

        // The row is inflated without a parent, so explicit layout params make it fill the list's
        // width.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_inside_search_customer_list, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ItemViewHolder(v);
    }

    public void replaceItems(List<InsideCompanySearchItemBean> list, String keyword) {

        items.clear();
        // The keyword must be non-null here, because copying a null String throws.
        this.keyword = new String(keyword);

        if (list != null)
            items.addAll(list);

        notifyDataSetChanged();
    }

    public void appendItems(List<InsideCompanySearchItemBean> list) {

        // An empty list still triggers a refresh; only null is skipped.
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }

    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_company)
        TextView tv_company;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        public void bind() {

            InsideCompanySearchItemBean bean = items.get(getAdapterPosition());

            highlightText(tv_company, bean.getCompany_name());

        }

        /**
         * 高亮显示文字
         *
         * @param tv
         * @param name
         */
        private void highlightText(TextView tv, String name) {

            // Only the first occurrence is colored, because indexOf is used. For example, keyword
            // "ab" in "xab ab" colors indices 1 to 3. An empty keyword or a name with no match is
            // shown as plain text.
            if (!TextUtils.isEmpty(keyword) && name.contains(keyword)) {

                SpannableString spannableString = new SpannableString(name);

                int start = name.indexOf(keyword);

                spannableString.setSpan(new ForegroundColorSpan(0xff5d9cec), start, start + keyword
                                .length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv.setText(spannableString);

            } else {
                tv.setText(name);
            }

        }


        @Override
        public void onClick(View v) {

            // The company name passed on is the row's displayed text. toString turns it into plain
            // text without the highlight span.
            InsideCompanySearchItemBean bean = items.get(getAdapterPosition());

            if(contextRef.get()!=null)
            InsideCompanyDataStatisticActivity.start((Activity) contextRef.get(),tv_company.getText().toString(),bean.getCompany_id());
        }


    }
}
