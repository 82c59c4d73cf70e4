/*
 * Shows total order tonnage on an animated dial, with a right-hand filter drawer. A filter is the
 * type code in dataType ("0" today, "1" this month, "2" this year, "3" custom range) plus the two
 * date fields. applyFilter sets the code and the header labels, then presenter.loadData is called,
 * and this activity, attached as the presenter's FilterStatisticView, answers getType,
 * getStartDate and getEndDate. onStatisticLoaded scales the total, posts it to the dial and fills
 * the two tonnage fields, and onProgress rewrites the number as the dial moves. The image buttons
 * open chart and list screens by index.
 */
package com.pritanix.zjdl.ui.insideDataStatistic;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.InsideFilterStatisticInfoBean;
import com.pritanix.zjdl.custom.ProgressView;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.insideCharts.InsideChartsActivity;
import com.pritanix.zjdl.ui.insideStatisticDockList.InsideStatisticDockListActivity;
import com.pritanix.zjdl.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.Calendar;

public class InsideDataStatisticActivity extends BaseAppCompatActivity
        implements RadioGroup.OnCheckedChangeListener, ProgressView.OnProgressListener,FilterStatisticView{

    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.iv_exit)
    ImageView mIv_exit;

    @BindView(R.id.tv_toggle)
    TextView mTv_toggle;


    @BindView(R.id.progressView)
    ProgressView mProgressView;

    @BindView(R.id.tv_unit)
    TextView mTv_unit;

    @BindView(R.id.tv_date)
    TextView mTv_date;

    @BindView(R.id.tv_number)
    TextView mTv_number;

    @BindView(R.id.iv_month)
    ImageView mIv_month;

    @BindView(R.id.iv_dock)
    ImageView mIv_dock;

    @BindView(R.id.iv_type)
    ImageView mIv_type;

    @BindView(R.id.iv_customer)
    ImageView mIv_customer;

    @BindView(R.id.rg)
    RadioGroup mRg_dataType;

    @BindView(R.id.tv_startDate)
    TextView mTv_startDate;

    @BindView(R.id.tv_endDate)
    TextView mTv_endDate;

    @BindView(R.id.tv_sure)
    TextView mTv_sure;

    @BindView(R.id.tv_pingCang)
    TextView mTv_pingCang;

    @BindView(R.id.tv_zhiXiao)
    TextView mTv_zhiXiao;

    @BindView(R.id.tv_filter)
    TextView mTv_filter;


    /**
     * Created and attached in onCreate, detached and nulled in onDestroy; LoadDataRunnable reads
     * it from the activity when it runs.
     */
    DataStatisticPresenter presenter;

    /**
     * Shared by onProgress and setTonnageText: at most three decimals and no grouping, so
     * 1234.56789 prints as 1234.568 in a locale with a dot separator.
     */
    private NumberFormat numberFormat;
    /**
     * Last total in display units, either tonnes or ten thousand tonnes; onProgress multiplies it
     * by the dial's progress.
     */
    private double totalNumber;

    /**
     * The dialog, listener and runnable are created on first use and reused afterwards; onDestroy
     * dismisses the dialog and unposts the runnable.
     */
    private DatePickerDialog dateDialog;
    private DatePickerListener dateListener;
    private ProgressUpdateRunnable progressRunnable;

    /**
     * Returned by getType; starts at "0", matching the today filter applied in onCreate.
     */
    private String dataType = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);

        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(3);
        numberFormat.setGroupingUsed(false);

        presenter = new DataStatisticPresenter();
        presenter.attachView(this);

        // A transparent scrim keeps the dashboard undimmed while the drawer is open.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);

        // 设置按钮监听器
        mRg_dataType.setOnCheckedChangeListener(this);
        // 进度表盘监听
        mProgressView.setOnProgressListener(this);

        // 初始化统计类型
        Calendar now=Calendar.getInstance();
        // Calendar months are zero-based, hence the +1 before formatting.
        applyFilter("0",
                formatDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)),"");


        // Posting defers the first load until after onCreate returns and the number view's queue
        // runs.
        mTv_number.post(new LoadDataRunnable(this));
    }

    /**
     * Static, so it holds only the activity given to it, and it reads the presenter from that
     * activity at run time.
     */
    static protected class LoadDataRunnable implements Runnable{

        final  InsideDataStatisticActivity activity;

        public LoadDataRunnable(InsideDataStatisticActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
             activity.presenter.loadData();
        }
    }
    @OnClick(R.id.iv_exit)
    public void actionExit(View view) {
        // The stored user is cleared before the screen closes.
        UserSession.getInstance().clearUser();
        finish();
    }

    @OnClick(R.id.tv_filter)
    public void actionFilter(View view) {
        toggleDrawer();
    }

    @OnClick(R.id.iv_month)
    public void actionMonthData(View view) {
        // Each chart button passes its own index, 0 to 3, to InsideChartsActivity.
        InsideChartsActivity.start(this, 0);
    }

    @OnClick(R.id.iv_dock)
    public void actionDockData(View view) {
        InsideChartsActivity.start(this, 1);
    }

    @OnClick(R.id.iv_type)
    public void actionProductType(View view) {
        InsideChartsActivity.start(this, 2);
    }

    @OnClick(R.id.iv_customer)
    public void actionCustomer(View view) {
        InsideChartsActivity.start(this, 3);
    }



    @OnClick(R.id.rl_pingCang)
    public void actionPingCang(View view) {
        // The two summary rows open the dock list with index 0 or 1.
        InsideStatisticDockListActivity.start(this, 0);
    }

    @OnClick(R.id.rl_zhiXiao)
    public void actionZhiXiao(View view) {
        InsideStatisticDockListActivity.start(this, 1);
    }

    @OnClick(R.id.tv_startDate)
    public void actionStartDate(View view) {
        // Both date fields share one dialog and listener; the field passed here receives the
        // picked date.
        showDatePicker(mTv_startDate);
    }

    @OnClick(R.id.tv_endDate)
    public void actionEndDate(View view) {
        showDatePicker(mTv_endDate);
    }

    @OnClick(R.id.tv_sure)
    public void actionSure(View view) {
        // A custom range needs both ends; if either field is empty, a toast asks for it and
        // nothing else changes.
        if (TextUtils.isEmpty(mTv_startDate.getText().toString()) ||
                TextUtils.isEmpty(mTv_endDate.getText().toString())) {
            ToastUtils.showToast(this, "请选择起始日期或结束日期!");
            return;
        }
        applyFilter("3", mTv_startDate.getText().toString(),
                mTv_endDate.getText().toString());
        // 清除选中状态时不触发监听
        mRg_dataType.setOnCheckedChangeListener(null);
        mRg_dataType.clearCheck();
        // The listener is restored at once, so later day, month or year taps still apply their
        // filter.
        mRg_dataType.setOnCheckedChangeListener(this);

        presenter.loadData();
        toggleDrawer();

    }


    @Override
    public void showEmpty() {
         dismissLoadingDialog();
    }

    @Override
    public String getType() {
        return dataType;
    }


    @Override
    public void onStatisticLoaded(InsideFilterStatisticInfoBean data) {
        // Totals above 10000 are shown in ten-thousand-tonne units with three decimals. For
        // example, 123456 becomes 12345.6 after multiplying by 1000 and dividing by 10000, rounds
        // to 12346, then divides to 12.346. A total of exactly 10000 stays in tonnes.
        if (data.getTotal_num() > 10000) {
            mTv_unit.setText("单位：万吨");
            double temp = data.getTotal_num() * 1000 / 10000d;
            long t = Math.round(temp);
            totalNumber = t / 1000d;

        } else {
            mTv_unit.setText("单位：吨");
            totalNumber = data.getTotal_num();
        }
        // onProgress overwrites this text whenever the dial reports progress.
        mTv_number.setText(String.valueOf(totalNumber));
        updateProgress(totalNumber);
        setTonnageText(data.getPingcang(), mTv_pingCang);
        setTonnageText(data.getZhixiao(), mTv_zhiXiao);

    }

    @Override
    public String getEndDate() {
        // Both date getters return the field text in formatDate's form, or an empty string after a
        // day, month or year choice has cleared the fields.
        return mTv_endDate.getText().toString();
    }

    @Override
    public String getStartDate() {
        return mTv_startDate.getText().toString();
    }



    @Override
    protected void onDestroy() {
        // nullify
        presenter.detachView();
        presenter = null;

        mIv_exit = null;
        mTv_toggle = null;
        // The pending dial update is removed while mProgressView is still set, since the following
        // lines null it.
        if (progressRunnable != null) {
            mProgressView.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
        mProgressView = null;
        mTv_date = null;
        mTv_number = null;
        mIv_month = null;
        mIv_dock = null;
        mIv_type = null;
        mRg_dataType = null;
        mTv_startDate = null;
        mTv_endDate = null;
        mTv_sure = null;
        mDrawerLayout = null;
        mTv_pingCang = null;
        mTv_zhiXiao = null;
        mIv_customer = null;
        mTv_filter = null;

        // Dismissing here keeps the dialog's window from outliving the activity.
        if (dateDialog != null) {
            dateDialog.dismiss();
            dateDialog = null;
        }

        super.onDestroy();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InsideDataStatisticActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Sets only the type code and labels and loads nothing, so each caller calls
     * presenter.loadData itself; after onCreate's call, LoadDataRunnable does the loading. An
     * unknown code changes dataType but leaves the labels as they were.
     */
    private void applyFilter(String type, String startDate, String endDate) {
        dataType = type;
        switch (type) {
            case "0":
                mTv_toggle.setText( "今天实时开单总量");
                mTv_date.setText( "日期：" + startDate);
                break;
            case "1":
                mTv_toggle.setText( "本月实时开单总量");
                mTv_date.setText("截至：" + startDate);
                break;
            case "2":
                mTv_toggle.setText( "本年实时开单总量");
                mTv_date.setText("截至：" + startDate);
                break;

            case "3":
                mTv_toggle.setText( "起始：" + startDate);
                mTv_date.setText( "截至：" + endDate);
                break;

            default:
                break;
        }
    }

    /**
     * The listener is retargeted to this field and the dialog is reset to today each time, so an
     * earlier pick is not preselected.
     */
    private void showDatePicker(TextView field) {
        Calendar now = Calendar.getInstance();
        if (dateListener == null) {
            dateListener = new DatePickerListener(field);
        } else {
            dateListener.setTarget(field);
        }
        if (dateDialog == null) {
            dateDialog = new DatePickerDialog(this, dateListener, now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        } else {
            dateDialog.updateDate(now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
        dateDialog.show();
    }

    /**
     * Joins year, month and day with hyphens and no zero padding, so month 3 and day 7 give
     * "-3-7", not "-03-07"; the month must already be one-based.
     */
    private String formatDate(int year, int month, int day) {
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        builder.append("-");
        builder.append(month);
        builder.append("-");
        builder.append(day);
        return builder.toString();
    }

    /**
     * Every filter action and the filter button flip the right-hand drawer through here.
     */
    private void toggleDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * A second call before the post runs only changes the shared runnable's value, so the dial
     * receives the latest total.
     */
    private void updateProgress(double value) {
        if (progressRunnable == null) {
            progressRunnable = new ProgressUpdateRunnable(value);
        } else {
            progressRunnable.setValue(value);
        }
        mProgressView.post(progressRunnable);
    }

    /**
     * Only the last character, the unit, is set to 10sp converted to pixels; a value of 12.5 shows
     * "12.5" at normal size followed by the small unit.
     */
    private void setTonnageText(double value, TextView field) {
        StringBuilder builder = new StringBuilder();
        builder.append(numberFormat.format(value));
        builder.append("吨");
        SpannableString text = new SpannableString(builder);
        // 设置单位文字大小
        text.setSpan(new AbsoluteSizeSpan(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics())),
                text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        field.setText(text);
    }

    /**
     * 更新进度表盘
     */
    class ProgressUpdateRunnable implements Runnable {

        private double progressValue;

        public ProgressUpdateRunnable(double value) {
            progressValue = normalize(value);
        }

        /**
         * 大于10时把小数点移到首位数字之后,如30.0转为3.0
         */
        private double normalize(double value) {
            // For example, 12.346 becomes the text "12346" and then 1.2346, and 123.0 becomes
            // "1230" and then 1.23. Values of 10 or less pass unchanged.
            double result = value;
            if (result != 0 && result > 10) {
                String strValue = String.valueOf(value);
                strValue = strValue.replace(".", "");
                StringBuffer buffer = new StringBuffer(strValue);
                buffer.insert(1, ".");
                result = Double.valueOf(buffer.toString());
            }
            return result;
        }

        public void setValue(double value) {
            this.progressValue = normalize(value);
        }

        @Override
        public void run() {
            mProgressView.setDestination((float) progressValue);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 means nothing is checked, as after clearCheck, so nothing is applied or loaded.
        if (group.getCheckedRadioButtonId() == -1) {
            return;
        }
        // Acts only when the reported id is the group's current checked id.
        if (group.getCheckedRadioButtonId() == checkedId) {
            Calendar now = Calendar.getInstance();
            String currentDate = formatDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
            switch (checkedId) {
                case R.id.day_rb:
                    applyFilter("0", currentDate, "");
                    break;

                case R.id.month_rb:
                    applyFilter("1", currentDate, "");
                    break;

                case R.id.year_rb:
                    applyFilter("2", currentDate, "");
                    break;

                default:
                    break;
            }
                // For any id, including ones outside the switch, the custom dates are cleared,
                // data is reloaded with the current dataType and the drawer is toggled.
                mTv_startDate.setText("");
                mTv_endDate.setText("");
                presenter.loadData();
                toggleDrawer();
        }
    }

    class DatePickerListener implements DatePickerDialog.OnDateSetListener {

        /**
         * Target of the next picked date; setTarget changes it between openings.
         */
        private TextView dateField;

        public DatePickerListener(TextView field) {
            this.dateField = field;
        }

        public void setTarget(TextView field) {
            this.dateField = field;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            if (dateField != null) {
                // The picker's months are zero-based, so one is added before formatting.
                dateField.setText(formatDate(year, month + 1, dayOfMonth));
            }
        }

    }

    @Override
    public void onProgress(float progress) {
        // Progress is used as a fraction of the total: 0.5 with a total of 12.346 shows 6.173, and
        // exactly 1.0 shows the total itself.
        double value = (progress != 1.0f) ? progress * totalNumber : totalNumber;
        String text = numberFormat.format(value);
        mTv_number.setText(text);
    }



    @Override
    public void showLoading() {
        // Opens the base class's loading dialog, which showEmpty closes.
        showLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inside_data_statistic;
    }

}
