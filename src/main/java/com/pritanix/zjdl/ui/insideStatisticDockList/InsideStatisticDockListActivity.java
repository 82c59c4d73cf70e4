/*
 * Shows a total and a flat list of grouped statistics for today or a chosen month of the current
 * year. On opening, TodayRunnable selects "today"; tapping the toolbar title opens a dialog with
 * today and twelve months. selectMonth stores the choice and calls presenter.fetchList, which
 * reads getDateParam, getType and isToday back from this activity. Pull-to-refresh repeats the
 * current choice and load-more is off. The subscriber then calls showStatistic, hideLoading and
 * showEmpty.
 */
package com.pritanix.zjdl.ui.insideStatisticDockList;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.InsideStatisticDockListAdapter;
import com.pritanix.zjdl.bean.InsideStatisticDockEntityItemBean;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内部车统计页面
 */
public class InsideStatisticDockListActivity extends BaseAppCompatActivity implements MyRefreshLayout.OnRefreshListener, StatisticDockListView {
    private StatisticDockListPresenter presenter;

    /**
     * Filled with the calendar's year and the chosen month number to make the toolbar title for a
     * month choice.
     */
    private String titleFormat = "%s年%s月";
    /**
     * Gives a year and month with no separator, used when a month is chosen.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM");
    /**
     * Gives a full year-month-day value, used for "today".
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * From the intent extra, defaulting to 0; getType sends "0" for 0 and "1" for any other value.
     */
    private int type;
    /**
     * Set once in onCreate and never updated, so the year and today's date come from when the
     * screen was opened.
     */
    private Calendar calendar;
    /**
     * 0 means today and 1 to 12 mean a month; this matches the dialog positions.
     */
    private int month;

    @BindView(R.id.tv_toolbar_title)
    TextView mTv_toolbar_title;
    @BindView(R.id.refresh_view)
    RefreshListView mRefreshView;
    @BindView(R.id.tv_coast)
    TextView mTv_coast;
    private InsideStatisticDockListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new StatisticDockListPresenter();//实例化Presenter
        presenter.attachView(this);//将View层和Presenter层进行关联

        type = getIntent().getIntExtra("type", 0);

        calendar = Calendar.getInstance();

        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setLoadMoreEnable(false);//取消上拉加载

        // The total shows 0 until the first reply arrives.
        mTv_coast.setText(getResources().getString(R.string.stat_total_coast, "0"));
        listAdapter = new InsideStatisticDockListAdapter(this);
        mRefreshView.setAdapter(listAdapter);

        // Posting defers the first selection until after onCreate returns, through the view's
        // message queue.
        mTv_coast.post(new TodayRunnable(this));//首次打开显示今日
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inside_statistic_dock_list;
    }

    /**
     * Built on first use and reused; dismissed in onDestroy.
     */
    private AlertDialog monthDialog = null;

    private void showMonthDialog() {
        if (monthDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择时间");
            List<Map<String, String>> months = new ArrayList<>();
            Map<String, String> today = new HashMap<>();
            // Position 0 is today and positions 1 to 12 are the months, so the clicked position
            // can be used directly as the month value.
            today.put("month", "今日");
            months.add(today);
            for (int i = 1; i <= 12; i++) {
                Map<String, String> month = new HashMap<>();
                month.put("month", i + "月");
                months.add(month);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(this, months, R.layout.item_select_month, new String[]{"month"}, new int[]{R.id.tv_month});
            builder.setAdapter(simpleAdapter, new MonthSelectListener(this));
            monthDialog = builder.create();
        }

        monthDialog.show();
    }

    @OnClick(R.id.tv_toolbar_title)
    public void actionSelectMonth(View view) {
        showMonthDialog();
    }

    /**
     * Example: position 3 sets the title to the year plus "3月" and month to 3, so the request
     * sends the year with "03" and isToday "0".
     */
    final void selectMonth(int position) {
        if (position == 0) {
            mTv_toolbar_title.setText("今日");
        } else {
            mTv_toolbar_title.setText(String.format(titleFormat, calendar.get(Calendar.YEAR), position));
        }
        // Must be set before fetchList, because the presenter reads it through getDateParam and
        // isToday while building the request.
        this.month = position;

        mRefreshView.showLoadingView();
        presenter.fetchList();
    }

    @Override
    public String isToday() {
        if (month == 0) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public void onRefresh() {
        presenter.fetchList();
    }

    @Override
    public String getType() {
        if (type == 0) {
            return "0";
        } else {
            return "1";
        }
    }

    @Override
    public String getDateParam() {
        // Delegates to formatDate; month 0 gives today's date, any other value gives the year and
        // month.
        return formatDate(calendar.get(Calendar.YEAR), month);
    }

    @Override
    public void showStatistic(String totalPay, List<InsideStatisticDockEntityItemBean> list) {
        mTv_coast.setText(getResources().getString(R.string.stat_total_coast, totalPay));
        // A null list leaves the existing rows and the empty view as they are; only the total is
        // updated.
        if (list != null) {
            mRefreshView.hideEmptyView();
            listAdapter.setItems(list);
        }
    }

    @Override
    public void showEmpty() {
        mRefreshView.setRefreshing(false);
        mRefreshView.setLoadMore(false);
        mRefreshView.hideLoadingView();

        dismissLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Shows the list's empty view with no text; the subscriber calls it on failure and on an
        // "unsuccess" reply.
        mRefreshView.showEmptyView("");
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window is not left
        // attached.
        Dialog dialog = this.monthDialog;
        if (dialog != null) {
            dialog.dismiss();
            monthDialog = null;
        }
        presenter.detachView();//解绑Presenter层和View层
        presenter = null;

        mTv_toolbar_title = null;
        mRefreshView = null;
        mTv_coast = null;
        listAdapter = null;
        monthFormat = null;
        dayFormat = null;

        super.onDestroy();
    }

    private String formatDate(int year, int month) {
        if (month == 0) {
            return dayFormat.format(calendar.getTime());
        } else {
            // Calendar months are zero-based, so month 11 becomes 10 here; the first day of that
            // month formats as the year followed by "11".
            GregorianCalendar gregorianCalendar = new GregorianCalendar(year, month - 1, 1);
            return monthFormat.format(gregorianCalendar.getTime());
        }
    }

    //-------------------- 界面跳转 ---------------------------//
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, InsideStatisticDockListActivity.class);
        // Read back in onCreate as the type, with a default of 0.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
