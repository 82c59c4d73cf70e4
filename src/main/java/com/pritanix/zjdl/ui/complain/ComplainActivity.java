/*
 * Collects a complaint about one order and sends it through ComplainPresenter. The order arrives
 * as a parcelable extra and its five values are shown beside five edit boxes, with picked images
 * listed horizontally. Submitting checks that there is an order and that all five boxes are
 * filled, then calls the presenter. The presenter reads the boxes and images back through the
 * ComplainView getters and, on success, calls finishWithResult so RESULT_OK reaches the screen
 * that called start. The presenter is created and attached in onCreate and detached in onDestroy.
 */
package com.pritanix.zjdl.ui.complain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.ImagePickerAdapter;
import com.pritanix.zjdl.bean.MyOrderItemBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends BaseAppCompatActivity implements ComplainView {


    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.tv_hot)
    TextView mTv_hot;
    @BindView(R.id.tv_water)
    TextView mTv_water;
    @BindView(R.id.tv_hui)
    TextView mTv_hui;
    @BindView(R.id.tv_huifa)
    TextView mTv_huifa;
    @BindView(R.id.tv_liu)
    TextView mTv_liu;
    @BindView(R.id.et_hot)
    EditText mEdit_hot;
    @BindView(R.id.et_water)
    EditText mEdit_water;
    @BindView(R.id.et_hui)
    EditText mEdit_hui;
    @BindView(R.id.et_huifa)
    EditText mEdit_huifa;
    @BindView(R.id.et_liu)
    EditText mEdit_liu;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private MyOrderItemBean order;
    private ComplainPresenter presenter;
    private ImagePickerAdapter imageAdapter;

    /**
     * Opens the screen for a result with request code 9998, so the caller's onActivityResult sees
     * RESULT_OK once a complaint is accepted. The order travels under the key "object", which
     * onCreate reads back.
     */
    public static void start(Activity actvity, MyOrderItemBean order) {
        Intent intent = new Intent(actvity, ComplainActivity.class);
        intent.putExtra("object", order);
        actvity.startActivityForResult(intent, 9998);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    /**
     * SubmitSubscriber calls this after every response and every error, closing the dialog that
     * showLoading opened when submit started.
     */
    @Override
    public void showEmpty() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Throws if order is null. When there is no order, actionSubmit returns before the presenter
     * can call this.
     */
    @Override
    public String getOrderId() {
        return order.getId();
    }

    @Override
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ComplainPresenter(this);
        presenter.attachView(this);

        // Null when the caller passed no order. The text views then stay blank, and actionSubmit
        // refuses to submit.
        order = getIntent().getParcelableExtra("object");

        mRecycler.setLayoutManager(new LinearLayoutManager(ComplainActivity.this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImagePickerAdapter(ComplainActivity.this, 4);
        mRecycler.setAdapter(imageAdapter);

        if (order != null) {
            mTv_title.setText("投诉(" + order.getOrder_no() + ")");
            mTv_hot.setText(order.getHot());
            mTv_hui.setText(order.getHuifen());
            mTv_huifa.setText(order.getHuifa());
            mTv_liu.setText(order.getLiu());
            mTv_water.setText(order.getShuifen());
        }
    }

    @Override
    protected void onDestroy() {
        mTv_title = null;
        mTv_hot = null;
        mTv_water = null;
        mTv_hui = null;
        mTv_huifa = null;
        mTv_liu = null;
        mEdit_hot = null;
        mEdit_water = null;
        mEdit_hui = null;
        mEdit_huifa = null;
        mEdit_liu = null;
        mRecycler = null;

        // Detaching also releases the presenter's image uploader, so no upload can finish into
        // this screen afterwards.
        presenter.detachView();
        presenter = null;
        super.onDestroy();
    }

    @OnClick(R.id.action_submit)
    public void actionSubmit(View view) {
        if (order == null) {
            showToast("没有可以投诉的订单!");
            return;
        }

        // Images are optional and only the five text boxes are checked. A box holding only spaces
        // counts as filled, because TextUtils.isEmpty checks length only.
        if (TextUtils.isEmpty(getHot()) || TextUtils.isEmpty(getHuifa()) || TextUtils.isEmpty(getHui())
                || TextUtils.isEmpty(getLiu()) || TextUtils.isEmpty(getWater())) {
            showToast("请将投诉信息填写完整!");
            return;
        }
        presenter.submit();
    }

    @Override
    public List<String> getImages() {
        return imageAdapter.getImages();
    }

    @Override
    public String getHot() {
        return mEdit_hot.getText().toString();
    }

    @Override
    public String getWater() {
        return mEdit_water.getText().toString();
    }

    @Override
    public String getHui() {
        return mEdit_hui.getText().toString();
    }

    @Override
    public String getHuifa() {
        return mEdit_huifa.getText().toString();
    }

    @Override
    public String getLiu() {
        return mEdit_liu.getText().toString();
    }

    /**
     * Reacts only to request code 66 with RESULT_OK. If the adapter reports an editing position
     * other than -1, only the first path in "outputList" is given to replaceEditingImage;
     * otherwise every path is added. Example: editing position 2 with paths [a, b] passes only a
     * and ignores b.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 66) {

            ArrayList<String> imgList = data.getStringArrayListExtra("outputList");
            if (imgList != null && imgList.size() > 0) {
                if (imageAdapter.getEditingPosition() != -1) {
                    imageAdapter.replaceEditingImage(imgList.get(0));
                } else {
                    imageAdapter.addImages(imgList);
                }
            }
        }
    }
}
