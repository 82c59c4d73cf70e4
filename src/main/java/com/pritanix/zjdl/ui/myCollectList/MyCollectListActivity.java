/*
 * Shows the user's collected products as a list that can be refreshed and paged. It creates and
 * attaches CollectListPresenter, sends refresh, load-more and item actions to it, and gets pages
 * and status back through CollectListView. Page 1 replaces the adapter contents and later pages
 * are appended.
 */
package com.pritanix.zjdl.ui.myCollectList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.MyCollectListAdapter;
import com.pritanix.zjdl.bean.CollectItemBean;
import com.pritanix.zjdl.bean.ProductItemBean;
import com.pritanix.zjdl.callback.ProductActionListener;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.ui.base.BaseListActivity;

import java.util.List;

public class MyCollectListActivity extends BaseListActivity implements CollectListView , ProductActionListener, MyRefreshLayout.OnLoadMoreListener
        , MyRefreshLayout.OnRefreshListener {
    private CollectListPresenter presenter;
    private MyCollectListAdapter adapter;


    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, MyCollectListActivity.class);

        mContext.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        presenter.loadPage(true);
    }

    @Override
    public void onCallPhone(int position, ProductItemBean item) {
        // Runs the same contact action as the toolbar button, but with no view.
        actionContactServer(null);
    }

    @Override
    public void showList(List<CollectItemBean> data) {
        // loadPage set the page number before sending the request, so 1 here means a first load or
        // a refresh.
        if (presenter.getCurrentPage() == 1) {
            adapter.replaceItems(data);
        } else {
            adapter.addItems(data);
        }
        if (presenter.isLastPage()) {
            setLoadMoreEnabled(false);
        } else {
            setLoadMoreEnabled(true);
        }
    }

    @Override
    public void showEmpty() {
        // Each callback calls this after every response or error, so it clears all three progress
        // states, whichever one was started.
        hideListLoading();
        setRefreshing(false);
        setLoadMore(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new CollectListPresenter();
        // Attached before the first loadPage because the callbacks reach this screen through
        // presenter.view.
        presenter.attachView(this);

        setToolbarTitle(getResources().getString(R.string.txt_my_collect));
        // 10dp of top padding converted to pixels; for example, a density of 3.0 gives 30.
        setPadding(0, (int) (getResources().getDisplayMetrics().density * 10.0F), 0, 0);
        setRightActionListener(new ContactServerClickListener(this));
        setOnLoadMoreListener(this);
        setOnRefreshListener(this);

        adapter = new MyCollectListAdapter(this);
        adapter.setListener(this);
        setAdapter(adapter);

        showListLoading();
        presenter.loadPage(false);
    }

    @Override
    protected void onDestroy() {
        // Removes the adapter's reference back to this activity before the presenter is detached.
        adapter.setListener(null);
        adapter = null;

        presenter.detachView();
        presenter = null;

        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Reaching a last page turned load-more off, so starting again from page 1 has to turn it
        // back on.
        setLoadMoreEnabled(true);

        presenter.loadPage(false);
    }

    @Override
    public void onCollectChanged(int position, ProductItemBean item) {
        presenter.removeCollect(item.getId());
    }

    @Override
    public void onAddToCart(int position, ProductItemBean item) {
        // showEmpty hides this spinner once AddToCartCallback gets a result or an error.
        showListLoading();
        presenter.addToCart(item.getId());
    }

    @Override
    public void showAddedToCart() {
    }

}
