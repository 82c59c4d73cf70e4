/*
 * Fragment showing team-buying offers in a pull-to-refresh, load-more list, with a popup that
 * filters by product type and dock type. onActivityCreated registers a local broadcast receiver,
 * creates and attaches the presenter, then requests page 1 and both type lists. Results come back
 * through the TeamBuyingView methods. The presenter reads productId and dockId on each list load,
 * so changing a filter reloads from page 1. The adapter gets this fragment as its action listener,
 * and onPairResult and onMessage start a join or a cancel. onDestroyView releases the views, the
 * popup, the dialogs, the presenter and the receiver.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.ProductTeambuyingListAdapter;
import com.pritanix.zjdl.adapter.ProductTypeListAdapter;
import com.pritanix.zjdl.bean.TeamBuyingItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.callback.ResultListener;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.dialog.ConfirmDialog;
import com.pritanix.zjdl.dialog.ProductTypePopup;
import com.pritanix.zjdl.dialog.SimpleTipDialog;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamBuyingFragment extends BaseFragment implements MyRefreshLayout.OnLoadMoreListener,
        MyRefreshLayout.OnRefreshListener, ProductTypeListAdapter.OnTypeSelectedListener, TeamBuyingView, ResultListener {
    /**
     * Selected filter ids start empty and are read by the presenter through getProductId and
     * getDockId.
     */
    private String productId = "";
    private String dockId = "";
    private TeamBuyingPresenter presenter;
    private ProductTeambuyingListAdapter teamBuyingAdapter;
    @BindView(R.id.lv_data)
    RefreshListView mListView;
    private ProductTypePopup typePopup;
    private List<TypeItemBean> productTypes = new ArrayList<>();
    private List<TypeItemBean> dockTypes = new ArrayList<>();
    @BindView(R.id.tv_typeProduct)
    TextView mTv_typeProduct;
    @BindView(R.id.tv_typeDock)
    TextView mTv_typeDock;
    @BindView(R.id.ll_type)
    LinearLayout mLl_type;
    private LocalBroadcastManager broadcastManager;
    /**
     * Built eagerly; onDestroyView nulls it and onActivityCreated builds a new one if the view is
     * created again.
     */
    private ChangeReceiver receiver = new ChangeReceiver();
    private ConfirmDialog applyDialog;
    private SimpleTipDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_buying;
    }

    /**
     * Built once, reused on later calls, and dismissed and dropped in onDestroyView.
     */
    private void showProgressDialog(){
        if(progressDialog == null) {
            progressDialog = new SimpleTipDialog(getActivity());
        }
        progressDialog.show();
    }

    /**
     * After a successful cancel, the list is reloaded from page 1 so the cancelled entry's state
     * is refreshed.
     */
    @Override
    public void onTeamBuyingCancelled() {
        showProgressDialog();
        mListView.showLoadingView();
        presenter.loadTeamBuyingList(false);
    }

    @Override
    public void onTeamBuyingApplied() {
        showApplyDialog();
        mListView.showLoadingView();
        presenter.loadTeamBuyingList(false);
    }

    /**
     * A login changes the token the search sends, and a team-buying change broadcast may change
     * the rows, so either one reloads page 1.
     */
    class ChangeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.pritanix.zjdl.ACTION_LOGIN".equals(intent.getAction())
                    || "com.pritanix.zjdl.TEAMBUYING_CHANGE".equals(intent.getAction())) {
                mListView.showLoadingView();
                presenter.loadTeamBuyingList(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadTeamBuyingList(true);
    }

    @OnClick({R.id.tv_typeProduct, R.id.tv_typeDock})
    public void actionSelectType(View v) {
        // Built on the first click from the type lists loaded so far. Product types go in first
        // and dock types are added after, which matches index 0 for product and index 1 for dock
        // below. Later loads reach the popup through onProductTypesLoaded and onDockTypesLoaded.
        if(typePopup == null) {
            typePopup = new ProductTypePopup(getActivity());
            typePopup.setOnTypeSelectListener(this);
            typePopup.setTypes(productTypes);
            typePopup.addTypes(dockTypes);
        }
        switch (v.getId()) {
            case R.id.tv_typeDock:
                typePopup.setSelectedIndex(1);
                break;
            case R.id.tv_typeProduct:
                typePopup.setSelectedIndex(0);
                break;
            default:
                break;
        }
        if(!typePopup.isShowing()) {
            int[] location = new int[2];
            mListView.getLocationInWindow(location);
            typePopup.showAsDropDown(mLl_type);
        }
    }

    /**
     * TeamBuyingListCallback calls this when page 1 fails, so a failed first load shows the empty
     * view with no text.
     */
    @Override
    public void hideLoading() {
        mListView.showEmptyView("");
    }

    @Override
    public void onProductTypesLoaded(List<TypeItemBean> types) {
        // Refilled in place; the popup keeps its own copy, so a built popup is given the new list.
        // A null list just leaves it empty.
        productTypes.clear();
        if(types != null) productTypes.addAll(types);
        if(typePopup != null) typePopup.setTypes(productTypes);
    }

    /**
     * The host activity must be a BaseAppCompatActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onFinished() {
        ((BaseAppCompatActivity)getActivity()).actionContactServer(null);
    }

    /**
     * Starts a cancel; the loading view stays until CancelCallback calls showEmpty.
     */
    @Override
    public void onMessage(String buyId) {
        mListView.showLoadingView();
        presenter.cancelTeamBuying(buyId);
    }

    @Override
    public void initViews(View view) {
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
    }

    private void showApplyDialog(){
        if(applyDialog == null) {
            applyDialog = new ConfirmDialog(getActivity());
        }
        applyDialog.show();
    }

    /**
     * Refresh turns load-more back on, because showTeamBuyingList turns it off on the last page.
     */
    @Override
    public void onRefresh() {
        mListView.setLoadMoreEnable(true);
        presenter.loadTeamBuyingList(false);
    }

    /**
     * Each request callback ends with this call, which clears the loading, load-more and
     * refreshing indicators together.
     */
    @Override
    public void showEmpty() {
        mListView.hideLoadingView();
        mListView.setLoadMore(false);
        mListView.setRefreshing(false);
    }

    // parent 0 is the product type, anything else the dock type
    @Override
    public void onTypeSelected(int parent, String name, String id) {
        // Picking the id already selected returns early, so no request is made. For example,
        // picking product id "5" twice loads only once. An empty id turns the label's selected
        // state off.
        if(parent == 0) {
            if(productId.equals(id)) return;
            if(TextUtils.isEmpty(id)) mTv_typeProduct.setSelected(false);
            else mTv_typeProduct.setSelected(true);
            mTv_typeProduct.setText(name);
            setProductId(id);
        } else {
            if(dockId.equals(id)) return;
            if(TextUtils.isEmpty(id)) mTv_typeDock.setSelected(false);
            else mTv_typeDock.setSelected(true);
            mTv_typeDock.setText(name);
            setDockId(id);
        }
        // The id setter above must run first, because this load reads the new id through the
        // getters.
        presenter.loadTeamBuyingList(false);
        typePopup.dismiss();
        mListView.showLoadingView();
    }

    @Override
    public void onDockTypesLoaded(List<TypeItemBean> types) {
        // Refilled in place, as the product list.
        dockTypes.clear();
        if(types != null) dockTypes.addAll(types);
        if(typePopup != null) typePopup.addTypes(dockTypes);
    }

    @Override
    public void onPairResult(String dockName, String productId) {
        mListView.showLoadingView();
        // Starts a join; ApplyCallback hides the loading view when the reply arrives.
        presenter.applyTeamBuying(dockName, productId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter loginFilter = new IntentFilter("com.pritanix.zjdl.ACTION_LOGIN");
        IntentFilter favFilter = new IntentFilter("com.pritanix.zjdl.TEAMBUYING_CHANGE");
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        if(receiver == null) receiver = new ChangeReceiver();
        // One receiver is registered for both filters, and the single unregisterReceiver in
        // onDestroyView removes both registrations.
        broadcastManager.registerReceiver(receiver, loginFilter);
        broadcastManager.registerReceiver(receiver, favFilter);

        presenter = new TeamBuyingPresenter();
        presenter.attachView(this);

        teamBuyingAdapter = new ProductTeambuyingListAdapter(getActivity());
        teamBuyingAdapter.setActionListener(this);
        mListView.setAdapter(teamBuyingAdapter);
        mListView.showLoadingView();
        // Page 1 and the two type lists are requested only after attachView, because the presenter
        // reads the view to build the search.
        presenter.loadTeamBuyingList(false);
        presenter.fetchProductTypes();
        presenter.fetchDockTypes();
    }

    @Override
    public void onDestroyView() {
        mTv_typeProduct = null;
        mTv_typeDock = null;
        mListView = null;
        mLl_type = null;
        teamBuyingAdapter = null;
        if(typePopup != null) {
            typePopup.dismiss();
            typePopup = null;
        }
        presenter.detachView();
        presenter = null;

        if(applyDialog != null) {
            applyDialog.dismiss();
            applyDialog = null;
        }
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // Pairs with the registrations made in onActivityCreated.
        broadcastManager.unregisterReceiver(receiver);
        receiver = null;
        super.onDestroyView();
    }

    public void setDockId(String dockId) {
        // String.valueOf turns a null id into "null", so the field never holds null and the equals
        // calls in onTypeSelected do not throw.
        this.dockId = String.valueOf(dockId);
    }

    public void setProductId(String productId) {
        this.productId = String.valueOf(productId);
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getDockId() {
        return dockId;
    }

    @Override
    public void showTeamBuyingList(List<TeamBuyingItemBean> data) {
        // Page 1 replaces the adapter's rows and hides the empty view, while later pages append.
        // Load-more stays on until the presenter reports the last page.
        if(presenter.getCurrentPage() == 1) {
            mListView.hideEmptyView();
            teamBuyingAdapter.setItems(data);
        } else {
            teamBuyingAdapter.addItems(data);
        }
        if(presenter.isLastPage()) {
            mListView.setLoadMoreEnable(false);
        } else mListView.setLoadMoreEnable(true);
    }
}
