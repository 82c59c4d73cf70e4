/*
 * Shows one of four leader statistics views as a column chart plus a line chart, chosen by the
 * integer "type" extra. onCreate attaches a presenter and posts the first load. loadByType maps
 * chartType to one presenter request, whose subscriber then calls back into showLoading,
 * showStatistics, hideLoading and showEmpty. The chart controller is built on the first non-empty
 * result, reused for later loads and released in onDestroy.
 */
package com.pritanix.zjdl.ui.insideCharts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.InsideLeaderStatisticInfoBean;
import com.pritanix.zjdl.bean.InsideLeaderStatisticItemBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.insideSearchCustomer.InsideSearchCustomerActivity;
import com.pritanix.zjdl.ui.insideStatisticProductList.InsideStatisticProductListActivity;
import com.pritanix.zjdl.utils.StatisticChartController;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class InsideChartsActivity extends BaseAppCompatActivity implements InsideChartsView {
    private InsideChartsPresenter presenter;

    @BindView(R.id.chart)
    LineChartView mLineChart;

    @BindView(R.id.chart_column)
    ColumnChartView mColumnChart;
    @BindView(R.id.tv_name)
    TextView mTv_name;

    @BindView(R.id.iv_search)
    ImageView mIv_search;

    @BindView(R.id.v_empty)
    LinearLayout mV_empty;

    @BindView(R.id.tv_line_unit)
    TextView mTv_line_unit;

    @BindView(R.id.tv_column_unit)
    TextView mTv_column_unit;

    @BindView(R.id.tv_list)
    TextView mTv_list;

    /**
     * 当前展示的图表类型（0-3），由启动参数 "type" 决定
     */
    private int chartType;
    private StatisticChartController chartRenderer;

    /**
     * Callers should pass 0 to 3, since loadByType has no branch for any other value and would
     * start no request.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, InsideChartsActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_inside_chart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InsideChartsPresenter();
        presenter.attachView(this);
        // A missing extra falls back to 0. Only type 3 reveals the search icon and only type 2
        // reveals the list link.
        chartType = getIntent().getIntExtra("type", 0);
        if (chartType == 3) {
            mIv_search.setVisibility(View.VISIBLE);
        }
        if (chartType == 2) {
            mTv_list.setVisibility(View.VISIBLE);
        }
        // Posting through a view defers the first fetch until after onCreate returns, rather than
        // loading during creation.
        mTv_name.post(new LoadDataRunnable(this));
    }

    /**
     * Package-private so LoadDataRunnable can call it. Tapping the empty panel also reaches this
     * method, which repeats the same request.
     */
    final void loadByType() {
        switch (chartType) {
            case 0:
                presenter.loadStatisticsType0();
                break;
            case 1:
                presenter.loadStatisticsType1();
                break;
            case 2:
                presenter.loadStatisticsType2();
                break;
            case 3:
                presenter.loadStatisticsType3();
                break;
        }
    }

    @OnClick(R.id.v_empty)
    public void actionEmpty(View view) {
        loadByType();
    }

    @OnClick(R.id.tv_list)
    public void actionGoList(View view) {
        InsideStatisticProductListActivity.start(InsideChartsActivity.this);
    }

    @OnClick(R.id.iv_search)
    public void actionSearch(View view) {
        InsideSearchCustomerActivity.start(InsideChartsActivity.this);
    }

    @Override
    protected void onDestroy() {
        mV_empty = null;
        presenter.detachView();
        presenter = null;
        mIv_search = null;
        // The controller holds the chart and text views, so it is released and dropped before
        // super.onDestroy.
        if (chartRenderer != null) {
            chartRenderer.release();
            chartRenderer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Reveals the empty panel and dismisses nothing; subscribers call it on errors and on
     * non-success codes, so the user can tap the panel to reload.
     */
    @Override
    public void hideLoading() {
        mV_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // Dismisses the loading dialog; every subscriber path ends here, whether the request
        // succeeded, returned a failure code or threw.
        dismissLoadingDialog();
    }

    @Override
    public void showStatistics(List<InsideLeaderStatisticInfoBean> infoBeans) {
        // A null or empty list leaves any earlier charts in place and only reveals the empty
        // panel.
        if (infoBeans == null || infoBeans.isEmpty()) {
            mV_empty.setVisibility(View.VISIBLE);
            return;
        }

        mV_empty.setVisibility(View.GONE);
        // Created once, on the first non-empty result, with the chartType known at that moment.
        if(chartRenderer == null ){
            chartRenderer = new StatisticChartController(InsideChartsActivity.this,
                    mLineChart,mColumnChart,mTv_name,mTv_line_unit,mTv_column_unit,chartType);
        }
        chartRenderer.showColumnChart(infoBeans);

        // The line chart uses only the first entry's child statistics. When those are null or
        // empty, an empty list is passed, so showLineChart never receives null from here.
        List<InsideLeaderStatisticItemBean> leaderStatisticItemBeans =  infoBeans.get(0).getChild_statis();
        if(leaderStatisticItemBeans!=null && leaderStatisticItemBeans.size() > 0){
            chartRenderer.showLineChart(leaderStatisticItemBeans);
        }else{
            chartRenderer.showLineChart(new ArrayList<InsideLeaderStatisticItemBean>());
        }
    }
}
