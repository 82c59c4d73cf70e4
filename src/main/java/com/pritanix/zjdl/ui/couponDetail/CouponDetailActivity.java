/*
 * Shows one coupon's details and, when opened from the coupon center, lets the user claim it.
 * Callers pass a type and an optional parcelable coupon through start. onCreate reads these
 * extras, chooses the title and button state, and fills the fields. A claim goes through
 * CouponDetailPresenter, whose observer calls markReceived and then showEmpty to close the loading
 * dialog.
 */
package com.pritanix.zjdl.ui.couponDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

public class CouponDetailActivity extends BaseAppCompatActivity implements CouponDetailView {
    private CouponDetailPresenter presenter;
    /**
     * A type of 1, which is also the default, means the screen was opened from the coupon center
     * and shows the claim button. Any other value hides it.
     */
    private int couponType;
    /**
     * Null when start was given no coupon. In that case the fields stay empty and claiming does
     * nothing.
     */
    private CouponItemBean coupon;
    @BindView(R.id.tv_toolbar_title)
    TextView mTv_toolbar_title;
    @BindView(R.id.tv_price)
    TextView mTv_price;
    @BindView(R.id.tv_type)
    TextView mTv_type;
    @BindView(R.id.tv_intro)
    TextView mTv_intro;
    @BindView(R.id.tv_coupon_id)
    TextView mTv_coupon_id;
    @BindView(R.id.tv_coupon_date)
    TextView mTv_coupon_date;
    @BindView(R.id.tv_coupon_intro)
    TextView mTv_coupon_intro;
    @BindView(R.id.iv_success)
    ImageView mIv_success;
    @BindView(R.id.btn_get)
    Button mBtn_get;
    /**
     * The prefix "有效期：" is 4 characters long, which matches the span start of 4 used for the date
     * line.
     */
    private String validityFormat = "有效期：%s - %s";

    public static void start(Activity activity, int type, CouponItemBean coupon) {
        Intent intent = new Intent(activity, CouponDetailActivity.class);
        intent.putExtra("type", type);
        // The extra is left out for a null coupon, so getParcelableExtra returns null in onCreate.
        if(coupon != null) {
            intent.putExtra("object", coupon);
        }
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public void markReceived() {
        this.mBtn_get.setVisibility(View.GONE);
        this.mIv_success.setVisibility(View.VISIBLE);
    }

    public void actionGetCoupon(View v) {
        if(coupon != null) {
            presenter.receiveCoupon(coupon.getId());
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }
    @Override
    public void showEmpty() {
        dismissLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new CouponDetailPresenter();
        presenter.attachView(this);

        couponType = getIntent().getIntExtra("type", 1);
        coupon = getIntent().getParcelableExtra("object");

        if(1 == couponType) {
            this.mTv_toolbar_title.setText(R.string.title_activity_coupon_center);
            this.mBtn_get.setVisibility(View.VISIBLE);
            // INVISIBLE hides the success image but keeps its space, so the layout does not shift
            // when markReceived shows it.
            this.mIv_success.setVisibility(View.INVISIBLE);
        } else {
            this.mTv_toolbar_title.setText(getResources().getString(R.string.coupon_detail));
            this.mBtn_get.setVisibility(View.GONE);
            this.mIv_success.setVisibility(View.INVISIBLE);
        }

        if(coupon != null) {
            this.mTv_price.setText("￥" + coupon.getAmount());
            // A product id of "0" marks a coupon valid for any product. Otherwise the label is
            // built from the product name.
            if(!TextUtils.isEmpty(coupon.getProduct_id()) && "0".equals(coupon.getProduct_id())) {
                this.mTv_type.setText("通用满减劵");
            } else {
                this.mTv_type.setText(coupon.getProduct_name() + "满减劵");
            }
            this.mTv_intro.setText(coupon.getTitle());
            setSpannedText(mTv_coupon_id, 4, String.format(getResources().getString(R.string.coupon_id_str), coupon.getCoupon_no()));
            setSpannedText(mTv_coupon_date, 4, String.format(validityFormat, coupon.getStart_time(), coupon.getEnd_time()));
            if(!TextUtils.isEmpty(coupon.getExplain())) {
                // Html.fromHtml strips the markup, but String.format turns the result back into
                // plain text, so only its text is shown.
                setSpannedText(mTv_coupon_intro, 5, String.format(getResources().getString(R.string.coupon_intro), Html.fromHtml(coupon.getExplain())));
            }
            // An is_receive value of "1" means the coupon was already claimed, so the success
            // state replaces the claim button even for type 1.
            if(!TextUtils.isEmpty(coupon.getIs_receive()) && "1".equals(coupon.getIs_receive())) {
                this.mBtn_get.setVisibility(View.GONE);
                this.mIv_success.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The views are cleared before the presenter detaches, so no late callback should reach
        // this activity after onDestroy.
        mTv_price = null;
        mTv_type = null;
        mTv_intro = null;
        mTv_coupon_id = null;
        mTv_coupon_date = null;
        mTv_coupon_intro = null;
        mIv_success = null;
        presenter.detachView();
        presenter = null;
        super.onDestroy();
    }

    /**
     * Colours the text from intIndex to the end grey and leaves the leading label in the default
     * colour. intIndex must not exceed the text length, or setSpan throws.
     */
    private void setSpannedText(TextView view, int intIndex, String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(0xFF666666), intIndex, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }
}
