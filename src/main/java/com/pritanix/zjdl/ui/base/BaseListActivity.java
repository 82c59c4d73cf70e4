/*
 * Activity shell around a BaseListFragment placed in fl_list_fragment of activity_base_list.
 * onCreate reuses a fragment the fragment manager already holds or adds a new one. Most public
 * methods forward straight to that fragment, which stores values that arrive before its views
 * exist and applies them in onActivityCreated. The toolbar title and right action image are bound
 * from the activity layout.
 */
package com.pritanix.zjdl.ui.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.PagedListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;

public class BaseListActivity extends BaseAppCompatActivity implements PagedListView {

    /**
     * Assigned in onCreate and cleared in onDestroy; every forwarding method dereferences it.
     */
    public BaseListFragment listFragment;

    @BindView(R.id.tv_toolbar_title)
    TextView mTv_toolbar_title;

    @BindView(R.id.iv_rightAction)
    ImageView mIv_rightAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    public void hideListLoading() {
        listFragment.hideLoadingProgress();
    }

    public void showListLoading() {
        listFragment.showLoadingProgress();
    }

    public void setToolbarTitle(String title) {
        mTv_toolbar_title.setText(title);
    }

    /**
     * Only hides the action with INVISIBLE; passing true leaves the visibility as it is.
     */
    public void setRightActionVisible(boolean visible) {
        if (!visible) {
            mIv_rightAction.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightActionListener(View.OnClickListener clickListener) {
        mIv_rightAction.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up first, so a fragment the manager restored after recreation is reused instead
        // of adding a second one to the same container.
        listFragment = (BaseListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_list_fragment);
        if (listFragment == null) {
            listFragment = new BaseListFragment();
            // commit runs later, so right after onCreate the fragment has no views yet;
            // setAdapter, setPadding, addItemDecoration, setBackgroundColor and the two listener
            // setters keep their values until onActivityCreated.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_list_fragment, listFragment)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        listFragment = null;
        mIv_rightAction=null;
        mTv_toolbar_title=null;
        super.onDestroy();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        listFragment.addItemDecoration(itemDecoration);
    }

    public void setBackgroundColor(int color) {
        listFragment.setBackgroundColor(color);
    }

    /**
     * Forwarded without buffering, so this needs the fragment's views to exist already.
     */
    public void setRefreshing(boolean isRefreshing) {
        listFragment.setRefreshing(isRefreshing);
    }

    public void setOnRefreshListener(MyRefreshLayout.OnRefreshListener refreshListener) {
        listFragment.setOnRefreshListener(refreshListener);
    }

    public void setOnLoadMoreListener(MyRefreshLayout.OnLoadMoreListener loadMoreListener) {
        listFragment.setOnLoadMoreListener(loadMoreListener);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        listFragment.setAdapter(adapter);
    }

    public void setLoadMore(boolean loadMore) {
        listFragment.setLoadMore(loadMore);
    }

    public void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        listFragment.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void setLoadMoreEnabled(boolean isLoadMoreEnabled) {
        listFragment.setLoadMoreEnabled(isLoadMoreEnabled);
    }
}
