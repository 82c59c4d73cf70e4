/*
 * List screen fragment holding a MyRefreshLayout, a vertical RecyclerView, a progress bar and a
 * clickable empty view. Setup can arrive before onCreateView binds the views, because
 * BaseListActivity forwards calls right after adding the fragment, so most setters store their
 * value and onActivityCreated applies whatever was stored. Showing and hiding the empty view goes
 * through the handler as ShowEmptyTask and HideEmptyTask. By default the fragment is its own
 * refresh and load-more listener, and both defaults only stop their indicator.
 */
package com.pritanix.zjdl.ui.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.PagedListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;

public class BaseListFragment extends BaseFragment implements PagedListView,
        MyRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    public MyRefreshLayout mRefreshLayout;

    @BindView(R.id.recycle_nodes)
    RecyclerView mRecyclerView;

    @BindView(R.id.pb_loading)
    ProgressBar mPb_loading;

    @BindView(R.id.v_empty)
    View mV_empty;

    @BindView(R.id.tv_empty)
    TextView mTv_empty;

    // Values set before the views are bound are kept here and applied in onActivityCreated
    private int backgroundColor = -1;

    /**
     * All four zero means no padding was stored, so onActivityCreated leaves the layout's own
     * padding.
     */
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    private RecyclerView.Adapter adapter;
    private RecyclerView.ItemDecoration itemDecoration;

    private MyRefreshLayout.OnRefreshListener refreshListener;
    private MyRefreshLayout.OnLoadMoreListener loadMoreListener;

    /**
     * Set when showLoadingProgress runs before the progress bar is bound; onActivityCreated shows
     * the bar and resets the flag.
     */
    private boolean pendingLoading;

    @Override
    public void onLoadMore() {
        // Default only stops the load-more indicator.
        mRefreshLayout.setLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initViews(View view) {
        // This fragment is the listener until setOnRefreshListener or setOnLoadMoreListener
        // replaces it.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts disabled; setLoadMoreEnabled turns it on.
        mRefreshLayout.setLoadMoreEnable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mV_empty.setOnClickListener(this);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        if (mRecyclerView != null) {
            mRecyclerView.setBackgroundColor(backgroundColor);
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        mRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * Posted, so the view change runs on the handler's thread; a null or empty msg keeps the
     * current text.
     */
    public void showEmpty(String msg) {
        handler.post(new ShowEmptyTask(this,msg));
    }

    public void hideEmpty() {
        handler.post(new HideEmptyTask(this));
    }

    public void hideLoadingProgress() {
        mPb_loading.setVisibility(View.INVISIBLE);
    }

    public void showLoadingProgress() {
        if (mPb_loading == null) {
            pendingLoading = true;
        } else {
            mPb_loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // By this point onCreateView has bound the views, so each stored value is applied if it
        // was set.
        super.onActivityCreated(savedInstanceState);
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
        }

        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }

        if (paddingLeft != 0 || paddingBottom != 0 || paddingRight != 0 || paddingTop != 0) {
            mRecyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        if (backgroundColor != -1) {
            mRecyclerView.setBackgroundColor(backgroundColor);
        }

        if (pendingLoading) {
            mPb_loading.setVisibility(View.VISIBLE);
            pendingLoading = false;
        }

        if (refreshListener != null) {
            mRefreshLayout.setOnRefreshListener(refreshListener);
        }

        if (loadMoreListener != null) {
            mRefreshLayout.setOnLoadMoreListener(loadMoreListener);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap on the empty view shows progress and calls this fragment's own onRefresh, not a
        // listener set through setOnRefreshListener.
        if (R.id.v_empty == v.getId()) {
            showLoadingProgress();
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Drops a stored adapter that was never attached.
        adapter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter and clearing the recycled pool frees item views along with the
        // view; after the fields are nulled, the buffered setters store values instead of touching
        // views.
        mRecyclerView.setAdapter(null);
        if (mRecyclerView.getRecycledViewPool() != null) {
            mRecyclerView.getRecycledViewPool().clear();
        }

        mRecyclerView = null;
        mRefreshLayout = null;
        mV_empty = null;
        mTv_empty = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    public void setLoadMoreEnabled(boolean isLoadMoreEnabled) {
        mRefreshLayout.setLoadMoreEnable(isLoadMoreEnabled);
    }

    public void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        if (mRecyclerView != null) {
            mRecyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        if (mRecyclerView != null) {
            this.mRecyclerView.addItemDecoration(this.itemDecoration);
        }
    }

    public void setOnRefreshListener(MyRefreshLayout.OnRefreshListener refreshListener) {
        // With a bound layout the listener goes straight onto it and is not stored, so a recreated
        // view gets this fragment as listener again from initViews.
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(refreshListener);
        } else {
            this.refreshListener = refreshListener;
        }

    }

    public void setOnLoadMoreListener(MyRefreshLayout.OnLoadMoreListener loadMoreListener) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnLoadMoreListener(loadMoreListener);
        } else {
            this.loadMoreListener = loadMoreListener;
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Same pattern: an adapter set while the view exists is not stored, so it is not
        // reattached to a recreated view.
        if (mRecyclerView != null) {
            this.mRecyclerView.setAdapter(adapter);
        } else {
            this.adapter = adapter;
        }

    }

    public void setLoadMore(boolean loadMore) {
        mRefreshLayout.setLoadMore(loadMore);
    }
}
