/*
 * One wallet tab: a refreshable list of entries above a total line. Its type argument sets the
 * text colour, the adapter mode and the type string sent to the server. Pull-to-refresh reloads
 * page 1 and load-more asks for the next page. showItems replaces the items on page 1 and appends
 * them on later pages, based on the presenter's current page.
 */
package com.pritanix.zjdl.ui.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.WalletListAdapter;
import com.pritanix.zjdl.bean.WalletItemBean;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.ui.base.BaseFragment;

import java.util.List;

public class WalletPagerFragment extends BaseFragment implements WalletView, MyRefreshLayout.OnLoadMoreListener, MyRefreshLayout.OnRefreshListener {

    @BindView(R.id.mListView)
    RefreshListView mListView;
    @BindView(R.id.mTv_total)
    TextView mTv_total;

    private WalletListAdapter listAdapter;
    private WalletListPresenter presenter;
    private int type;

    /**
     * The type travels in the arguments Bundle, so it survives when the fragment is recreated.
     */
    public static WalletPagerFragment newInstance(int type){
        WalletPagerFragment fragment = new WalletPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        presenter.loadData(true);
    }

    @Override
    public void initViews(View rootView) {
        // Defaults to 1 when no type was given. Type 1 gets the warning colour and adapter mode 1;
        // any other value gets the free colour and mode 2.
        type = getArguments().getInt("type",1);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnRefreshListener(this);
        if(1 == type){
            mTv_total.setTextColor(getResources().getColor(R.color.red_warning));
            listAdapter = new WalletListAdapter(getActivity(), 1);
        }else{
            mTv_total.setTextColor(getResources().getColor(R.color.green_free));
            listAdapter = new WalletListAdapter(getActivity(), 2);
        }
        mListView.setAdapter(listAdapter);
    }

    @Override
    public void showEmpty() {
        mListView.hideLoadingView();
        mListView.setRefreshing(false);
        mListView.setLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_pager;
    }

    @Override
    public String getType() {
        // Type 1 maps to "1" and every other value to "0", for example type 2 sends "0".
        return type == 1 ? "1" : "0";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new WalletListPresenter();
        presenter.attachView(this);
        // The loading view is shown before the first page-1 request.
        mListView.showLoadingView();
        presenter.loadData(false);
    }

    @Override
    public void onDestroyView() {
        mListView.removeAllViews();
        mListView = null;
        mTv_total = null;
        listAdapter = null;
        presenter.detachView();
        presenter = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which showItems may have turned off on the last page.
        mListView.setLoadMoreEnable(true);
        presenter.loadData(false);
    }

    @Override
    public void showItems(List<WalletItemBean> items,double total) {
        // On page 1 the list is replaced and the total is shown as an absolute value, so -25.5
        // appears as 25.5; later pages only append.
        if(presenter.getCurrentPage() == 1){
            listAdapter.replaceItems(items);
            mTv_total.setText(String.format(getResources().getString(R.string.wallet_total),String.valueOf(Math.abs(total))));
        }else{
            listAdapter.appendItems(items);
        }
        // Load-more stays on until the presenter reports the last page.
        if(presenter.isLastPage()){
            mListView.setLoadMoreEnable(false);
        }else{
            mListView.setLoadMoreEnable(true);
        }
    }
}
