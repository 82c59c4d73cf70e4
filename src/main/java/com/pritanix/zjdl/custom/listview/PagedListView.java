/*
 * Declares the controls a paged list exposes: its adapter, the spinner states for refreshing and
 * loading more, and the listeners for a pull at the top and a drag at the end. The listener types
 * are those of MyRefreshLayout.
 */
package com.pritanix.zjdl.custom.listview;

import android.support.v7.widget.RecyclerView;

import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;

/**
 * A list screen with pull-to-refresh and load-more (BaseListActivity, BaseListFragment).
 */
public interface PagedListView {

    void setAdapter(RecyclerView.Adapter adapter);

    void setRefreshing(boolean isRefreshing);

    void setLoadMore(boolean loadMore);

    void setLoadMoreEnabled(boolean isLoadMoreEnabled);

    void setOnRefreshListener(MyRefreshLayout.OnRefreshListener refreshListener);

    void setOnLoadMoreListener(MyRefreshLayout.OnLoadMoreListener loadMoreListener);
}
