/*
 * Order confirmation screen. It lists the orders passed in through launch, shows balances and
 * contact details from UserSession and totals from OrderManager, and submits the order after SMS
 * verification. onCreate builds the list, attaches OrderSurePresenter and starts loading pay
 * types. Row actions reach the presenter through the ItemActionListener callbacks, and the
 * presenter's subscribers answer through the OrderSureView methods, which mostly hand data to
 * OrderSureListAdapter. Submission runs through VerifyCodeDialog and ends in onOrderSubmitted,
 * which updates the session, sends broadcasts and finishes the screen.
 */
package com.pritanix.zjdl.ui.orderSure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.OrderSureListAdapter;
import com.pritanix.zjdl.bean.CheTiPriceItemBean;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.bean.DraftProductItemBean;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.callback.ItemActionListener;
import com.pritanix.zjdl.custom.NoScrollRecycleView;
import com.pritanix.zjdl.dialog.ResultTipDialog;
import com.pritanix.zjdl.dialog.VerifyCodeDialog;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.utils.DividerItemDecoration;
import com.pritanix.zjdl.utils.OrderManager;

import java.util.ArrayList;
import java.util.List;

public class OrderSureActivity extends BaseAppCompatActivity implements OrderSureView, ItemActionListener {

    @BindView(R.id.tv_wallet)
    TextView mTv_wallet;
    @BindView(R.id.tv_balance)
    TextView mTv_balance;
    @BindView(R.id.tv_coast)
    TextView mTv_coast;
    @BindView(R.id.tv_total)
    TextView mTv_total;
    @BindView(R.id.tv_wallet_coast)
    TextView mTv_wallet_coast;
    @BindView(R.id.recyclerView)
    NoScrollRecycleView mRecyclerView;

    @BindView(R.id.tv_edit)
    TextView mTv_edit;
    @BindView(R.id.edit_company)
    EditText mEdit_company;
    @BindView(R.id.edit_name)
    EditText mEdit_name;
    @BindView(R.id.edit_tel)
    EditText mEdit_tel;

    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    /**
     * Created on the first submit and reused after that. It is package-visible because
     * OrderSureClickListener reads the entered code from it. onDestroy dismisses and clears it.
     */
    VerifyCodeDialog verifyDialog;
    /**
     * Created on the first showCouponDialog call and reused; onDestroy dismisses and clears it.
     */
    private ResultTipDialog couponDialog;

    OrderSurePresenter presenter;

    /**
     * Each of these three formats takes one %s value and is filled in by onDone.
     */
    private String totalPriceFormat = "总计：%s元";
    private String totalWeightFormat = "总量：%s吨";
    private String walletCouponFormat = "优惠钱包：%s元";

    private OrderSureListAdapter adapter;

    /**
     * The list is wrapped in a Bundle under key "list", and that Bundle is stored as the extra
     * "value"; onCreate reads back the same two keys. A null list starts the screen with no extra,
     * so no orders are set and onCreate skips onDone.
     */
    public static void launch(Activity from, ArrayList<OrderEntityItemBean> list){
        Intent to = new Intent(from, OrderSureActivity.class);
        if (list != null){
            Bundle args = new Bundle();
            args.putParcelableArrayList("list", list);
            to.putExtra("value", args);
        }

        from.startActivity(to);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_sure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new OrderSurePresenter();
        presenter.attachView(this);

        // The divider is a filled band as wide as the screen and 10 dp tall: density times 10,
        // truncated to int, so 30 px at density 3.0.
        ShapeDrawable divider = new ShapeDrawable(new RectShape());
        divider.getPaint().setColor(0xfff6f6f6);
        divider.getPaint().setStyle(Paint.Style.FILL);
        divider.setIntrinsicWidth(getResources().getDisplayMetrics().widthPixels);
        divider.setIntrinsicHeight((int) (getResources().getDisplayMetrics().density * 10));

        mRecyclerView.addItemDecoration(new DividerItemDecoration(divider,
                1, false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new OrderSureListAdapter(this);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);

        // Totals are shown right after the orders reach the adapter, and only when orders were
        // passed in.
        if (getIntent().hasExtra("value")){
            Bundle value = getIntent().getBundleExtra("value");
            ArrayList<OrderEntityItemBean> list = value.getParcelableArrayList("list");
            adapter.setOrders(list);

            onDone();
        }

        // The indicator stays visible until TypeCallback or the offline branch of loadTypes calls
        // hideLoading.
        showLoading();
        presenter.loadTypes();
    }

    /**
     * Dialogs are dismissed first so they don't outlive the window. The view fields are then
     * cleared and the presenter is detached and dropped. The adapter's draft dialog is dismissed
     * before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {

        if (verifyDialog != null) {
            verifyDialog.dismiss();
            verifyDialog = null;
        }

        if (couponDialog != null){
            couponDialog.dismiss();
            couponDialog = null;
        }

        mTv_balance = null;
        mTv_coast = null;
        mTv_total = null;
        mTv_wallet_coast = null;
        mTv_wallet = null;

        mRecyclerView = null;

        mTv_edit = null;
        mEdit_company = null;
        mEdit_name = null;
        mEdit_tel = null;

        mProgressBar = null;

        presenter.detachView();
        presenter = null;

        adapter.dismissDraftDialog();
        adapter = null;

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Values are re-read from UserSession on every resume, so changes made elsewhere appear on
        // return. An empty or null value shows as "￥0", because TextUtils.isEmpty is true for
        // both.
        mTv_balance.setText(!TextUtils.isEmpty(UserSession.getInstance().getZoblig())?
                "￥" + UserSession.getInstance().getZoblig() : "￥0");
        mTv_wallet.setText(!TextUtils.isEmpty(UserSession.getInstance().getWallet()) ?
                "￥" + UserSession.getInstance().getWallet() : "￥0");

        mEdit_company.setText(UserSession.getInstance().getCompany());
        mEdit_name.setText(UserSession.getInstance().getContact());
        mEdit_tel.setText(UserSession.getInstance().getTel());
    }

    /**
     * The label's current text holds the edit state. The first label unlocks the three fields,
     * with a phone keypad for the telephone field, and switches the label. Any other text locks
     * them with TYPE_NULL. The edited text is not stored here, and onResume refills the fields
     * from UserSession.
     */
    @OnClick(R.id.tv_edit)
    public void actionEditInfo(View v){
        if ("编辑".equals(mTv_edit.getText().toString())){
            mTv_edit.setText("完成");

            setEditState(mEdit_company, true, InputType.TYPE_CLASS_TEXT);
            setEditState(mEdit_name, true, InputType.TYPE_CLASS_TEXT);
            setEditState(mEdit_tel, true, InputType.TYPE_CLASS_PHONE);

            mEdit_company.requestFocus();

        }else{
            mTv_edit.setText("编辑");

            setEditState(mEdit_company, false, InputType.TYPE_NULL);
            setEditState(mEdit_name, false, InputType.TYPE_NULL);
            setEditState(mEdit_tel, false, InputType.TYPE_NULL);
        }
    }

    /**
     * Both focus flags change together, so a locked field can neither be tapped into nor reached
     * by moving focus.
     */
    private void setEditState(EditText view, boolean state, int inputType){
        view.setFocusable(state);
        view.setFocusableInTouchMode(state);
        view.setInputType(inputType);
    }

    /**
     * The dialog is built once, with OrderSureClickListener handling its buttons. The phone number
     * is read from UserSession again before every show, so the code goes to the current session
     * number.
     */
    @OnClick(R.id.btn_submit)
    public void actionSubmit(View v){
        OrderManager.getInstance().getOrders();

        if (verifyDialog == null) {
            verifyDialog = new VerifyCodeDialog(this);
            verifyDialog.setOnConfirmListener(new OrderSureClickListener(this));
        }
        this.verifyDialog.setPhone(UserSession.getInstance().getTel());
        this.verifyDialog.show();
    }

    public void selectItem(int index){
        adapter.notifyPayTypeChanged(index);
    }

    /**
     * The selected item becomes the dialog's tip type on every show; the close-activity flag is
     * set only once, when the dialog is created.
     */
    public void showCouponDialog(int selectedItem) {
        if (couponDialog == null){
            couponDialog = new ResultTipDialog(this);
            couponDialog.setCloseActivity(false);
        }

        couponDialog.setTipType(selectedItem);
        couponDialog.show();
    }

    /**
     * Starts a coupon fetch; the reply comes back through showCoupons with the same keyword and
     * type.
     */
    @Override
    public void onItemSelected(String keyword, int type) {
        presenter.fetchCoupons(keyword, type);
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * This hides both the inline progress bar and the loading dialog that OrderSureClickListener
     * opens before submitting, so each callback's single hideLoading call clears whichever one is
     * showing. INVISIBLE keeps the bar's layout space.
     */
    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.INVISIBLE);
        dismissLoadingDialog();
    }

    /**
     * An empty or null id makes loadCheTiPrices return without a request, and then showCheTiPrices
     * is not called.
     */
    @Override
    public void onCountChanged(String id, int type) {
        presenter.loadCheTiPrices(id, type);
    }

    @Override
    public void showCheTiPrices(List<CheTiPriceItemBean> data, int type) {
        adapter.onCheTiPricesLoaded(data, type);
    }

    /**
     * The drafts are stored in OrderManager first, then the adapter opens its draft dialog for the
     * row at index. The third value is the size that DraftProductCallback was built with.
     */
    @Override
    public void showDraftProducts(List<DraftProductItemBean> data, int index, int orderId) {
        OrderManager.getInstance().putDrafts(data);
        adapter.showDraftDialog(index, orderId);
    }

    /**
     * The reply comes back through showDraftProducts on success, or through removeItem with the
     * same index otherwise.
     */
    @Override
    public void onCountRangeChanged(String id, int index, int orderId) {
        presenter.loadDraftProducts(id, index, orderId);
    }

    @Override
    public void showCoupons(String key, List<CouponItemBean> data, int orderId) {
        adapter.onCouponsLoaded(key, data, orderId);
    }

    /**
     * A null list, from a missing cache entry or a reply without data, leaves the adapter's types
     * as they were.
     */
    @Override
    public void showTypes(List<TypeItemBean> types){
        if (types != null)
            adapter.setTypes(types);
    }

    /**
     * DraftProductCallback calls this with the row index when drafts cannot be loaded, and the
     * index is passed on to the adapter's selectPayType.
     */
    @Override
    public void removeItem(int index) {
        adapter.selectPayType(index);
    }

    /**
     * Totals are recalculated before any of the three labels is read. The wallet total is negated
     * for display, so a wallet total of 20 shows as -20.0, since coupon is a double.
     */
    @Override
    public void onDone(){
        OrderManager.getInstance().recalculateTotals();

        mTv_coast.setText(String.format(totalPriceFormat, String.valueOf(OrderManager.getInstance().getTotalPrice())));
        mTv_total.setText(String.format(totalWeightFormat, String.valueOf(OrderManager.getInstance().getTotalNumber())));
        double coupon = OrderManager.getInstance().getTotalWallet() * -1;
        mTv_wallet_coast.setText(String.format(walletCouponFormat, String.valueOf(coupon)));
    }

    /**
     * The dialog exists only after the first submit, hence the null check.
     */
    @Override
    public void onVerifyCodeSent() {
        if (this.verifyDialog != null){
            this.verifyDialog.startCountdown();
        }
    }

    /**
     * Steps run in this order: close the dialog, store the selected count and remaining balance in
     * UserSession, broadcast the user-info update, show the balance, send the reserve broadcast
     * only for reserve orders, then finish.
     */
    @Override
    public void onOrderSubmitted() {

        if (verifyDialog != null){
            verifyDialog.dismiss();
        }

        // Store the updated count and wallet balance in the session
        UserSession.getInstance().setTieNum(String.valueOf(OrderManager.getInstance().getSelectedCount()));
        String wallet = String.valueOf(OrderManager.getInstance().getRemainingBalance());
        UserSession.getInstance().setWallet(wallet);

        Intent updateUser = new Intent("com.pritanix.zjdl.ACTION_UPDATA_USERINFO");
        LocalBroadcastManager.getInstance(this).sendBroadcast(updateUser);

        mTv_wallet.setText(wallet);

        if (OrderManager.getInstance().isReserveOrder()){
            Intent reserve = new Intent("com.pritanix.zjdl.ACTION_RESERVE_CHANGE");
            LocalBroadcastManager.getInstance(this).sendBroadcast(reserve);
        }

        // Posting through a view runs FinishRunnable on the UI thread 150 ms later, instead of
        // finishing right away.
        mTv_wallet.postDelayed(new FinishRunnable(this), 150);
    }
}
