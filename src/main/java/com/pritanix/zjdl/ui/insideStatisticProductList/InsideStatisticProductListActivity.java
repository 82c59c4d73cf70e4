/*
 * Shows a month's product statistics as a list with a total figure, acting as the view for
 * ProductListPresenter. onCreate picks the current month and wires the refresh list and adapter.
 * It then posts an InitialLoadRunnable to the total text view, so the first load runs after
 * onCreate returns. Pull-to-refresh and month choices from the dialog call presenter.loadProducts
 * again. The presenter reads the month back through getYearMonth, and results arrive through
 * showProducts, hideLoading and showEmpty. The year always comes from the calendar taken at
 * creation; only the month changes.
 */
package com.pritanix.zjdl.ui.insideStatisticProductList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.InsideStatisticProductListAdapter;
import com.pritanix.zjdl.bean.InsideStatisticProductEntityItemBean;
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
 * 项目汇总
 */

public class InsideStatisticProductListActivity extends BaseAppCompatActivity implements MyRefreshLayout.OnRefreshListener, ProductListView {

    @BindView(R.id.tv_toolbar_title)
    TextView mTv_toolbar_title;
    @BindView(R.id.refresh_lv)
    RefreshListView mRefreshView;
    @BindView(R.id.tv_coast)
    TextView mTv_coast;

    private InsideStatisticProductListAdapter adapter;
    /**
     * Pattern yyyyMM gives four year digits then two month digits; a Calendar month index of 2
     * becomes "03" because Calendar months start at 0.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM");
    /**
     * Zero-based month index as Calendar uses it (0 to 11), set from the current month in onCreate
     * and from the dialog row index in MonthSelectListener.
     */
    int selectedMonth;
    /**
     * Filled with the year and the one-based month, so index 2 shows as 3.
     */
    String monthTitleFormat = "%s年%s月";
    /**
     * Built on first use and reused for later taps; dismissed and cleared in onDestroy.
     */
    private AlertDialog monthDialog;
    /**
     * Taken once in onCreate; only its year is read afterwards, so every request and title uses
     * the year at creation.
     */
    Calendar calendar;
    ProductListPresenter presenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InsideStatisticProductListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public String getYearMonth() {
        // Called by the presenter while building a request; combines the creation-time year with
        // the selected month index.
        int year = calendar.get(Calendar.YEAR);
        return formatYearMonth(year, selectedMonth);
    }

    private String formatYearMonth(int year, int month) {
        // Builds the first day of that month and formats it, so year Y with month index 11 gives Y
        // followed by "12".
        GregorianCalendar calendar = new GregorianCalendar(year, month, 1);
        return monthFormat.format(calendar.getTime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before the initial load is posted, since loadProducts reads
        // this view through it.
        presenter = new ProductListPresenter();
        presenter.attachView(this);
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 in the title below.
        selectedMonth = calendar.get(Calendar.MONTH);

        mTv_toolbar_title.setText(String.format(monthTitleFormat, calendar.get(Calendar.YEAR), selectedMonth + 1));
        mRefreshView.setOnRefreshListener(this);
        // Only pull-to-refresh and month changes trigger reloads; paging is off.
        mRefreshView.setLoadMoreEnable(false);

        // Shows a zero total until the first response arrives.
        mTv_coast.setText(getResources().getString(R.string.inside_statistic_coast_money, "0"));

        adapter = new InsideStatisticProductListAdapter(this);
        mRefreshView.setAdapter(adapter);

        // Posting defers the loading view and the request until after onCreate has finished.
        mTv_coast.post(new InitialLoadRunnable(this));
    }

    @OnClick(R.id.tv_toolbar_title)
    public void actionSelectMonth(View view) {
        showMonthDialog();
    }

    private void showMonthDialog() {
        // Built once, so the twelve rows and the listener are created only on the first tap.
        if (monthDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择月份");

            List<Map<String, String>> monthMaps = new ArrayList<>();
            // Rows are labelled 1 to 12; the clicked row's index, 0 to 11, is the zero-based month
            // MonthSelectListener stores.
            for (int i = 1; i <= 12; i++) {
                Map<String, String> monthMap = new HashMap<>();
                monthMap.put("month", i + "月");
                monthMaps.add(monthMap);
            }

            builder.setAdapter(new SimpleAdapter(
                            this,
                            monthMaps,
                            R.layout.item_dialog_text,
                            new String[]{"month"},
                            new int[]{R.id.tv}),
                    new MonthSelectListener(this));
            monthDialog = builder.create();
        }
        monthDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inside_statistic_product_list;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before release so the dialog does not outlive the window; the presenter is
        // then detached and view references dropped before super.onDestroy.
        if (monthDialog != null) {
            monthDialog.dismiss();
            monthDialog = null;
        }
        presenter.detachView();
        presenter = null;
        mTv_toolbar_title = null;
        mRefreshView = null;
        mTv_coast = null;
        adapter = null;
        monthFormat = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.loadProducts();
    }

    @Override
    public void hideLoading() {
        // Replaces the loading indicator with the list's empty view and an empty message; reached
        // on an "unsuccess" response and on errors.
        mRefreshView.showEmptyView("");
    }

    @Override
    public void showProducts(String coastMoney, List<InsideStatisticProductEntityItemBean> products) {
        // The total text is updated even when products is null; the empty view and adapter change
        // only for a non-null list.
        mTv_coast.setText(getResources().getString(R.string.inside_statistic_coast_money, coastMoney));
        if (products != null) {
            mRefreshView.hideEmptyView();
            adapter.setItems(products);
        }
    }

    @Override
    public void showEmpty() {
        // Called at the end of every response and on errors: stops the refresh and load-more
        // indicators, hides the loading view and dismisses any loading dialog, whether or not data
        // arrived.
        mRefreshView.setRefreshing(false);
        mRefreshView.setLoadMore(false);
        mRefreshView.hideLoadingView();

        dismissLoadingDialog();
    }
}
