/*
 * Shows a user's team-buying entries in a RecyclerView. Each row gets a status-driven action
 * button, a title, a minimum-quantity condition, a signup count, a bought-versus-stock progress
 * bar, old and discounted prices, and a collapsible detail panel. Data enters through
 * replaceItems, addItems and removeItemByApplyId, and the two-argument onBindViewHolder fills a
 * row from its bean. Clicks go to the inner ViewHolder: the action button opens one shared
 * confirmation dialog for pending rows, the phone icon calls the registered listener, and the
 * expand area issues a partial rebind with the payload "action_expand". The payload overload
 * toggles the panel and records the state in expandedItems, which full binds then read.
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
import com.pritanix.zjdl.dialog.MessageDialog;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class MyTeambuyingListAdapter extends RecyclerView.Adapter<MyTeambuyingListAdapter.ViewHolder> {

    private List<TeamBuyingItemBean> items = new ArrayList<>();
    /**
     * Membership is by object identity, so a bean counts as expanded only while that same object
     * is in the set. An equal bean loaded later starts collapsed.
     */
    private Set<TeamBuyingItemBean> expandedItems = Collections.newSetFromMap(new IdentityHashMap<TeamBuyingItemBean, Boolean>());
    /**
     * Templates for String.format; for example, boughtStockFormat with "300" and "500" yields
     * "300/500吨".
     */
    private String productTitleFormat = "%s（%s）";
    private String signupCountFormat = "%s人报名";
    private String boughtStockFormat = "%s/%s吨";
    private String boughtFullFormat = "%s/已起团";
    private String priceFormat = "%s元";
    private String buyNumberFormat = "%s吨";
    /**
     * Loaded once in the constructor and shared by every row; onBindViewHolder picks one per item
     * status.
     */
    private Drawable pendingBackground;
    private Drawable passedBackground;
    private Drawable applyBackground;
    private Context context;
    /**
     * Package-private so the ViewHolder can read it; while it is null, phone-icon clicks do
     * nothing.
     */
    ResultListener callPhoneListener;
    /**
     * Created on the first showApplyDialog call and reused afterwards, so each call overwrites its
     * value and title.
     */
    MessageDialog applyDialog;

    /**
     * The context is later cast to Activity when a logged-out user taps the action button, so it
     * needs to be an Activity.
     */
    public MyTeambuyingListAdapter(Context context) {
        this.context = context;
        pendingBackground = context.getResources().getDrawable(R.drawable.shape_product_teambuying_item_waiting_bg);
        passedBackground = context.getResources().getDrawable(R.drawable.shape_product_teambuying_item_success_bg);
        applyBackground = context.getResources().getDrawable(R.drawable.shape_product_teambuying_item_apply_bg);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Copies the given elements into the adapter's own list rather than keeping the caller's list.
     * Null or empty input leaves the adapter empty, followed by a full refresh.
     */
    public void replaceItems(List<TeamBuyingItemBean> items) {
        this.items.clear();
        if (items != null && items.size() > 0)
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, so full width and
        // wrapped height are set explicitly here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_my_teambuying, null);
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(param);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeamBuyingItemBean item = items.get(position);
        // The status must not be null, because switching on a null String throws
        // NullPointerException. Any value other than "0" or "1" falls into the apply branch.
        switch (item.getStatus()) {
            case "0":
                holder.tv_action.setBackgroundDrawable(pendingBackground);
                holder.tv_action.setEnabled(true);
                // This label doubles as state: action() compares the button text with it to decide
                // whether to open the dialog, so both must change together.
                holder.tv_action.setText("待审");
                holder.tv_my_bought.setVisibility(View.VISIBLE);
                break;
            case "1":
                holder.tv_action.setBackgroundDrawable(passedBackground);
                holder.tv_action.setEnabled(false);
                holder.tv_action.setText("通过");
                holder.tv_my_bought.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tv_action.setBackgroundDrawable(applyBackground);
                holder.tv_action.setEnabled(true);
                holder.tv_action.setText("申请");
                holder.tv_my_bought.setVisibility(View.INVISIBLE);
                break;
        }
        // With both names present, the title becomes "group（meizhong）"; otherwise only the group
        // name is shown.
        if (!TextUtils.isEmpty(item.getMeizhong_name()))
            holder.tv_product_name.setText(String.format(productTitleFormat, item.getGroup_name(), item.getMeizhong_name()));
        else
            holder.tv_product_name.setText(item.getGroup_name());

        // An empty or "0" minimum means no threshold; for example, "50" shows "50吨起团".
        if (TextUtils.isEmpty(item.getMin_num()) || "0".equals(item.getMin_num()))
            holder.tv_condition.setText("不限制起团数量");
        else
            holder.tv_condition.setText(item.getMin_num() + "吨起团");
        holder.tv_signup_num.setText(String.format(signupCountFormat, item.getCount()));

        // Commas are stripped so that "1,200" parses as 1200.0; any other non-numeric text throws
        // NumberFormatException.
        double boughtNum = TextUtils.isEmpty(item.getTotal_number()) ? 0d : Double.valueOf(item.getTotal_number().replace(",", ""));
        double stock = TextUtils.isEmpty(item.getStock()) ? 0d : Double.valueOf(item.getStock().replace(",", ""));
        // Below stock, the row shows "bought/stock吨", otherwise "bought/已起团". Both formats begin
        // with the bought figure, which setColoredText relies on when it colors that prefix.
        if (boughtNum < stock)
            setColoredText(holder.tv_bought_num, item.getTotal_number(), String.format(boughtStockFormat, item.getTotal_number(), item.getStock()));
        else
            setColoredText(holder.tv_bought_num, item.getTotal_number(), String.format(boughtFullFormat, item.getTotal_number()));

        // The percentage is rounded: 300 of 500 gives 60. ProgressBar clamps values over its
        // maximum when bought exceeds stock.
        if (TextUtils.isEmpty(item.getTotal_number()) || TextUtils.isEmpty(item.getStock()))
            holder.progress.setProgress(0);
        else
            holder.progress.setProgress((int) Math.round((boughtNum * 100d / stock)));

        holder.tv_price_old.setText(String.format(priceFormat, item.getPrice()));
        // The old price is struck through by the ViewHolder constructor; the discounted price gets
        // a smaller unit suffix.
        setPriceSpan(holder.tv_price, String.format(priceFormat, item.getYouhui_price()));

        holder.tv_hot.setText(item.getHot());
        holder.tv_shipId.setText(item.getHangci());
        if (!TextUtils.isEmpty(item.getBuy_number()))
            holder.tv_my_bought.setText(String.format(buyNumberFormat, item.getBuy_number()));
        holder.tv_dock.setText(item.getMatou_name());
        holder.tv_index.setText(String.format("热%s  水%s  灰%s  挥%s  硫%s", item.getHot(), item.getShuifen(),
                item.getHuifen(), item.getHuifa(), item.getLiu()));
        // Full binds only read the set; only the payload overload changes it.
        holder.rl_expand.setVisibility(expandedItems.contains(item) ? View.VISIBLE : View.GONE);
    }

    /**
     * RecyclerView calls this overload for every bind. Empty payloads go to super, which calls the
     * two-argument bind. Otherwise only the first payload is read, and it must be a String or the
     * cast throws.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String payload = (String) payloads.get(0);
            if ("action_expand".equals(payload)) {
                // The expanded state is kept per item, so a recycled row shows its own item's state.
                TeamBuyingItemBean item = items.get(position);
                // The toggle follows the panel's current visibility, then updates the set to
                // match.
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

    /**
     * For "88.5元", suffixIndex is 4 and only "元" is set to 12sp. Because it is the last character,
     * no color span is added. Any text after the last "元" is also shown in gray.
     */
    private void setPriceSpan(TextView tv, String value) {
        if (!TextUtils.isEmpty(value)) {
            SpannableString spannable = new SpannableString(value);
            if (value.contains("元")) {
                int suffixIndex = value.lastIndexOf("元");
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem().getDisplayMetrics())));
                spannable.setSpan(sizeSpan, suffixIndex, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (suffixIndex != value.length() - 1) {
                    ForegroundColorSpan span = new ForegroundColorSpan(0xff606060);
                    spannable.setSpan(span, suffixIndex + 1, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv.setText(spannable);
        } else
            tv.setText("");
    }

    /**
     * Grays the first subText.length() characters of field, which assumes that field starts with
     * subText.
     */
    private void setColoredText(TextView tv, String subText, String field) {
        SpannableString spannable = new SpannableString(field);
        if (!TextUtils.isEmpty(subText)) {
            ForegroundColorSpan span = new ForegroundColorSpan(0xff606060);
            spannable.setSpan(span, 0, subText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannable);
    }

    public void setCallPhoneListener(ResultListener callPhoneListener) {
        this.callPhoneListener = callPhoneListener;
    }

    /**
     * The dialog carries the item's apply id as its value and shows "group,buyNumber吨" as its
     * title. Its OK listener is attached once, when the dialog is first created.
     */
    private void showApplyDialog(int position) {
        TeamBuyingItemBean item = items.get(position);
        if (applyDialog == null) {
            applyDialog = new MessageDialog(context);
            applyDialog.setOkListener(new TeambuyingConfirmClickListener(this));
        }
        applyDialog.setValue(item.getApply_id());
        applyDialog.setTitle(item.getGroup_name() + "," + item.getBuy_number() + "吨");
        applyDialog.show();
    }

    /**
     * Appends to the existing rows and always triggers a full refresh, even when nothing was
     * added.
     */
    public void addItems(List<TeamBuyingItemBean> itemBeans) {
        if (itemBeans != null && itemBeans.size() > 0)
            items.addAll(itemBeans);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first row whose apply id matches and notifies just that position; an empty
     * id does nothing.
     */
    public void removeItemByApplyId(String applyId) {
        if (!TextUtils.isEmpty(applyId)) {
            for (int i = 0; i < items.size(); i++) {
                if (applyId.equals(items.get(i).getApply_id())) {
                    items.remove(i);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * Non-static so the click handlers can reach the adapter's context, listener, dialog and
     * notify methods. ButterKnife.bind fills the fields and click handlers through
     * MyTeambuyingListAdapter$ViewHolder_ViewBinding.
     */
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
            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strikethrough.
            tv_price_old.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @OnClick(R.id.tv_action)
        public void action(View v) {
            // Login is checked before anything else; a logged-out user is sent to the login screen
            // and no dialog opens.
            if (!UserSession.getInstance().isOutsiderLoggedIn()) {
                LoginActivity.start((Activity) context);
                return;
            }
            String content = tv_action.getText().toString();
            if ("待审".equals(content)) {
                showApplyDialog(getAdapterPosition());
            }
        }

        @OnClick(R.id.iv_phone)
        public void actionCallPhone(View v) {
            // onFinished receives no row data, so the listener cannot tell which row's icon was
            // tapped.
            if (callPhoneListener != null)
                callPhoneListener.onFinished();
        }

        @OnClick(R.id.ll_action_expand)
        public void actionExpand(View v) {
            // The payload makes RecyclerView call the three-argument bind, which toggles only the
            // panel instead of rebinding the whole row.
            notifyItemChanged(getAdapterPosition(), "action_expand");
        }
    }
}
