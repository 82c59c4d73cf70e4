/*
 * Shows contract rows in a RecyclerView and opens one of two screens when parts of a row are
 * tapped. Items arrive through replaceItems or appendItems, and both call notifyDataSetChanged.
 * Each holder's bind then reads its own adapter position from the shared items list. Consecutive
 * items with the same contract number are drawn as one group: only the first row of a run shows
 * the header block, and only the last row of the whole list shows the bottom divider.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.InsideContractItemInfoBean;
import com.pritanix.zjdl.ui.insideContractDetail.InsideContractDetailActivity;
import com.pritanix.zjdl.ui.insideContractOrder.InsideContractOrderActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 内勤合同列表adapter
 */

public class InsideContractListAdapter extends RecyclerView.Adapter<InsideContractListAdapter.ItemViewHolder> {


    /**
     * Held weakly so the adapter does not keep the screen alive. Clicks are ignored once the
     * reference is cleared, and the click handler casts it, so it must be an Activity.
     */
    private WeakReference<Context> contextRef;
    /**
     * Read in bind: the value 2 disables the action icon, and any other value enables it.
     */
    private int mode;
    private List<InsideContractItemInfoBean> items = new ArrayList<>();

    private String numberFormat = "编号：%s";


    public InsideContractListAdapter(Context context, int mode) {

        this.mode = mode;

        contextRef = new WeakReference<>(context);

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind();
    }

    public void replaceItems(List<InsideContractItemInfoBean> list) {

        // The list is cleared even when the new list is null or empty, so such a call leaves the
        // adapter empty.
        items.clear();

        if (list != null && list.size() > 0)
            items.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with no parent, so its root layout params are replaced by explicit
        // ones that fill the list's width.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_inside_contract_list, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ItemViewHolder(v);
    }

    public void appendItems(List<InsideContractItemInfoBean> list) {

        // A null or empty batch changes nothing and triggers no refresh.
        if (list != null && list.size() > 0) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_company)
        TextView tv_company;

        @BindView(R.id.tv_id)
        TextView tv_id;

        @BindView(R.id.rl_content)
        RelativeLayout rl_content;

        @BindView(R.id.tv_productName)
        TextView tv_productName;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.iv_action)
        ImageView iv_action;

        @BindView(R.id.v_divider_1)
        View v_divider_1;

        @BindView(R.id.v_divider_2)
        View v_divider_2;


        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            rl_content.setOnClickListener(this);
            iv_action.setOnClickListener(this);
        }

        public void bind() {

            InsideContractItemInfoBean bean = items.get(getAdapterPosition());

            // The header and top divider depend on the previous row's contract number. For
            // example, numbers A, A, B give row 0 a header without a divider, row 1 neither, and
            // row 2 both.
            if (getAdapterPosition() == 0) {
                rl_content.setVisibility(View.VISIBLE);
                v_divider_1.setVisibility(View.GONE);
            } else {

                if (TextUtils.equals(items.get(getAdapterPosition() - 1).getContract_sn(), bean
                        .getContract_sn())) {
                    v_divider_1.setVisibility(View.GONE);
                    rl_content.setVisibility(View.GONE);
                } else {
                    v_divider_1.setVisibility(View.VISIBLE);
                    rl_content.setVisibility(View.VISIBLE);
                }
            }

            // The bottom divider appears only on the final row, because getItemCount is read at
            // bind time.
            if (getAdapterPosition() == getItemCount() - 1) {
                v_divider_2.setVisibility(View.VISIBLE);
            } else {
                v_divider_2.setVisibility(View.GONE);
            }


            tv_company.setText(bean.getCompany());
            tv_id.setText(String.format(numberFormat, bean.getContract_sn()));
            tv_productName.setText(bean.getWuliao_name());
            tv_price.setText(bean.getPrice() + "元");

            // Both branches set the state, because a recycled holder keeps its previous enabled
            // state.
            if (mode == 2) {
                iv_action.setEnabled(false);
            } else {
                iv_action.setEnabled(true);
            }
        }


        @Override
        public void onClick(View v) {

            if (contextRef.get() == null) return;

            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            InsideContractItemInfoBean bean = items.get(position);

            // Tapping the header opens the order screen with the contract number and id. Tapping
            // the action icon opens the detail screen with 0 and the id.
            if (v.getId() == R.id.rl_content) {
                InsideContractOrderActivity.start((Activity) contextRef.get(), bean
                        .getContract_sn(), bean
                        .getId());
            } else if (v.getId() == R.id.iv_action) {
                InsideContractDetailActivity.start((Activity) contextRef.get(),
                        0, bean.getId());
            }
        }
    }
}
