/*
 * Shows one order that arrives through the intent and is laid out once by bindOrderInfo, and
 * offers cancel, complain and contract-download actions. The order comes as a Parcelable inside a
 * Bundle under the keys that start writes, and every action reads that same order field. Cancel
 * goes through OrderDetailPresenter, whose callback calls onCancelSucceeded to disable the button,
 * broadcast the cancelled id and close the screen shortly afterwards. Download first asks for
 * storage permissions through PermissionHelper. Complain opens one of two screens, chosen by the
 * order's feedback flag.
 */
package com.pritanix.zjdl.ui.orderDetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.MyOrderItemBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.complain.ComplainActivity;
import com.pritanix.zjdl.ui.complainAccept.ComplainAcceptActivity;
import com.pritanix.zjdl.utils.PermissionHelper;

public class OrderDetailActivity extends BaseAppCompatActivity implements OrderDetailView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @BindView(R.id.tv_orderId)
    TextView mTv_orderId;
    @BindView(R.id.tv_coast)
    TextView mTv_coast;
    @BindView(R.id.tv_productName)
    TextView mTv_productName;
    @BindView(R.id.tv_number)
    TextView mTv_number;
    @BindView(R.id.tv_dock)
    TextView mTv_dock;
    @BindView(R.id.tv_shipId)
    TextView mTv_shipId;
    @BindView(R.id.iv_state)
    ImageView mIv_state;
    @BindView(R.id.tv_note)
    TextView mTv_note;
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_destination)
    TextView mTv_destination;
    @BindView(R.id.tv_coupon)
    TextView mTv_coupon;
    @BindView(R.id.tv_wallet)
    TextView mTv_wallet;
    @BindView(R.id.tv_payType)
    TextView mTv_payType;
    @BindView(R.id.tv_download)
    TextView mTv_download;
    @BindView(R.id.tv_complain)
    TextView mTv_complain;
    @BindView(R.id.tv_cancel)
    TextView mTv_cancel;

    private OrderDetailPresenter presenter;
    /**
     * These format strings are filled by String.format in bindOrderInfo, and priceFormat takes the
     * price and then the quantity. For example, price 500 and quantity 30 give 500元，30吨.
     */
    private String orderIdFormat = "订单ID：%s";
    private String priceFormat = "%s元，%s吨";
    private String shipIdFormat = "小船号：%s";
    private String productNameFormat = "%s(%s)";
    private String freightFormat = "车提：+%s元/吨";
    /**
     * Holds the order read from the intent in onCreate, and stays null when the screen starts
     * without one. It is package-private so OrderDetailDownloadCallback can read it when
     * permission is granted.
     */
    MyOrderItemBean order;
    /**
     * actionDownload and onRequestPermissionsResult both pass request code 9997 to this helper, so
     * the result is matched to the download request.
     */
    private PermissionHelper permissionHelper = new PermissionHelper();

    /**
     * After a successful cancel, this strikes through and disables the cancel button so it cannot
     * be pressed again before the delayed finish runs.
     */
    private void styleCancelButton() {
        mTv_cancel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTv_cancel.setClickable(false);
        mTv_cancel.setEnabled(false);
    }

    /**
     * Fills every view from order once, called from onCreate. Later, onActivityResult changes only
     * the feedback flag, which affects the complain click and not what is shown.
     */
    private void bindOrderInfo() {
        if (order == null) return;
        mTv_orderId.setText(String.format(orderIdFormat, order.getOrder_no()));
        mTv_coast.setText(order.getTotal_amount());
        mTv_productName.setText(String.format(productNameFormat, order.getProduct_name(), order.getMeizhong_name()));
        mTv_number.setText(String.format(priceFormat, order.getPrice(), order.getNum()));
        mTv_dock.setText(order.getMatou_name());
        // When the loading mode is exactly the literal 船提, the row shows the ship number. Any
        // other value, including null, shows the per-ton freight line in the same view.
        if ("船提".equals(order.getZhuangyun())) {
            mTv_shipId.setText(String.format(shipIdFormat, order.getChuanhao()));
        } else {
            mTv_shipId.setText(String.format(freightFormat,order.getFreight()));
        }

        // setStyledText hides the row when its content is empty, because these calls pass an empty
        // styled part.
        setStyledText(mTv_date, getResources().getString(R.string.order_detail_date_prompt), order.getAddtime(), 0xff232323, "", 0xffffffff);
        setStyledText(mTv_destination, getResources().getString(R.string.order_detail_destination_prompt), order.getFlow(), 0xff232323, "", 0xffffffff);
        // The coupon is shown as used only when the total is non-empty and above zero. For
        // example, "20" gives 使用 followed by ￥20（满减劵） in the accent color, while "0" or an empty
        // value gives 不使用.
        if (!TextUtils.isEmpty(order.getCoupon_total()) && Double.valueOf(order.getCoupon_total()) > 0) {
            setStyledText(mTv_coupon, getResources().getString(R.string.order_detail_coupon_prompt), "使用", 0xff232323, "￥" + order.getCoupon_total() + "（满减劵）", 0xff75cecc);
        } else {
            setStyledText(mTv_coupon, getResources().getString(R.string.order_detail_coupon_prompt), "不使用", 0xff232323, "", 0xffffffff);
        }
        // Wallet use follows the same rule. For example, "15" reads 使用 15 抵扣 followed by ￥15 in
        // its own color.
        if (!TextUtils.isEmpty(order.getWallet()) && Double.valueOf(order.getWallet()) > 0) {
            setStyledText(mTv_wallet, getResources().getString(R.string.order_detail_wallet_prompt), "使用 " + order.getWallet() + " 抵扣", 0xff232323, "￥" + order.getWallet(), 0xffd2bd79);
        } else {
            setStyledText(mTv_wallet, getResources().getString(R.string.order_detail_wallet_prompt), "不使用", 0xff232323, "", 0xffffffff);
        }
        if (!TextUtils.isEmpty(order.getBeizhu())) {
            mTv_note.setText(order.getBeizhu());
        }
        else{
            mTv_note.setText("暂无备注");
        }
        setStyledText(mTv_payType, getResources().getString(R.string.order_detail_pay_type_prompt), order.getPayment_name(), 0xff232323, "", 0xffffffff);

        // States "1" to "6" each pick a status image. Cancel stays visible only for "1" and "2",
        // and complain is enabled only for "5". Any other state leaves the image, cancel and
        // complain as the layout defines them.
        switch (order.getState()) {
            case "1":
                mIv_state.setImageResource(R.mipmap.order_state_1);
                mTv_cancel.setVisibility(View.VISIBLE);
                mTv_complain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTv_complain.setEnabled(false);
                break;
            case "2":
                mIv_state.setImageResource(R.mipmap.order_state_2);
                mTv_cancel.setVisibility(View.VISIBLE);
                mTv_complain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTv_complain.setEnabled(false);
                break;
            case "3":
                mIv_state.setImageResource(R.mipmap.order_state_3);
                mTv_cancel.setVisibility(View.GONE);
                mTv_complain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTv_complain.setEnabled(false);
                break;
            case "4":
                mIv_state.setImageResource(R.mipmap.order_state_4);
                mTv_cancel.setVisibility(View.GONE);
                mTv_complain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTv_complain.setEnabled(false);
                break;
            case "5":
                mIv_state.setImageResource(R.mipmap.order_state_5);
                mTv_cancel.setVisibility(View.GONE);
                mTv_complain.setEnabled(true);
                break;
            case "6":
                mIv_state.setImageResource(R.mipmap.order_state_6);
                mTv_cancel.setVisibility(View.GONE);
                mTv_complain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTv_complain.setEnabled(false);
                break;
        }
        // The contract download is enabled only when the flag is exactly 1.
        if (order.getDownload_contract() != 1) {
            mTv_download.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTv_download.setEnabled(false);
        } else {
            mTv_download.setEnabled(true);
        }
        // Order numbers that begin with "16" hide cancel whatever the state. This check must stay
        // after the switch, or the switch would make cancel visible again for states "1" and "2".
        if (!TextUtils.isEmpty(order.getOrder_no()) && order.getOrder_no().startsWith("16")) {
            mTv_cancel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void actionCancel(View v) {
        // Without an order id no request is made; otherwise the presenter reads the id back
        // through getOrderId.
        if (TextUtils.isEmpty(getOrderId())) return;
        presenter.cancelOrder();
    }

    @OnClick(R.id.tv_complain)
    public void actionComplain(View v) {
        if (order == null) return;
        // A feedback value of "1" opens ComplainAcceptActivity, and any other value, including
        // null, opens ComplainActivity. onActivityResult also sets "1" after request 9998 returns
        // RESULT_OK.
        if (TextUtils.equals(order.getFeedback(), "1")) {
            ComplainAcceptActivity.start(this, order);
        } else {
            ComplainActivity.start(this, order);
        }
    }

    @OnClick(R.id.tv_download)
    public void actionDownload(View v) {
        if (order == null) return;
        // Asks for both storage permissions under code 9997. The download itself starts in
        // OrderDetailDownloadCallback.onGranted.
        permissionHelper.requestPermissions(this, 9997, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OrderDetailDownloadCallback(this));

    }

    @Override
    public void showEmpty() {
        // The callbacks call this to end a request, so it only dismisses the loading dialog.
        dismissLoadingDialog();
    }

    @Override
    public String getOrderId() {
        // Returns the order's id field, not order_no. With no order it returns an empty string, so
        // callers can test the result with TextUtils.isEmpty.
        if (order != null) return order.getId();
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 9998) {
            // Changes only the local order, so the next complain click opens the accept screen
            // without reloading the order.
            order.setFeedback("1");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderDetailPresenter();
        // The presenter is attached before any click can start a request, because its callbacks
        // reach this activity through the presenter's view.
        presenter.attachView(this);
        if (getIntent().hasExtra("value")) {
            Bundle bundle = getIntent().getBundleExtra("value");
            // Sets the app class loader so the Bundle can unparcel MyOrderItemBean. Without it,
            // unmarshalling can fail with a ClassNotFoundException.
            bundle.setClassLoader(MyOrderItemBean.class.getClassLoader());
            order = bundle.getParcelable("object");
        }
        // Runs even when no order was passed; bindOrderInfo then returns at once.
        bindOrderInfo();
    }

    @Override
    protected void onDestroy() {
        mIv_state = null;
        mTv_coast = null;
        mTv_complain = null;
        mTv_coupon = null;
        mTv_date = null;
        mTv_destination = null;
        mTv_dock = null;
        mTv_download = null;
        mTv_note = null;
        mTv_number = null;
        mTv_orderId = null;
        mTv_payType = null;
        mTv_productName = null;
        mTv_shipId = null;
        mTv_wallet = null;
        mTv_cancel = null;
        presenter.detachView();
        presenter = null;
        permissionHelper = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes 9997, the code used in actionDownload, so the helper can recognise the download
        // request.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, 9997);
    }

    @Override
    public void onCancelSucceeded() {
        // The cancel callback calls this after a successful response. It disables cancel and sends
        // a local broadcast that carries the order id, so other screens can react. It then
        // finishes the activity 250 ms later through a Runnable posted on the cancel button.
        styleCancelButton();
        Intent intent = new Intent("com.pritanix.zjdl.ACTION_ORDER_CANCEL");
        intent.putExtra("id", order.getId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        mTv_cancel.postDelayed(new OrderDetailFinishRunnable(this), 250);
    }

    /**
     * Puts the order in a Bundle under "object" and puts the Bundle in the intent under "value",
     * which are the keys onCreate reads. A null order starts the screen with nothing bound.
     */
    public static void start(Activity activity, MyOrderItemBean order) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        if (order != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("object", order);
            intent.putExtra("value", bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Joins the prompt, content and styled text into one string and colors the content and styled
     * parts separately. For example, a prompt of length 5, content of length 10 and styled text of
     * length 4 give a content span from 5 to 15 and a styled span from 15 to 19. When both content
     * and styled text are empty, the whole view is hidden, so a bare prompt is never shown.
     */
    private void setStyledText(TextView textView, String promptText, String contentText, int contentColor, String styledText, int styledTextColor) {
        if (TextUtils.isEmpty(contentText) && TextUtils.isEmpty(styledText)) {
            textView.setVisibility(View.GONE);
            return;
        }
        SpannableString spannableString = new SpannableString(promptText + contentText + styledText);
        spannableString.setSpan(new ForegroundColorSpan(contentColor), promptText.length(), promptText.length() + contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // An empty styled part gets no span, because its range would be empty.
        if (!TextUtils.isEmpty(styledText))
            spannableString.setSpan(new ForegroundColorSpan(styledTextColor), promptText.length() + contentText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }
}
