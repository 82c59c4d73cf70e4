/*
 * Feeds a RecyclerView with team-buying offers, one row each, with name, start condition, sign-up
 * count, bought-versus-needed tonnage with a progress bar, prices, vessel, dock, quality indices
 * and a status-driven action button. A button tap opens one of two lazily created dialogs,
 * quantity input to apply or confirmation when pending, whose OK listeners in this package read
 * the dialog value and report to actionListener. Expand taps go through a payload-only rebind that
 * toggles the detail panel and records the bean in expandedItems, which full binds consult. Users
 * not logged in go to the login screen instead.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.TeamBuyingItemBean;
import com.pritanix.zjdl.callback.ResultListener;
import com.pritanix.zjdl.dialog.InputDialog;
import com.pritanix.zjdl.dialog.MessageDialog;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ProductTeambuyingListAdapter extends RecyclerView.Adapter<ProductTeambuyingListAdapter.ViewHolder> {

    /**
     * Package-visible so the dialog confirm listeners can reach context, actionListener and the
     * two dialogs directly.
     */
    Context context;
    private List<TeamBuyingItemBean> items = new ArrayList<>();
    /**
     * Identity-based set: expansion follows the bean object, not equal content, so beans supplied
     * anew through setItems start collapsed even if their data matches.
     */
    private Set<TeamBuyingItemBean> expandedItems = Collections.newSetFromMap(new IdentityHashMap<TeamBuyingItemBean, Boolean>());
    private Drawable applyDrawable;
    private Drawable pendingDrawable;
    private Drawable passedDrawable;
    private String productNameFormat = "%s（%s）";//产品名称格式化
    private String signupNumFormat = "%s人报名";
    /**
     * Filled as total/stock, e.g. 1,200/3,000吨, and used only while bought is below needed.
     */
    private String boughtRatioFormat = "%s/%s吨";
    private String boughtTotalFormat = "%s/已起团";
    private String priceFormat = "%s元";
    private String myBoughtFormat = "%s吨";

    /**
     * Receives onPairResult for quantity confirms, onMessage for approval confirms and onFinished
     * for phone taps; it may be null, and each use checks for that.
     */
    ResultListener actionListener;
    //团购数量弹框
    InputDialog quantityDialog;
    //审核弹框
    MessageDialog approvalDialog;

    /**
     * Loads the three button backgrounds once rather than on every bind.
     */
    public ProductTeambuyingListAdapter(Context context) {
        this.context = context;
        applyDrawable = context.getResources().getDrawable(R.drawable.shape_product_teambuying_item_apply_bg);
        pendingDrawable = context.getResources().getDrawable(R.drawable.shape_product_teambuying_item_waiting_bg);
        passedDrawable = context.getResources().getDrawable(R.drawable.shape_product_teambuying_item_success_bg);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set by hand to full width and
        // content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_product_teambuying, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeamBuyingItemBean item = items.get(position);
        // Status 0 gets the waiting background, an enabled 待审 button and the own-purchase line; 1
        // gets a disabled 通过 button; any other value offers 申请 and hides the own-purchase line.
        // The text set here is what action() later compares to choose a dialog.
        switch (item.getStatus()) {
            case "0":
                holder.tv_action.setBackgroundDrawable(pendingDrawable);
                holder.tv_action.setEnabled(true);
                holder.tv_action.setText("待审");
                holder.tv_my_bought.setVisibility(View.VISIBLE);
                break;
            case "1":
                holder.tv_action.setBackgroundDrawable(passedDrawable);
                holder.tv_action.setEnabled(false);
                holder.tv_action.setText("通过");
                holder.tv_my_bought.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tv_action.setBackgroundDrawable(applyDrawable);
                holder.tv_action.setEnabled(true);
                holder.tv_action.setText("申请");
                holder.tv_my_bought.setVisibility(View.INVISIBLE);
                break;
        }

        if(!TextUtils.isEmpty(item.getMeizhong_name())){
            holder.tv_product_name.setText(String.format(productNameFormat, item.getGroup_name(), item.getMeizhong_name()));
        } else {
            holder.tv_product_name.setText(item.getGroup_name());
        }

        // An empty or 0 minimum is shown as no minimum, which the quantity dialog mirrors by
        // leaving its input blank.
        if (TextUtils.isEmpty(item.getMin_num()) || "0".equals(item.getMin_num())) {
            holder.tv_condition.setText("不限制起团数量");
        } else {
            holder.tv_condition.setText(item.getMin_num() + "吨起团");
        }

        holder.tv_signup_num.setText(String.format(signupNumFormat, item.getCount()));
        // Commas are stripped before parsing and empty values count as 0. Example: total 1,200 and
        // stock 3,000 give 1200 < 3000, so the text 1,200/3,000吨 is shown with its first five
        // characters greyed.
        double bought_num = TextUtils.isEmpty(item.getTotal_number()) ? 0 : Double.valueOf(item.getTotal_number().replace(",", ""));
        double need_num = TextUtils.isEmpty(item.getStock()) ? 0 : Double.valueOf(item.getStock().replace(",", ""));
        if(bought_num<need_num){
            setHighlightedText(holder.tv_bought_num, item.getTotal_number(), String.format(boughtRatioFormat, item.getTotal_number(), item.getStock()));
        } else {
            setHighlightedText(holder.tv_bought_num, item.getTotal_number(), String.format(boughtTotalFormat, item.getTotal_number()));
        }

        // Progress is computed only when both strings are present, e.g. round(1200 * 100 / 3000) =
        // 40; otherwise the bar is reset to 0 so a recycled row shows no old value.
        if (!TextUtils.isEmpty(item.getTotal_number()) && !TextUtils.isEmpty(item.getStock())) {
            holder.progress.setProgress((int) Math.round(((bought_num * 100) / need_num)));
        } else {
            holder.progress.setProgress(0);
        }


        holder.tv_price_old.setText(String.format(priceFormat, item.getPrice()));
        // priceFormat always ends in 元, so setPriceText shrinks just that last character here.
        setPriceText(holder.tv_price, String.format(priceFormat, item.getYouhui_price()));
        holder.tv_hot.setText(item.getHot());
        holder.tv_shipId.setText(item.getHangci());

        if (!TextUtils.isEmpty(item.getBuy_number())) {
            holder.tv_my_bought.setText(String.format(myBoughtFormat, item.getBuy_number()));
        }

        holder.tv_dock.setText(item.getMatou_name());
        holder.tv_index.setText("热" + item.getHot() + "  水" + item.getShuifen() + "  灰" + item.getHuifen()
                + "  挥" + item.getHuifa() + "  硫" + item.getLiu());
        // Reapplied on every full bind because a recycled holder keeps whatever panel visibility
        // its previous row left.
        holder.rl_expand.setVisibility(expandedItems.contains(item) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Keeps the same list instance and replaces its contents; null leaves the list empty.
     */
    public void setItems(List<TeamBuyingItemBean> news) {
        items.clear();
        if (news != null) {
            items.addAll(news);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows; null adds nothing but still refreshes all rows.
     */
    public void addItems(List<TeamBuyingItemBean> news) {
        if (news != null) {
            items.addAll(news);
        }
        notifyDataSetChanged();
    }

    public void setActionListener(ResultListener callback) {
        this.actionListener = callback;
    }

    /**
     * The parameter is a row position from getAdapterPosition. The dialog is built and its OK
     * listener attached only once; each show reloads apply_id as the value ApprovalConfirmListener
     * passes on, and a title of group name and bought tonnage.
     */
    private void showApprovalDialog(int orderType) {
        TeamBuyingItemBean item = items.get(orderType);
        if (approvalDialog == null) {
            approvalDialog = new MessageDialog(context);
            approvalDialog.setOkListener(new ApprovalConfirmListener(this));
        }
        approvalDialog.setValue(item.getApply_id());
        approvalDialog.setTitle(item.getGroup_name()+","+item.getBuy_number()+"吨");
        approvalDialog.show();
    }

    /**
     * Same reuse pattern: group_id is stored as the value and the input is prefilled with the
     * minimum tonnage, or blank when there is none; QuantityConfirmListener then reports input and
     * value together.
     */
    private void showQuantityDialog(int orderType) {
        TeamBuyingItemBean item = items.get(orderType);
        if (quantityDialog == null) {
            quantityDialog = new InputDialog(context);
            quantityDialog.setOkListener(new QuantityConfirmListener(this));
        }
        quantityDialog.setValue(item.getGroup_id());
        if (TextUtils.isEmpty(item.getMin_num()) || "0".equals(item.getMin_num())) {
            quantityDialog.setInput("");
        } else {
            quantityDialog.setInput(item.getMin_num());
        }
        quantityDialog.show();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_condition)
        TextView tv_condition;
        @BindView(R.id.tv_signup_num)
        TextView tv_signup_num;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.tv_bought_num)
        TextView tv_bought_num;
        @BindView(R.id.tv_price_old)
        TextView tv_price_old;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_hot)
        TextView tv_hot;
        @BindView(R.id.tv_shipId)
        TextView tv_shipId;
        @BindView(R.id.tv_action)
        TextView tv_action;
        @BindView(R.id.rl_expand)
        RelativeLayout rl_expand;
        @BindView(R.id.tv_dock)
        TextView tv_dock;
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.iv_phone)
        ImageView iv_phone;
        @BindView(R.id.tv_my_bought)
        TextView tv_my_bought;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's existing flags, leaving strike-through plus
            // anti-aliasing on the old price.
            tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        /**
         * Phone taps carry no row data; they only signal the listener through onFinished.
         */
        @OnClick(R.id.iv_phone)
        public void actionCallPhone(View view) {
            if (actionListener != null) {
                actionListener.onFinished();
            }
        }

        /**
         * Without an outsider login the user is sent to LoginActivity, which needs context to be
         * an Activity. Otherwise the button text set in onBindViewHolder picks the dialog; 通过 rows
         * are disabled and match neither branch anyway.
         */
        @OnClick(R.id.tv_action)
        public void action(View view) {
            if (!UserSession.getInstance().isOutsiderLoggedIn()) {
                //弹出登录框
                LoginActivity.start((Activity) context);
                return;
            }
            if ("申请".equals(tv_action.getText().toString())) {
                showQuantityDialog(getAdapterPosition());
            } else if ("待审".equals(tv_action.getText().toString())) {
                showApprovalDialog(getAdapterPosition());
            }
        }

        /**
         * Requests a partial rebind with the action_expand payload, so the toggle itself happens
         * in the payload overload of onBindViewHolder.
         */
        @OnClick(R.id.iv_expand)
        public void actionExpand(View view) {
            ProductTeambuyingListAdapter.this.notifyItemChanged(getAdapterPosition(), "action_expand");
        }
    }

    /**
     * With no payload this falls back to the full bind. Otherwise only the first payload is
     * checked, and the panel's current visibility decides the toggle; expandedItems is updated
     * alongside so a later full bind restores the same state.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String payload = (String) payloads.get(0);
            if ("action_expand".equals(payload)) {
                TeamBuyingItemBean item = items.get(position);
                if (holder.rl_expand.getVisibility() == View.VISIBLE) {
                    expandedItems.remove(item);
                    holder.rl_expand.setVisibility(View.GONE);
                } else {
                    expandedItems.add(item);
                    holder.rl_expand.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //设置价格字体大小，从元都设置
    private void setPriceText(TextView view, String price) {
        // Example: 350元 gives index 3; the 12sp size span covers just 元, and because 元 is last no
        // grey span is added. Any text after the last 元 would be greyed.
        if (!TextUtils.isEmpty(price)) {
            SpannableString spannableString = new SpannableString(price);
            if (price.contains("元")) {
                int index = price.lastIndexOf("元");
                AbsoluteSizeSpan absSpan = new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem().getDisplayMetrics()));
                spannableString.setSpan(absSpan, index, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(index != price.length() - 1){
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF606060);
                    spannableString.setSpan(colorSpan, index + 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            view.setText(spannableString);
        } else {
            view.setText("");
        }
    }

    //设置部分文字颜色
    private void setHighlightedText(TextView view, String highlightedText, String total) {
        // Greys the first highlightedText.length() characters of total, which holds because both
        // callers build total starting with that same text.
        SpannableString spannableString = new SpannableString(total);
        if (!TextUtils.isEmpty(highlightedText)) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF606060);
            spannableString.setSpan(colorSpan, 0, highlightedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannableString);
    }
}
