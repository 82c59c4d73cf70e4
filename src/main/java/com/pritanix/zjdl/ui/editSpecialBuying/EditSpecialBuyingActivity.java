/*
 * Screen for filling in and submitting a special-purchase request. onCreate attaches a
 * SpecialBuyingPresenter, which reads the form through the SpecialBuyingView getters once
 * actionSubmit passes validation. ApplyCallback then calls refresh or shows a toast, and hides the
 * progress bar. The accept toggle and the date picker only change the text of tv_accept and
 * tv_date, which getBuyerName and getOrderNo turn into request values.
 */
package com.pritanix.zjdl.ui.editSpecialBuying;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.dialog.ResultTipDialog;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditSpecialBuyingActivity extends BaseAppCompatActivity implements SpecialBuyingView {

    /**
     * Launched for a result with request code 9996. The caller receives RESULT_OK only if refresh
     * has run, because no other code here sets a result.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EditSpecialBuyingActivity.class);
        activity.startActivityForResult(intent, 9996);
    }

    @BindView(R.id.edit_company)
    EditText mEdit_company;
    @BindView(R.id.edit_hot)
    EditText mEdit_hot;
    @BindView(R.id.edit_water)
    EditText mEdit_water;
    @BindView(R.id.edit_hui)
    EditText mEdit_hui;
    @BindView(R.id.edit_huifa)
    EditText mEdit_huifa;
    @BindView(R.id.edit_liu)
    EditText mEdit_liu;
    @BindView(R.id.tv_accept)
    TextView mTv_accept;
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.edit_tel)
    EditText mEdit_tel;
    @BindView(R.id.tv_submit)
    TextView mTv_submit;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Created lazily on first use and then reused, as is resultTipDialog; onDestroy dismisses each
     * one that exists.
     */
    private DatePickerDialog datePicker;
    private SpecialBuyingPresenter presenter;
    private ResultTipDialog resultTipDialog;


    /**
     * Flips between "是" and "否". Any other text, such as an initial label from the layout, becomes
     * "是".
     */
    @OnClick(R.id.tv_accept)
    public void actionAccept(View view) {
        if ("是".equals(mTv_accept.getText().toString())) {
            mTv_accept.setText("否");
        } else {
            mTv_accept.setText("是");
        }
    }

    /**
     * The dialog starts at the current day when first built. Later clicks reuse the same dialog
     * instead of building a new one.
     */
    @OnClick(R.id.tv_date)
    public void actionDate(View view) {
        if (null == datePicker) {
            datePicker = new DatePickerDialog(this, new DateSetListener(this),
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
        datePicker.show();
    }

    /**
     * Seven inputs must be non-empty. Then the getProductName text, taken from edit_tel, must pass
     * the phone check. The tv_date text and the accept toggle are not validated.
     */
    @OnClick(R.id.tv_submit)
    public void actionSubmit(View view) {
        if (TextUtils.isEmpty(getQuantity()) || TextUtils.isEmpty(getStartTime()) ||
                TextUtils.isEmpty(getEndTime()) || TextUtils.isEmpty(getSpec())
                || TextUtils.isEmpty(getRemark()) || TextUtils.isEmpty(getUnit())
                || TextUtils.isEmpty(getProductName())) {
            showToast("请将特殊采购信息填写完整!");
            return;
        }
        if (!NetworkUtils.isValidPhone(getProductName())) {
            showToast("请填写有效格式的手机号!");
            return;
        }
        presenter.submitApply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SpecialBuyingPresenter();
        presenter.attachView(this);
        // Fills tv_date with the current day as yyyy-MM-dd in the device's default time zone, so
        // the field is never empty before a date is picked.
        SimpleDateFormat beijingTime = new SimpleDateFormat(
                "yyyy-MM-dd");
        mTv_date.setText(beijingTime.format(new Date(System.currentTimeMillis())));
    }

    /**
     * Dialogs are dismissed before their references are dropped, so no dialog window stays open on
     * a destroyed activity. The presenter is detached before it is set to null.
     */
    @Override
    protected void onDestroy() {
        if (null != resultTipDialog) {
            resultTipDialog.dismiss();
            resultTipDialog = null;
        }
        if (null != datePicker) {
            datePicker.dismiss();
            datePicker = null;
        }
        mEdit_company = null;
        mEdit_hot = null;
        mEdit_water = null;
        mEdit_hui = null;
        mEdit_huifa = null;
        mEdit_liu = null;
        mTv_accept = null;
        mTv_date = null;
        mEdit_tel = null;
        mTv_submit = null;
        mProgressBar = null;
        presenter.detachView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_buying;
    }

    /**
     * Getter names do not match the bound inputs: quantity reads edit_company, start time
     * edit_hot, end time edit_water, spec edit_hui, remark edit_huifa and unit edit_liu.
     */
    @Override
    public String getQuantity() {
        return mEdit_company.getText().toString();
    }

    @Override
    public String getStartTime() {
        return mEdit_hot.getText().toString();
    }

    @Override
    public String getEndTime() {
        return mEdit_water.getText().toString();
    }

    @Override
    public String getSpec() {
        return mEdit_hui.getText().toString();
    }

    @Override
    public String getRemark() {
        return mEdit_huifa.getText().toString();
    }

    @Override
    public String getUnit() {
        return mEdit_liu.getText().toString();
    }

    /**
     * Returns "1" only when the toggle shows "是", and "0" for any other text.
     */
    @Override
    public String getBuyerName() {
        if ("是".equals(mTv_accept.getText().toString())) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Returns either the default from onCreate or the last value DateSetListener wrote.
     */
    @Override
    public String getOrderNo() {
        return mTv_date.getText().toString();
    }

    @Override
    public String getProductName() {
        return mEdit_tel.getText().toString();
    }

    /**
     * Called by ApplyCallback on success. The result is set before the dialog is shown, so the
     * caller gets RESULT_OK whenever the screen finishes after this.
     */
    @Override
    public void refresh() {
        setResult(RESULT_OK);
        showResultTipDialog();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Built once with tip type 5, then shown again on later successes.
     */
    private void showResultTipDialog() {
        if (null == resultTipDialog) {
            resultTipDialog = new ResultTipDialog(this);
            resultTipDialog.setTipType(5);
        }
        resultTipDialog.show();
    }

}
