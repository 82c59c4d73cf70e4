/*
 * Lists companies with their new-order count, and tapping a row opens InsideCompanyDetailActivity
 * for that company. Items live in the adapter's own list, filled by replaceItems or appendItems.
 * Each full bind reads the bean at the holder's current position.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.InsideCompanyItemBean;
import com.pritanix.zjdl.ui.insideCompanyDetail.InsideCompanyDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class InsideCompanyListAdapter extends RecyclerView.Adapter<InsideCompanyListAdapter.ItemViewHolder> {
    private Context context;
    private List<InsideCompanyItemBean> items = new ArrayList<>();
    /**
     * For an order_num of 5 the row reads "新单：5".
     */
    private String orderFormat = "新单：%s";

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_company)
        TextView mTv_company;
        @BindView(R.id.tv_num)
        TextView mTv_num;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void bindData() {
            InsideCompanyItemBean item = InsideCompanyListAdapter.this.items.get(getAdapterPosition());
            this.mTv_company.setText(item.getCompany());
            this.mTv_num.setText(String.format(InsideCompanyListAdapter.this.orderFormat, item.getOrder_num()));
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Skips taps on a holder that no longer has an adapter position.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            InsideCompanyItemBean item = InsideCompanyListAdapter.this.items.get(position);
            // The company name comes from the bound text view and the id from the bean. Because of
            // the context cast, the adapter must be built with an Activity, or a tap throws
            // ClassCastException.
            InsideCompanyDetailActivity.start((Activity) InsideCompanyListAdapter.this.context, this.mTv_company.getText().toString(), item.getId());
        }
    }

    public InsideCompanyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindData();
    }

    public void replaceItems(List<InsideCompanyItemBean> items) {
        // Clears before copying, so null empties the list, and the view is refreshed either way.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_order_inside_company, null);
        // Row height is 61dp converted with the system display density and truncated: density 1.5
        // gives 91.5, stored as 91 pixels. Width -1 is MATCH_PARENT.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, (int) (Resources.getSystem().getDisplayMetrics().density * 61.0f)));
        return new ItemViewHolder(view);
    }

    public void appendItems(List<InsideCompanyItemBean> beans){
        // A null list is ignored with no refresh; otherwise every row is rebound.
        if (beans != null) {
            this.items.addAll(beans);
            notifyDataSetChanged();
        }
    }
}
