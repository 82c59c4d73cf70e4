/*
 * Shows one company's statistic total and lets the user pick a day, week or month period or a
 * custom start/end range from a right-hand drawer. Each period change stores a type code and date
 * fields, which the StatisticPresenter reads back through the StatisticView getters when it builds
 * its request. The result comes back through showStatistic, which sets the unit and total and then
 * animates the ProgressView. onProgress rewrites the number on each animation step. The first load
 * is posted from onCreate, and later loads are started by radio changes or the confirm button.
 */
package com.pritanix.zjdl.ui.insideCompanyDataStatistic;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.InsideFilterStatisticInfoBean;
import com.pritanix.zjdl.custom.ProgressView;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.Calendar;

public class InsideCompanyDataStatisticActivity extends BaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener, ProgressView.OnProgressListener, StatisticView {
    @BindView(R.id.pv_main) ProgressView mProgressView;
    //ui references
    @BindView(R.id.tv_main_date) TextView mTv_date;
    //ui references
    @BindView(R.id.tv_main_number) TextView mTv_number;
    //ui references
    @BindView(R.id.rg_main_dataType) RadioGroup mRg_dataType;
    //ui references
    @BindView(R.id.tv_main_startDate) TextView mTv_startDate;
    //ui references
    @BindView(R.id.tv_main_endDate) TextView mTv_endDate;
    //ui references
    @BindView(R.id.tv_main_sure) TextView mTv_sure;
    //ui references
    @BindView(R.id.drawLayout_main) DrawerLayout mDrawerLayout;
    //ui references
    @BindView(R.id.tv_main_filter) TextView mTv_filter;
    @BindView(R.id.tv_main_company) TextView mTv_company;
    @BindView(R.id.tv_main_unit) TextView mTv_unit;

    private DatePickerDialog datePickerDialog;
    private DateSetListener dateListener;

    /**
     * Displayed total, already scaled to the shown unit; onProgress multiplies the animation
     * fraction by it.
     */
    private double total;
    private NumberFormat numberFormat;
    private ProgressUpdater progressUpdater;
    /**
     * Type code returned by getType for the request; the four constants below are the allowed
     * values.
     */
    private String type = TYPE_DAY;
    private static final String TYPE_DAY = "0";
    private static final String TYPE_WEEK = "1";
    private static final String TYPE_MONTH = "2";
    private static final String TYPE_SELF = "3";
    private static final String KEY_TITLE = "title";
    private static final String KEY_ID = "id";
    private String statisticId;
    StatisticPresenter presenter;


    /**
     * Posted to the ProgressView so the destination is set on the UI thread. One instance is
     * reused across loads.
     */
    class ProgressUpdater implements Runnable {
        private double value;

        public ProgressUpdater(double value) {
            this.value = normalize(value);
        }

        /**
         * Values above 10 are moved to one leading digit by dropping the decimal point and
         * inserting one after the first digit. For example, 2345.6 becomes "23456" and then
         * 2.3456. Values of 10 or less pass unchanged.
         */
        private double normalize(double value) {
            double result = value;
            if (result != 0 && result > 10)//do normalize
            {
                final String nv = String.valueOf(result).replace(".", "");
                final StringBuffer sb = new StringBuffer(nv);
                sb.insert(1, ".");
                result = (Double.valueOf(sb.toString()));
            }
            return result;
        }

        public void setValue(double value) {
            this.value = normalize(value);
        }

        @Override
        public void run() {
            mProgressView.setDestination((float) value);
        }
    }

    /**
     * One instance is shared by the start and end fields; setTextView retargets it before each
     * dialog opens.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        private TextView textView;

        public DateSetListener(TextView textView) {
            this.textView = textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so 1 is added before formatting.
            if (textView != null) textView.setText(formatDate(year, month + 1, dayOfMonth));
        }
    }

    private void toggleDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) mDrawerLayout.closeDrawer(Gravity.RIGHT);
        else mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Records the type as well as the label, so the next loadStatistic sends this period. Week and
     * month both show only the end date. Custom shows both ends.
     */
    private void updateDateLabel(String type, String date, String endDate) {
        this.type = type;
        switch (type) {
            case TYPE_DAY:
                mTv_date.setText("日期：" + date);
                break;
            case TYPE_WEEK:
                mTv_date.setText("截至：" + date);
                break;
            case TYPE_MONTH:
                mTv_date.setText("截至：" + date);
                break;
            case TYPE_SELF:
                mTv_date.setText("起始：" + date + "，截至：" + endDate);
                break;
        }
    }

    /**
     * Reuses one dialog and one listener. The dialog is reset to today on every open, so it never
     * starts from the field's current value.
     */
    private void showDatePicker(TextView editText) {
        final Calendar calendar = Calendar.getInstance();
        if (dateListener == null)
            dateListener = new DateSetListener(editText);
        else
            dateListener.setTextView(editText);
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        } else {
            datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
        datePickerDialog.show();
    }

    /**
     * Not zero-padded: month 3 and day 5 give "-3-5" after the year.
     */
    private String formatDate(int y, int m, int d) {
        return y + "-" + m + "-" + d;
    }

    /**
     * Posting the shared updater replaces its value, so only the latest total is animated.
     */
    private void updateProgress(double value) {
        if (progressUpdater == null) {
            progressUpdater = new ProgressUpdater(value);
        } else {
            progressUpdater.setValue(value);
        }
        mProgressView.post(progressUpdater);
    }

    @Override
    public void showStatistic(InsideFilterStatisticInfoBean statisticInfo) {
        // Totals above 10000 are shown in units of ten thousand, rounded to three decimals. For
        // example, 123456 becomes 12345.6, which rounds to 12346 and gives 12.346.
        if(statisticInfo.getTotal_num()>10000){
            mTv_unit.setText("单位：万吨");
            total = Math.round(statisticInfo.getTotal_num()*1000.0 / 10000.0)/1000D;
        }else{
            mTv_unit.setText("单位：吨");
            total = statisticInfo.getTotal_num();
        }
        // Shown immediately, then overwritten step by step by onProgress as the animation runs.
        mTv_number.setText(String.valueOf(total));
        updateProgress(total);
    }

    @Override
    public void showEmpty() {
        dismissLoadingDialog();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getId() {
        return statisticId;
    }

    @Override
    public String getEndDate() {
        return mTv_endDate.getText().toString();
    }

    @Override
    public String getStartDate() {
        return mTv_startDate.getText().toString();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // clearCheck also fires this callback with -1; the equality check ignores that and any
        // unchecked id.
        if (group.getCheckedRadioButtonId() != -1 && group.getCheckedRadioButtonId() == checkedId) {
            final Calendar calendar = Calendar.getInstance();
            String currentDate = formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            switch (checkedId) {
                case R.id.rb_main_day:
                    updateDateLabel(TYPE_DAY, currentDate, "");
                    break;
                case R.id.rb_main_week:
                    updateDateLabel(TYPE_WEEK, currentDate, "");
                    break;
                case R.id.rb_main_month:
                    updateDateLabel(TYPE_MONTH, currentDate, "");
                    break;
            }
            // Clearing the custom fields makes the presenter send empty start and end dates for
            // preset periods.
            mTv_startDate.setText("");
            mTv_endDate.setText("");
            presenter.loadStatistic();
            toggleDrawer();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id and title come from the extras set by start().
        statisticId = getIntent().getStringExtra(KEY_ID);
        mTv_company.setText(getIntent().getStringExtra(KEY_TITLE));
        numberFormat = NumberFormat.getInstance();
        // Up to three fraction digits and no grouping separators, matching the rounding in
        // showStatistic.
        numberFormat.setMaximumFractionDigits(3);
        numberFormat.setGroupingUsed(false);
        presenter = new StatisticPresenter();
        presenter.attachView(this);
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);//设置完全透明
        // The views are used right after super.onCreate, so the bindings must already be in place
        // by then.
        mRg_dataType.setOnCheckedChangeListener(this);
        mProgressView.setOnProgressListener(this);
        final Calendar calendar = Calendar.getInstance();
        updateDateLabel(TYPE_DAY, formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)), "");
        // Posting delays the first load until a later pass of the UI message queue instead of
        // running it inside onCreate.
        mTv_company.post(new RefreshRunnable(this));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        presenter = null;
        // Removes a pending progress post so it cannot run against views that are cleared below.
        if (progressUpdater != null) {
            mProgressView.removeCallbacks(progressUpdater);
            progressUpdater = null;
        }
        mProgressView = null;
        mTv_date = null;
        mTv_number = null;
        mRg_dataType = null;
        mTv_startDate = null;
        mTv_endDate = null;
        mTv_sure = null;
        mDrawerLayout = null;
        mTv_filter = null;
        mTv_company = null;
        mTv_unit = null;
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
            datePickerDialog = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_main_sure)
    public void actionSure(View view) {
        // Both ends are required; otherwise a toast asks the user to pick the start or end date.
        if (!TextUtils.isEmpty(mTv_startDate.getText().toString()) && !TextUtils.isEmpty(mTv_endDate.getText().toString())) {
            updateDateLabel(TYPE_SELF, mTv_startDate.getText().toString(), mTv_endDate.getText().toString());
            // The listener is detached around clearCheck so clearing the preset selection triggers
            // no callback while the custom range loads.
            mRg_dataType.setOnCheckedChangeListener(null);
            mRg_dataType.clearCheck();
            mRg_dataType.setOnCheckedChangeListener(this);
            presenter.loadStatistic();
            toggleDrawer();
        } else {
            ToastUtils.showToast(this, "请选择起始日期或结束日期!");
        }
    }

    @OnClick(R.id.tv_main_filter)
    public void actionFilter(View view) {
        toggleDrawer();
    }

    @OnClick(R.id.tv_main_startDate)
    public void actionStartDate(View view) {
        showDatePicker(mTv_startDate);
    }

    @OnClick(R.id.tv_main_endDate)
    public void actionEndDate(View view) {
        showDatePicker(mTv_endDate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inside_company_data_statistic;
    }

    @Override
    public void onProgress(float value) {
        double result;
        // Intermediate steps scale the total by the fraction. The final step uses the exact total
        // so rounding in the multiplication cannot leave a slightly off value.
        if (value != 1.0F) //如果不是最后的进度
        {
            result = value * total;
        } else result = total;
        String formatValue = numberFormat.format(result);
        mTv_number.setText(formatValue);
    }

    /**
     * Launch helper; name fills the company label and id is sent with every statistic request.
     */
    public static void start(Activity activity, String name, String id) {
        Intent intent = new Intent(activity, InsideCompanyDataStatisticActivity.class);
        intent.putExtra(KEY_TITLE, name);
        intent.putExtra(KEY_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }
}
