/*
 * Shows how a complaint about one order was handled. Row 1 first shows the order's own five
 * values, taken from the intent. A runnable posted to a text view then asks the presenter for the
 * complaint result. When the result arrives, showComplainInfo fills all three rows and the
 * feedback text. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.pritanix.zjdl.ui.complainAccept;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.ComplainInfoBean;
import com.pritanix.zjdl.bean.MyOrderItemBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

public class ComplainAcceptActivity
        extends BaseAppCompatActivity implements ComplainAcceptView {
    @BindView(R.id.tv_hot1)
    TextView mTv_hot1;
    @BindView(R.id.tv_water1)
    TextView mTv_water1;
    @BindView(R.id.tv_hui1)
    TextView mTv_hui1;
    @BindView(R.id.tv_huifa1)
    TextView mTv_huifa1;
    @BindView(R.id.tv_liu1)
    TextView mTv_liu1;
    @BindView(R.id.tv_hot2)
    TextView mTv_hot2;
    @BindView(R.id.tv_water2)
    TextView mTv_water2;
    @BindView(R.id.tv_hui2)
    TextView mTv_hui2;
    @BindView(R.id.tv_huifa2)
    TextView mTv_huifa2;
    @BindView(R.id.tv_liu2)
    TextView mTv_liu2;
    @BindView(R.id.tv_hot3)
    TextView mTv_hot3;
    @BindView(R.id.tv_water3)
    TextView mTv_water3;
    @BindView(R.id.tv_hui3)
    TextView mTv_hui3;
    @BindView(R.id.tv_huifa3)
    TextView mTv_huifa3;
    @BindView(R.id.tv_liu3)
    TextView mTv_liu3;
    @BindView(R.id.tv_result)
    TextView mTv_result;
    /**
     * Package-visible so that LoadDataRunnable can reach it and call loadData.
     */
    ComplainAcceptPresenter presenter;
    private MyOrderItemBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_accept;
    }

    @Override
    public void showEmpty() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public String getOrderId() {
        // Falls back to an empty id when no order was passed. Loading still runs in that case,
        // sending the empty id.
        return order != null ? order.getId() : "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ComplainAcceptPresenter();
        presenter.attachView(this);
        order = getIntent().getParcelableExtra("object");
        if (order != null){
            // These values stay visible only until showComplainInfo overwrites row 1 with the
            // fields ending in 2.
            mTv_hot1.setText(order.getHot());
            mTv_hui1.setText(order.getHuifen());
            mTv_huifa1.setText(order.getHuifa());
            mTv_liu1.setText(order.getLiu());
            mTv_water1.setText(order.getShuifen());
        }

        // The runnable is queued on the view and runs later on the main thread, after onCreate has
        // returned. It is posted even when order is null.
        mTv_hot1.post(new LoadDataRunnable(this));
    }

    @Override
    protected void onDestroy() {
        mTv_hot1 = null;
        mTv_water1 = null;
        mTv_hui1 = null;
        mTv_huifa1 = null;
        mTv_liu1 = null;
        mTv_hot2 = null;
        mTv_water2 = null;
        mTv_hui2 = null;
        mTv_huifa2 = null;
        mTv_liu2 = null;
        mTv_hot3 = null;
        mTv_water3 = null;
        mTv_hui3 = null;
        mTv_huifa3 = null;
        mTv_liu3 = null;
        mTv_result = null;

        presenter.detachView();
        presenter = null;

        super.onDestroy();
    }

    /**
     * Uses plain startActivity, so unlike ComplainActivity.start this screen returns no result.
     */
    public static void start(Activity activity, MyOrderItemBean order) {
        Intent intent = new Intent(activity, ComplainAcceptActivity.class);
        intent.putExtra("object", order);
        activity.startActivity(intent);
    }

    @Override
    public void showComplainInfo(ComplainInfoBean complainInfo) {
        // Row 1 takes the fields ending in 2, row 2 the unsuffixed ones and row 3 those ending in
        // 3. An unanswered complaint keeps the layout's waiting text.
        mTv_hot1.setText(complainInfo.getHot2());
        mTv_hui1.setText(complainInfo.getHuifen2());
        mTv_huifa1.setText(complainInfo.getHuifa2());
        mTv_liu1.setText(complainInfo.getLiu2());
        mTv_water1.setText(complainInfo.getShuifen2());

        mTv_hot2.setText(complainInfo.getHot());
        mTv_hui2.setText(complainInfo.getHuifen());
        mTv_huifa2.setText(complainInfo.getHuifa());
        mTv_liu2.setText(complainInfo.getLiu());
        mTv_water2.setText(complainInfo.getShuifen());

        mTv_hot3.setText(complainInfo.getHot3());
        mTv_hui3.setText(complainInfo.getHuifen3());
        mTv_huifa3.setText(complainInfo.getHuifa3());
        mTv_liu3.setText(complainInfo.getLiu3());
        mTv_water3.setText(complainInfo.getShuifen3());
        if (!TextUtils.isEmpty(complainInfo.getFeedback())) mTv_result.setText(complainInfo.getFeedback());
    }
}
