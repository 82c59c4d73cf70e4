/*
 * Searches customer companies by keyword, shows saved keywords as tappable tags, and lists the
 * results page by page with pull-to-refresh and load-more. The search icon, the keyboard search
 * action and a tag tap all lead to actionSearch. actionSearch stores the keyword and asks the
 * presenter for page 1. The presenter reads the keyword back through getKeyword and returns each
 * page through showSearchResult. After every reply it calls showEmpty to stop the loading
 * indicators. The keyword field must therefore be set before any fetchPage call.
 */
package com.pritanix.zjdl.ui.insideSearchCustomer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.FlowTextTagAdapter;
import com.pritanix.zjdl.adapter.InsideSearchCustomerListAdapter;
import com.pritanix.zjdl.bean.InsideCompanySearchItemBean;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.utils.ToastUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 内部车搜索客户页面
 */
public class InsideSearchCustomerActivity extends BaseAppCompatActivity implements SearchCustomerView, MyRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadMoreListener {

    /**
     * Created in onCreate and dropped in onDestroy; it holds the paging state (current page, last
     * page) that showSearchResult queries.
     */
    private SearchCustomerPresenter presenter;

    @BindView(R.id.edit_search)
    EditText mEdit_search;
    @BindView(R.id.iv_search)
    ImageView mIv_search;
    @BindView(R.id.tv_tips)
    TextView mTv_tips;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.listview)
    RefreshListView mRefreshView;
    private InsideSearchCustomerListAdapter resultAdapter;

    /**
     * Last submitted search term, set only in actionSearch, so refresh and load-more reuse it even
     * if the text box has been edited since.
     */
    private String keyword;
    /**
     * Package-visible so SearchTagClickListener can read the tapped record by its position.
     */
    FlowTextTagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new SearchCustomerPresenter();//实例化Presenter
        presenter.attachView(this);//将View层和Presenter层进行关联

        mRefreshView.setOnLoadMoreListener(this);
        mRefreshView.setOnRefreshListener(this);

        // The keyboard action and tag taps both end in a click on the search icon, so they share
        // the empty check and the loading dialog.
        mEdit_search.setOnEditorActionListener(new SearchEditorActionListener(this));
        mFlowlayout.setOnTagClickListener(new SearchTagClickListener(this));

        //读取搜索历史记录，显示为标签列表
        List<String> sarchRecords = UserSession.getInstance().getSearchRecords();
        tagAdapter = new FlowTextTagAdapter(sarchRecords);
        mFlowlayout.setAdapter(tagAdapter);

        // Starts with an empty keyword; replaceItems passes the real keyword with the first page
        // of results.
        resultAdapter = new InsideSearchCustomerListAdapter(this, "");
        mRefreshView.setAdapter(resultAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inside_search_customer;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();//解绑Presenter层和View层
        presenter = null;
        tagAdapter = null;
        mFlowlayout.removeAllViews();
        mFlowlayout = null;
        mRefreshView = null;
        mTv_tips = null;
        mEdit_search = null;
        mIv_search = null;
        resultAdapter = null;

        super.onDestroy();
    }

    @OnClick(R.id.iv_search)
    public void actionSearch(View view) {
        // Empty text only shows a toast; no request is sent and the previous keyword is kept.
        if (isKeywordEmpty()) return;

        showLoadingDialog();

        // Must come before fetchPage, because the presenter reads the keyword through getKeyword
        // while building the request.
        keyword = mEdit_search.getText().toString();
        presenter.fetchPage(false);
    }

    private boolean isKeywordEmpty() {
        if (TextUtils.isEmpty(mEdit_search.getText().toString())) {
            ToastUtils.showToast(this, "请输入搜索内容!");
            return true;
        }
        return false;
    }

    @Override
    public void showSearchResult(List<InsideCompanySearchItemBean> data) {
        // Page 1 means a new search or a refresh, so the list is replaced; any later page is
        // appended.
        if (presenter.getCurrentPage() == 1) {
            // Runs only for a successful first page, so failed searches are not saved, and
            // refreshing the same keyword saves it again.
            UserSession.getInstance().addSearchRecord(keyword);//添加搜索历史记录
            resultAdapter.replaceItems(data, keyword);

            // The first result switches the screen from the history tags to the result list; later
            // searches skip this because the list is already visible.
            if (mRefreshView.getVisibility() != View.VISIBLE) {
                mFlowlayout.setVisibility(View.INVISIBLE);
                mTv_tips.setText(getResources().getString(R.string.search_tips_2));
                mTv_tips.setTextColor(0xFF232323);

                mRefreshView.setVisibility(View.VISIBLE);
            }
        } else {
            resultAdapter.appendItems(data);
        }

        // Once the presenter reports the last page, load-more is turned off until the next refresh
        // or page-1 result re-enables it.
        if (presenter.isLastPage()) {
            mRefreshView.setLoadMoreEnable(false);
        } else {
            mRefreshView.setLoadMoreEnable(true);
        }
    }

    @Override
    public void showEmpty() {
        // Called after every reply (success, error code or failure) to clear the dialog and every
        // refresh and load indicator.
        dismissLoadingDialog();
        mRefreshView.hideLoadingView();
        mRefreshView.setRefreshing(false);
        mRefreshView.setLoadMore(false);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, so load-more is re-enabled even if the end was reached
        // earlier.
        mRefreshView.setLoadMoreEnable(true);
        presenter.fetchPage(false);
    }

    @Override
    public void onLoadMore() {
        // The presenter increments the page; if the request fails, the subscriber steps it back so
        // the same page is requested next time.
        presenter.fetchPage(true);
    }


    //-------------------- 界面跳转 ---------------------------//

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InsideSearchCustomerActivity.class);
        activity.startActivity(intent);
    }
}
