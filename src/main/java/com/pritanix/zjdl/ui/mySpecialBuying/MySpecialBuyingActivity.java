/*
 * Shows a paged list of the user's special-buying items, with pull-to-refresh and load-more.
 * onCreate and onRefresh ask the presenter for page 1, and onLoadMore asks for the next page.
 * SpecialBuyingObserver then calls showItems with the page and showEmpty to stop every loading
 * indicator. A RESULT_OK return with request code 9996 reloads from page 1.
 */
package com.pritanix.zjdl.ui.mySpecialBuying;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.MySpecialbuyingListAdapter;
import com.pritanix.zjdl.bean.SpecialBuyingItemBean;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.editSpecialBuying.EditSpecialBuyingActivity;

import java.util.List;

public class MySpecialBuyingActivity extends BaseAppCompatActivity implements SpecialBuyingView,
        MyRefreshLayout.OnLoadMoreListener, MyRefreshLayout.OnRefreshListener {
    @BindView(R.id.listview)
    RefreshListView mListView;
    @BindView(R.id.iv_edit)
    ImageView mIv_edit;
    private MySpecialbuyingListAdapter adapter;

    /**
     * Holds currentPage and totalPages; showItems reads them to decide between replace and append.
     */
    private SpecialBuyingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_special_buying;
    }


    @Override
    public void showItems(List<SpecialBuyingItemBean> datas) {
        // Page 1 replaces the list, and later pages append to it. For example, loading page 2 adds
        // its items after page 1's.
        if(presenter.getCurrentPage()==1){
            adapter.setItems(datas);
        }else {
            adapter.addItems(datas);
        }
        // Load-more turns off once the presenter reports the last page, which the observer set
        // from totalPages before calling here.
        if(presenter.isLastPage()){
            mListView.setLoadMoreEnable(false);
        }else {
            mListView.setLoadMoreEnable(true);
        }
    }


    @Override
    public void showEmpty() {
        // Called after every response and every error. It clears the first-load view and both the
        // refresh and load-more indicators.
        mListView.hideLoadingView();
        mListView.setRefreshing(false);
        mListView.setLoadMore(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==9996){
            onRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=new SpecialBuyingPresenter();
        presenter.attachView(this);


        mListView.setOnLoadMoreListener(this);
        mListView.setOnRefreshListener(this);
        adapter=new MySpecialbuyingListAdapter(this);

        mListView.setAdapter(adapter);
        // The loading view stays up until the first response reaches showEmpty.
        mListView.showLoadingView();
        presenter.loadPage(false);
    }

    @OnClick(R.id.iv_edit)
    public void actionEdit(View v){
        // The edit screen is opened from here, and onActivityResult reloads the list when a result
        // comes back.
        EditSpecialBuyingActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        mListView.removeAllViews();
        mListView=null;
        adapter=null;
        mIv_edit=null;
        // The presenter is detached after the views are cleared and before the field is set to
        // null.
        presenter.detachView();
        presenter=null;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled because an earlier last page may have turned it off; showItems
        // sets it again from the new totals.
        mListView.setLoadMoreEnable(true);
        presenter.loadPage(false);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the presenter's current one.
        presenter.loadPage(true);
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,MySpecialBuyingActivity.class));
    }

}
