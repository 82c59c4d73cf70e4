/*
 * Lets the user alter an existing order that arrives as a MyOrderItemBean intent extra. onCreate
 * fills the read-only summary rows through setSpannableText and presets the quantity, the ship-id
 * or truck-freight field, the destination and the note. It then unlocks fields according to the
 * order's change flags. The text of the pickup-type label holds the current mode. actionGetType
 * toggles it and requests the truck price once through searchPrice, and onPriceLoaded switches the
 * mode when the price arrives. getShipId, getGetTypeCode and actionSubmit all read that label.
 * Submit checks the ship id and the quantity range before calling submitOrder, and onAlterSuccess
 * broadcasts the change and posts a delayed runnable.
 */
package com.pritanix.zjdl.ui.orderAlter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.CheTiPriceItemBean;
import com.pritanix.zjdl.bean.MyOrderItemBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.utils.LogUtil;

public class OrderAlterActivity extends BaseAppCompatActivity
        implements OrderAlterView {
    private OrderAlterPresenter presenter;
    /**
     * Holds the truck pickup price delivered to onPriceLoaded. It is null until loaded; after
     * that, switching to truck pickup reuses it without another request.
     */
    private CheTiPriceItemBean shipPrice;

    @BindView(R.id.tv_orderId)
    TextView mTv_orderId;
    @BindView(R.id.tv_alterTimes)
    TextView mTv_alterTimes;
    @BindView(R.id.edit_num)
    EditText mEdit_num;
    @BindView(R.id.edit_shipId)
    EditText mEdit_shipId;
    @BindView(R.id.tv_note)
    EditText mTv_note;
    @BindView(R.id.tv_product_name)
    TextView mTv_product_name;
    @BindView(R.id.tv_price)
    TextView mTv_price;
    @BindView(R.id.tv_dock)
    TextView mTv_dock;
    @BindView(R.id.tv_destination)
    TextView mTv_destination;
    @BindView(R.id.edit_destination)
    EditText mEdit_destination;
    @BindView(R.id.tv_coupon)
    TextView mTv_coupon;
    @BindView(R.id.tv_wallet)
    TextView mTv_wallet;
    @BindView(R.id.tv_payType)
    TextView mTv_payType;
    @BindView(R.id.tv_submit)
    TextView mTv_submit;
    @BindView(R.id.tv_coast)
    TextView mTv_coast;
    @BindView(R.id.tv_total)
    TextView mTv_total;
    @BindView(R.id.tv_get_type)
    TextView mTv_get_type;
    @BindView(R.id.tv_change_up_float)
    TextView mTv_change_up_float;

    private MyOrderItemBean orderBean;

    private String priceFormat = "+%s元/吨";
    private String orderIdFormat = "订单ID：%s";
    private String alterTimesFormat = "可修改次数：%s";
    private String totalFormat = "总计：%s元";
    private String quantityFormat = "总量：%s吨";
    private String productFormat = "%s（%s）";
    private String rangeFormat = "(%s~%s吨)";
    /**
     * Built in the constructor, attached to the quantity field at the end of onCreate and detached
     * in onDestroy.
     */
    private TextWatcher textWatcher;

    public OrderAlterActivity() {
        this.textWatcher = new NumTextWatcher(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_alter;
    }

    /**
     * Multiplies the quantity by the unit price and rounds to cents, counting empty text as 0. For
     * example, 12.5 t at 3.333 gives 41.6625; times 100 that is 4166.25, which rounds to 4166 and
     * is shown as 41.66.
     */
    final void updateTotal() {
        double n = TextUtils.isEmpty(getNumber()) ? 0.0d : Double.valueOf(getNumber());
        double p = TextUtils.isEmpty(orderBean.getPrice()) ? 0.0d : Double.valueOf(orderBean.getPrice());

        double total = n * p;
        total = Math.round(total * 100);

        // The quantity goes to mTv_total and the amount to mTv_coast, each matching the format it
        // uses.
        mTv_total.setText(String.format(quantityFormat, String.valueOf(n)));
        mTv_coast.setText(String.format(totalFormat, String.valueOf(total / 100.0d)));
    }

    /**
     * Requires shipPrice to be set. Locks the field, shows the fetched truck freight in it and
     * closes the soft keyboard.
     */
    private void showTruckPickup() {
        mTv_get_type.setText("车提");
        mEdit_shipId.setFocusable(false);
        mEdit_shipId.setInputType(InputType.TYPE_NULL);
        mEdit_shipId.setFocusableInTouchMode(false);
        mEdit_shipId.setText(String.format(priceFormat, shipPrice.getPrice()));

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdit_shipId.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Clears the freight text so the field starts empty for typing a ship id.
     */
    private void showShipIdInput() {
        mEdit_shipId.setText("");
        mTv_get_type.setText("小船号");
        mEdit_shipId.setFocusable(true);
        mEdit_shipId.setFocusableInTouchMode(true);
        mEdit_shipId.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @OnClick(R.id.tv_get_type)
    public void actionGetType(View view) {
        // The pickup type can only be switched when the order's is_change flag is positive.
        if (orderBean.getIs_change() <= 0)
            return;

        if ("小船号".equals(mTv_get_type.getText().toString()))
        {
            // The first switch to truck pickup only requests the price; this branch does not
            // change the mode.
            if (shipPrice == null) {
                presenter.searchPrice(orderBean.getMatou_id());
            } else {
                showTruckPickup();
                updateTotal();
            }
        }
        else
        {
            showShipIdInput();
            updateTotal();
        }
    }

    @OnClick(R.id.tv_submit)
    public void actionSubmit(View view) {
        // check out if values is validate
        if ("小船号".equals(mTv_get_type.getText().toString()) && TextUtils.isEmpty(getShipId())) {
            // The checks run in order: ship id (in ship mode only), non-empty quantity, then the
            // range. With a range of 10 to 30, 35 fails the maximum check and 5 fails the minimum
            // check, while 10 and 30 pass because both bounds are inclusive.
            showToast("请填写小船号!");
            return;
        }

        if (TextUtils.isEmpty(getNumber())) {
            showToast("请输入购买数量!");
            return;
        }

        double number = TextUtils.isEmpty(getNumber()) ? 0.0d : Double.valueOf(getNumber());
        if (orderBean.getChange_max_num() < number) {
            showToast("超出最大数量!");
            return;
        }

        if (orderBean.getChange_min_num() > number) {
            showToast("小于最小数量!");
            return;
        }

        // do submit
        presenter.submitOrder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new OrderAlterPresenter();
        presenter.attachView(this);

        // The order must arrive under the "object" extra, as start() puts it; everything below
        // reads it.
        orderBean = getIntent().getParcelableExtra("object");
        LogUtil.log("---", orderBean.toString());

        mTv_orderId.setText(String.format(orderIdFormat, orderBean.getOrder_no()));
        mTv_alterTimes.setText(String.format(alterTimesFormat, orderBean.getSurplus_change_num()));

        // set product
        setSpannableText(mTv_product_name, getResources()
                        .getString(R.string.text_product_name),
                String.format(productFormat, orderBean.getProduct_name(), orderBean.getMeizhong_name()),
                0xff232323, "", 0xffffffff);
        setSpannableText(mTv_price, getResources()
                        .getString(R.string.text_product_price),
                orderBean.getPrice() + "元", 0xff232323,
                "", 0xffffffff);
        // set matou
        setSpannableText(mTv_dock, getResources().getString(R.string.text_product_dock),
                orderBean.getMatou_name(), 0xff232323, "", 0xffffffff);
        // set destination
        if (TextUtils.isEmpty(orderBean.getFlow())) {
            mEdit_destination.setVisibility(View.VISIBLE);
        } else {
            mEdit_destination.setVisibility(View.VISIBLE);
            mEdit_destination.setText(orderBean.getFlow());
        }
        // setSpannableText hides this row when flow is empty, because the suffix is empty too.
        setSpannableText(mTv_destination, getResources().getString(R.string.text_product_destination),
                orderBean.getFlow(), 0xff232323, "", 0xffffffff);
        // set coupon
        if (TextUtils.isEmpty(orderBean.getCoupon_total()) ||
                !(Double.valueOf(orderBean.getCoupon_total().replace(",", "")) > 0.0)) {
            setSpannableText(mTv_coupon, getResources().getString(R.string.text_order_coupon),
                    "不使用", 0xff232323, "", 0xffffffff);
        } else {
            setSpannableText(mTv_coupon, getResources().getString(R.string.text_order_coupon),
                    "使用", 0xff232323, "￥" + orderBean.getCoupon_total() + "（满减劵）", 0xff75cecc);
        }

        if (TextUtils.isEmpty(orderBean.getWallet()) ||
                !(Double.valueOf(orderBean.getWallet().replace(",", "")) > 0.0)) {
            setSpannableText(mTv_wallet, getResources().getString(R.string.text_product_wallet),
                    "不使用", 0xff232323, "", 0xffffffff);
        } else {
            setSpannableText(mTv_wallet, getResources().getString(R.string.text_product_wallet),
                    "使用 " + orderBean.getWallet() + " 抵扣", 0xff232323, "￥" + orderBean.getWallet(),
                    0xffd2bd79);
        }

        setSpannableText(mTv_payType, getResources().getString(R.string.text_product_pay_type),
                orderBean.getPayment_name(), 0xff232323, "", 0xffffffff);

        // set remark
        if (!TextUtils.isEmpty(orderBean.getBeizhu())) {
            mTv_note.setText(orderBean.getBeizhu());
        } else {
            mTv_note.setText("暂无备注");
        }

        // The initial totals come from the order's stored values; updateTotal replaces them only
        // after a later change.
        mTv_coast.setText(String.format(totalFormat, orderBean.getTotal_amount()));
        mTv_total.setText(String.format(quantityFormat, orderBean.getNum()));
        // Set before the watcher is attached below, so this prefill does not reach it.
        mEdit_num.setText(orderBean.getNum());
        // The order's loading method picks the starting mode. Truck pickup here shows the order's
        // own freight and leaves shipPrice null.
        if ("船提".equals(orderBean.getZhuangyun()))
        {
            mTv_get_type.setText("小船号");
            mEdit_shipId.setText(orderBean.getChuanhao());
            mEdit_shipId.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        else
        {
            mTv_get_type.setText("车提");
            mEdit_shipId.setFocusable(false);
            mEdit_shipId.setInputType(InputType.TYPE_NULL);
            mEdit_shipId.setFocusableInTouchMode(false);
            mEdit_shipId.setText(String.format(priceFormat, orderBean.getFreight()));
        }

        // set can alter weight range
        mTv_change_up_float.setText(String.format(rangeFormat, orderBean.getChange_min_num(),
                orderBean.getChange_max_num()));

        // listener change
        mEdit_num.addTextChangedListener(textWatcher);

        // set can or can't change
        updateFocusability();
    }

    /**
     * is_change_num unlocks the quantity, and is_change unlocks the ship id, destination and note.
     * Each requestFocus moves the focus, so when is_change is positive the note ends up focused.
     */
    private void updateFocusability() {
        if (orderBean.getIs_change_num() > 0) {
            mEdit_num.setFocusableInTouchMode(true);
            mEdit_num.setFocusable(true);
            mEdit_num.requestFocus();
        } else {
            mEdit_num.setFocusable(false);
            mEdit_num.setFocusableInTouchMode(false);
        }

        if (orderBean.getIs_change() > 0) {
            mEdit_shipId.setFocusableInTouchMode(true);
            mEdit_shipId.setFocusable(true);
            mEdit_shipId.requestFocus();

            mEdit_destination.setFocusableInTouchMode(true);
            mEdit_destination.setFocusable(true);
            mEdit_destination.requestFocus();

            mTv_note.setFocusableInTouchMode(true);
            mTv_note.setFocusable(true);
            mTv_note.requestFocus();

        } else {
            mEdit_shipId.setFocusable(false);
            mEdit_shipId.setFocusableInTouchMode(false);

            mEdit_destination.setFocusable(false);
            mEdit_destination.setFocusableInTouchMode(false);

            mTv_note.setFocusable(false);
            mTv_note.setFocusableInTouchMode(false);
        }
    }

    @Override
    public String getNote() {
        // The placeholder note set in onCreate is returned as an empty note.
        String temp = mTv_note.getText().toString().trim();
        return "暂无备注".equals(temp) ? "" : temp;
    }

    @Override
    public String getNumber() {
        return mEdit_num.getText().toString();
    }

    @Override
    public String getShipId() {
        // Truck pickup has no ship id, so this returns empty text in that mode.
        if ("小船号".equals(mTv_get_type.getText().toString())) {
            return mEdit_shipId.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public String getDestination() {
        String temp = mEdit_destination.getText().toString().trim();
        return TextUtils.isEmpty(temp) ? "" : temp;
    }

    @Override
    protected void onDestroy() {
        // The watcher is removed while the field reference still exists, before it is nulled.
        mEdit_num.removeTextChangedListener(textWatcher);
        textWatcher = null;

        mTv_orderId = null;
        mTv_alterTimes = null;
        mEdit_num = null;
        mEdit_shipId = null;
        mTv_note = null;
        mTv_product_name = null;
        mTv_price = null;
        mTv_dock = null;
        mTv_destination = null;
        mTv_coupon = null;
        mTv_wallet = null;
        mTv_payType = null;
        mTv_submit = null;
        mTv_coast = null;
        mTv_total = null;
        mTv_get_type = null;

        orderBean = null;
        mTv_change_up_float = null;

        presenter.detachView();
        presenter = null;

        super.onDestroy();
    }

    public static void start(Activity activity, MyOrderItemBean item) {
        Intent args = new Intent(activity, OrderAlterActivity.class);
        args.putExtra("object", item);
        activity.startActivity(args);
    }

    /**
     * Builds prefix + content + subfix, coloring the content and, when present, the subfix; the
     * row is hidden only if both are empty. For example, a prefix of length 3 and content of
     * length 2 color positions 3 to 5, and the suffix from 5 to the end. The white subfix color
     * passed with an empty suffix is never applied.
     */
    private void setSpannableText(TextView textView, String prefix, String content, int contentColor,
                                  String subfix, int subfixColor) {
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(subfix)) {
            textView.setVisibility(View.GONE);
            return;
        }

        SpannableString string = new SpannableString(prefix + content + subfix);
        string.setSpan(new ForegroundColorSpan(contentColor), prefix.length(),
                prefix.length() + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(subfix)) {
            string.setSpan(new ForegroundColorSpan(subfixColor), prefix.length() + content.length(),
                    string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(string);
    }

    @Override
    public void onPriceLoaded(CheTiPriceItemBean item) {
        // A missing price falls back to ship-id entry instead of truck pickup.
        if (item != null) {
            shipPrice = item;
            showTruckPickup();
        } else {
            showShipIdInput();
        }

        // The total is recomputed after either mode is shown.
        updateTotal();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public String getOrderId() {
        return orderBean != null ? orderBean.getId() : "";
    }

    @Override
    public String getGetTypeCode() {
        // Returns "0" for ship-id mode and "1" for any other label text.
        return "小船号".equals(mTv_get_type.getText().toString()) ? "0" : "1";
    }

    @Override
    public void onAlterSuccess() {
        // Broadcasts the altered order's id locally, then posts OrderAlterFinishRunnable on
        // mHandler after 300 ms.
        Intent intent = new Intent("com.pritanix.zjdl.ACTION_ORDER_ALTER");
        intent.putExtra("id", orderBean.getId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        mHandler.postDelayed(new OrderAlterFinishRunnable(this), 300);
    }
}
