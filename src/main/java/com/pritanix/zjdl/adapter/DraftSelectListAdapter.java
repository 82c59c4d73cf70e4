/*
 * RecyclerView adapter listing drafts as checkboxes, used to apply a draft to one order held by
 * OrderManager. setOrderPosition chooses the target order, and mode is passed through to
 * applyDraft. A draft whose own order position is -1 is free. Otherwise it shows checked and
 * disabled, with the using order's details on a smaller grey second line. Checking and unchecking
 * go through OrderManager and OrderSureActivity, so context must be that activity.
 */
package com.pritanix.zjdl.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.DraftItemBean;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.ui.orderSure.OrderSureActivity;
import com.pritanix.zjdl.utils.OrderManager;

import java.util.ArrayList;
import java.util.List;

public class DraftSelectListAdapter extends RecyclerView.Adapter<DraftSelectListAdapter.ItemViewHolder> {

    private Context context;
    private List<DraftItemBean> drafts = new ArrayList<>();
    private String priceFormat = "单价：%s元，数量：%s吨";
    /**
     * The leading newline puts the applied order's name, type, wharf field and quantity on a
     * second line.
     */
    private String itemFormat = "\n%s(%s),%s,%s吨";
    private int orderPosition;
    private CompoundButton.OnCheckedChangeListener checkedListener;

    private int mode;

    public DraftSelectListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return drafts != null ? drafts.size() : 0;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_draft_select, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DraftItemBean draftItemBean = drafts.get(position);
        bindCheckBox(holder.rb_select, draftItemBean);

    }

    /**
     * setChecked here also fires the holder's onCheckedChanged. The -1 guards there return early
     * when the draft already has the requested state.
     */
    private void bindCheckBox(CheckBox checkBox, DraftItemBean draftItemBean) {
        if (draftItemBean.getOrderPosition() != -1) {// applied
            checkBox.setChecked(true);
            String first = String.format(priceFormat, draftItemBean.getPrice(), draftItemBean.getTotal()) + "(已被使用)";
            OrderEntityItemBean order = OrderManager.getInstance().getOrder(draftItemBean.getOrderPosition());
            SpannableString result = new SpannableString(first + String.format(itemFormat, order.getName(), order.getMeizhong(), order.getMatou(), order.getNumber()));
            // Both spans start at first.length(), so only the appended order line turns grey and
            // 12sp.
            result.setSpan(new ForegroundColorSpan(0xFF999999), first.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem().getDisplayMetrics())), first.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkBox.setText(result);
            checkBox.setEnabled(false);
        } else {
            checkBox.setEnabled(true);
            checkBox.setChecked(false);
            checkBox.setText(String.format(priceFormat, draftItemBean.getPrice(), draftItemBean.getTotal()));
        }
    }

    public void setOrderPosition(int orderPosition) {
        this.orderPosition = orderPosition;
    }

    public void setDrafts(List<DraftItemBean> drafts) {
        this.drafts.clear();
        if (drafts != null)
            this.drafts.addAll(drafts);
        notifyDataSetChanged();
    }

    public void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.rb_select)
        CheckBox rb_select;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rb_select.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // The draft is looked up by the holder's current adapter position, so the listener
            // follows the row as it is rebound.
            DraftItemBean draftItemBean = drafts.get(getAdapterPosition());
            if (checked) {
                // Checking a draft that is already applied does nothing.
                if (draftItemBean.getOrderPosition() != -1) return;
                // The draft is marked with the target order before applyDraft is called.
                draftItemBean.setOrderPosition(orderPosition);
                OrderManager.getInstance().applyDraft(draftItemBean, mode, orderPosition,getAdapterPosition());
                // An empty draft total, or an order quantity above the total (e.g. order 30, draft
                // "20"), opens dialog 6. A non-numeric total makes Double.valueOf throw.
                if (TextUtils.isEmpty(draftItemBean.getTotal()) ||
                        OrderManager.getInstance().getOrder(orderPosition).getNumber() > Double.valueOf(draftItemBean.getTotal())) {
                    ((OrderSureActivity) context).showCouponDialog(6);
                }
            } else {
                // The old order position is kept so it can be cleared and reselected after the
                // draft is reset.
                int position = draftItemBean.getOrderPosition();
                if (position == -1) return;
                draftItemBean.setOrderPosition(-1);
                OrderManager.getInstance().clearDraft(position);
                ((OrderSureActivity) context).selectItem(position);
            }
            // Redraws this row so its text and enabled state match the new assignment before
            // outside listeners run.
            bindCheckBox(rb_select, draftItemBean);
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(compoundButton, checked);
            }
        }
    }
}
