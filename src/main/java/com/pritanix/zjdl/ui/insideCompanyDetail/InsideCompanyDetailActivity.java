/*
 * Shows a paged, pull-to-refresh list of orders for the id passed in the "id" extra, with an
 * optional "title" extra as the heading. The activity owns the list widget and adapter, and
 * InsideCompanyDetailPresenter owns the page counter. Refresh resets to page 1 and load-more asks
 * for the next page. OrderListCallback routes each response to showOrders and then to showEmpty.
 * The first load goes through RefreshRunnable once onCreate has wired up the list.
 */
package com.pritanix.zjdl.ui.insideCompanyDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.InsideCompanyDetailListAdapter;
import com.pritanix.zjdl.bean.InsideOrderItemBean;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

import java.util.List;

public class InsideCompanyDetailActivity extends BaseAppCompatActivity implements
    InsideCompanyDetailView,
    MyRefreshLayout.OnLoadMoreListener,
    MyRefreshLayout.OnRefreshListener {

  @BindView(R.id.hint) RefreshListView mListView;
  @BindView(R.id.tv_title) TextView mTv_title;
  InsideCompanyDetailPresenter presenter;

  private String detailId;
  private InsideCompanyDetailListAdapter listAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new InsideCompanyDetailPresenter();
    presenter.attachView(this);

    if (getIntent().hasExtra("title")) {
      mTv_title.setText(getIntent().getStringExtra("title"));
    }

    detailId = getIntent().getStringExtra("id");

    mListView.setOnRefreshListener(this);
    mListView.setOnLoadMoreListener(this);
    listAdapter = new InsideCompanyDetailListAdapter(this);
    mListView.setAdapter(listAdapter);
    // The loading view is shown before the first request, and the request is posted to the list
    // view's queue so it runs after onCreate returns.
    mListView.showLoadingView();
    mListView.post(new RefreshRunnable(this));
  }

  @Override protected void onDestroy() {
    presenter.detachView();
    presenter = null;
    mTv_title = null;
    mListView.removeAllViews();
    mListView = null;
    listAdapter = null;

    super.onDestroy();
  }

  @Override public void onRefresh() {
    // Re-enabled here because showOrders turns load-more off once the last page has been reached.
    mListView.setLoadMoreEnable(true);
    presenter.loadOrders(false);
  }

  @Override public void onLoadMore() {
    presenter.loadOrders(true);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_inside_company_detail;
  }

  public static void start(Activity activity, String title, String id) {
    Intent intent = new Intent(activity, InsideCompanyDetailActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("id", id);
    activity.startActivity(intent);
  }

  @Override public String getDetailId() {
    return detailId;
  }

  @Override public void showOrders(List<InsideOrderItemBean> list) {
    // Page 1 replaces the adapter contents and hides the empty view, while later pages append.
    // Load-more stays on until the presenter reports the last page.
    if (presenter.getCurrentPage() == 1) {
      mListView.hideEmptyView();
      listAdapter.replaceItems(list);
    } else {
      listAdapter.appendItems(list);
    }
    if (presenter.isLastPage()) {
      mListView.setLoadMoreEnable(false);
    } else {
      mListView.setLoadMoreEnable(true);
    }
  }

  /**
   * Shows the list's empty view with no text. OrderListCallback calls this only when the first
   * page fails or returns an error code.
   */
  @Override public void hideLoading() {
    mListView.showEmptyView("");
  }

  /**
   * Runs after every response, success or failure, to stop the loading dialog, the loading view
   * and both the refresh and load-more indicators.
   */
  @Override public void showEmpty() {
    dismissLoadingDialog();
    mListView.hideLoadingView();
    mListView.setRefreshing(false);
    mListView.setLoadMore(false);
  }
}
