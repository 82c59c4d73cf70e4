/*
 * Builds a FrameLayout of three layers: a MyRefreshLayout holding a vertical RecyclerView, an
 * empty message and a progress bar. Each setter hands on to the refresh layout or the
 * RecyclerView. The empty and loading views are only shown or hidden on request, so the caller
 * decides when the list counts as empty or loading.
 */
package com.pritanix.zjdl.custom.listview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;

/**
 * A vertical list with pull-to-refresh and load-more, an empty view and a centred progress bar
 * over it, built in code (the same pieces as BaseListFragment, as one view).
 */
public class RefreshListView extends FrameLayout {
    private final MyRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView emptyView;
    private final ProgressBar progressBar;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The RecyclerView becomes the refresh layout's scrolling child, since it is the first
        // child there that is not one of its spinners.
        refreshLayout = new MyRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // The layout manager is fixed to a vertical list that is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added first, so the empty view and the progress bar, added later, draw above the list.
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Not clickable, so a pull on an empty list still reaches the refresh layout below
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        // Opaque grey, given in ARGB.
        emptyView.setTextColor(0xFF999999);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyView.setVisibility(GONE);
        // Both overlays are centred on the list and hidden at first.
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        // Gives callers the RecyclerView directly for whatever these setters do not cover.
        return recyclerView;
    }

    public void setOnRefreshListener(MyRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListener(MyRefreshLayout.OnLoadMoreListener listener) {
        refreshLayout.setOnLoadMoreListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void setLoadMore(boolean loadMore) {
        refreshLayout.setLoadMore(loadMore);
    }

    /**
     * Only stops the drag-up gesture; setLoadMore(true) still shows the bottom spinner.
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        refreshLayout.setLoadMoreEnable(loadMoreEnable);
    }

    /**
     * An empty message keeps the text the view already shows.
     */
    public void showEmptyView(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            emptyView.setText(msg);
        }
        emptyView.setVisibility(VISIBLE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(GONE);
    }

    /**
     * Only shows the progress bar: the caller starts the load itself.
     */
    public void showLoadingView() {
        // Leaves the empty view as it is, so a caller that hides neither can have both showing.
        progressBar.setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        progressBar.setVisibility(GONE);
    }
}
