/*
 * Shows the selling product list with pull-to-refresh and load-more, two type filters chosen from
 * one popup, and per-item actions for collecting, adding to cart and calling service. A
 * SellingPresenter created in onActivityCreated runs the requests, and its result subscribers
 * reach back through the ProductSellingView methods here. The chosen filters are held as id
 * strings behind getProductTypeId and getDockTypeId. What onActivityCreated creates, including a
 * receiver for the local login broadcast, is released in onDestroyView.
 */
package com.pritanix.zjdl.ui.main.product.selling;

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
import com.pritanix.zjdl.adapter.ProductSellingListAdapter;
import com.pritanix.zjdl.adapter.ProductTypeListAdapter;
import com.pritanix.zjdl.bean.ProductItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.callback.ProductActionListener;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.dialog.ProductTypePopup;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.base.BaseFragment;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductSellingFragment extends BaseFragment
        implements MyRefreshLayout.OnLoadMoreListener, MyRefreshLayout.OnRefreshListener,
        ProductTypeListAdapter.OnTypeSelectedListener, ProductSellingView, ProductActionListener {
    @BindView(R.id.fragment_productselling_types_0)
    TextView mTv_typeDock;
    @BindView(R.id.fragment_productselling_types_1)
    TextView mTv_typeProduct;
    @BindView(R.id.fragment_productselling_mylistview)
    RefreshListView mListView;

    private ProductSellingListAdapter listAdapter;

    @BindView(R.id.fragment_productselling_ll_type)
    LinearLayout mLl_type;

    private ProductTypePopup typeDialog;

    /**
     * These lists are owned here and refilled in place by setProductTypes and setDockTypes; a null
     * input leaves them empty, not null.
     */
    private List<TypeItemBean> productTypes = new ArrayList<>();
    private List<TypeItemBean> dockTypes = new ArrayList<>();
    /**
     * They start empty and are only set through String.valueOf, so they are never null and the
     * equals checks in onTypeSelected can always run.
     */
    private String productTypeId = "";
    private String dockTypeId = "";

    private SellingPresenter presenter;

    private LocalBroadcastManager broadcastManager;
    private LoginReceiver loginReceiver;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_productselling_content;
    }


    @Override
    public void initViews(View rootView) {

        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.fragment_productselling_types_1,R.id.fragment_productselling_types_0})
    public void actionSelectType(View v) {
        // The popup is built once, with the product types and then the dock types. Lists fetched
        // later reach it through setProductTypes/setDockTypes.
        if (typeDialog == null) {
            typeDialog = new ProductTypePopup(getActivity());
            typeDialog.setOnTypeSelectListener(this);
            typeDialog.setTypes(productTypes);
            typeDialog.addTypes(dockTypes);
        }
        // Tab and popup index are crossed. The dock tab, types_0, selects index 1, the dock list
        // added second. The product tab, types_1, selects index 0, the product list set first.
        // onTypeSelected uses the same order, where 0 means product.
        switch (v.getId()) {
            case R.id.fragment_productselling_types_0:
                typeDialog.setSelectedIndex(1);
                break;
            case R.id.fragment_productselling_types_1:
                typeDialog.setSelectedIndex(0);
                break;
        }

        // A tap while the popup is already open only changes its selected index.
        if (!typeDialog.isShowing()) {
            int[] ls = new int[2];
            mListView.getLocationInWindow(ls);
            typeDialog.showAsDropDown(mLl_type);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("com.pritanix.zjdl.ACTION_LOGIN");
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        loginReceiver = new LoginReceiver();
        broadcastManager.registerReceiver(loginReceiver,intentFilter);
        // The adapter and presenter must exist before the loads below, because the results come
        // back through showProducts, which uses both.
        listAdapter = new ProductSellingListAdapter(getActivity());
        listAdapter.setListener(this);
        mListView.setAdapter(listAdapter);
        presenter = new SellingPresenter();
        presenter.attachView(this);
        mListView.showLoadingView();
        presenter.loadProducts(false);
        presenter.fetchProductTypes();
        presenter.fetchDockTypes();
    }

    @Override
    public void onDestroyView() {
        mTv_typeProduct = null;
        mTv_typeDock = null;
        mListView = null;
        listAdapter.setListener(null);
        listAdapter = null;
        mLl_type = null;
        presenter.detachView();
        presenter = null;
        if (typeDialog != null) {
            typeDialog.dismiss();
            typeDialog = null;
        }
        // This matches the registration in onActivityCreated. The receiver touches mListView and
        // presenter, which are null after this method.
        broadcastManager.unregisterReceiver(loginReceiver);
        loginReceiver = null;
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        presenter.loadProducts(true);
        LogUtil.log("ttt","----onLoadMore----");
    }

    @Override
    public void onRefresh() {
        // Load-more is switched back on, because showProducts switches it off once the last page
        // is reached.
        mListView.setLoadMoreEnable(true);
        presenter.loadProducts(false);
    }

    @Override
    public void setProductTypes(List<TypeItemBean> types) {
        productTypes.clear();
        if (types != null) productTypes.addAll(types);
        if (typeDialog != null) typeDialog.setTypes(productTypes);
    }

    @Override
    public void setDockTypes(List<TypeItemBean> types) {
        dockTypes.clear();
        if (types != null) dockTypes.addAll(types);
        if (typeDialog != null) typeDialog.addTypes(dockTypes);
    }

    @Override
    public String getProductTypeId() {
        return this.productTypeId;
    }

    @Override
    public String getDockTypeId() {
        return dockTypeId;
    }

    @Override
    public void refreshProducts() {
        // Called after a successful add to cart; only the count is reloaded, not the list.
        presenter.loadCollectNum();
    }

    @Override
    public void showProducts(List<ProductItemBean> products) {
        // Page 1 replaces the items and hides the empty view, while later pages append. Either
        // way, load-more stays on until the presenter reports the last page.
        if (presenter.getCurrentPage() == 1) {
            mListView.hideEmptyView();
            listAdapter.replaceItems(products);
            if (presenter.isLastPage()) {
                mListView.setLoadMoreEnable(false);
            } else {
                mListView.setLoadMoreEnable(true);
            }
        } else {
            listAdapter.appendItems(products);
            if (presenter.isLastPage()) {
                mListView.setLoadMoreEnable(false);
            } else {
                mListView.setLoadMoreEnable(true);
            }
        }

    }

    @Override
    public void onTypeSelected(int which, String selected, String selectedId) {
        // Picking the id that is already active returns early, leaving the popup open and the list
        // untouched. Otherwise the tab shows the chosen label and is marked selected only for a
        // non-empty id. The id is stored, and the list reloads from page 1 with the loading view
        // shown.
        if (which == 0) {
            if (this.productTypeId.equals(selectedId)) return;
            if (TextUtils.isEmpty(selectedId)) {
                mTv_typeProduct.setSelected(false);
            } else {
                mTv_typeProduct.setSelected(true);
            }
            mTv_typeProduct.setText(selected);
            setProductTypeId(selectedId);
        }else {
            if (this.dockTypeId.equals(selectedId)) return;
            if (TextUtils.isEmpty(selectedId)) {
                mTv_typeDock.setSelected(false);
            } else {
                mTv_typeDock.setSelected(true);
            }
            mTv_typeDock.setText(selected);
            setDockTypeId(selectedId);
        }
        presenter.loadProducts(false);
        typeDialog.dismiss();
        mListView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Used when page 1 fails: the list shows its empty view with blank text in place of the
        // loading view.
        mListView.showEmptyView("");
    }

    @Override
    public void showEmpty() {
        // Stops the loading view, the load-more footer and the pull-to-refresh spinner together.
        mListView.hideLoadingView();
        mListView.setLoadMore(false);
        mListView.setRefreshing(false);
    }

    public void setDockTypeId(String dockTypeId) {
        // String.valueOf turns a null id into "null". For example, onTypeSelected with a null
        // selectedId leaves the tab unselected but stores "null".
        this.dockTypeId = String.valueOf(dockTypeId);
    }


    public void setProductTypeId(String productTypeId) {
        this.productTypeId = String.valueOf(productTypeId);
    }

    /**
     * The host activity must be a BaseAppCompatActivity, or the cast fails.
     */
    @Override
    public void onCallPhone(int position, ProductItemBean bean) {
        ((BaseAppCompatActivity)getActivity()).actionContactServer(null);
    }

    @Override
    public void onCollectChanged(int position, ProductItemBean bean) {
        if (TextUtils.isEmpty(bean.getCollect()) || "0".equals(bean.getCollect())) {
            //加入收藏
            presenter.removeCollect(bean.getId());
        } else {
            //取消收藏
            presenter.collectProduct(bean.getId());
        }
    }

    @Override
    public void onAddToCart(int position, ProductItemBean bean) {
        // The loading view stays up until AddToCartCallback calls showEmpty, which it does on
        // success, failure and error.
        mListView.showLoadingView();
        presenter.addToCart(bean.getId());
    }

    /**
     * The host must be a MainActivity for this cast; CollectNumCallback supplies the number shown
     * as the cart count.
     */
    @Override
    public void showMessage(String message) {
        ((MainActivity) getActivity()).setShopcarNum(message);
    }

    /**
     * Inner class so it can reach the fragment's list and presenter; a login broadcast shows the
     * loading view and reloads from page 1.
     */
    class LoginReceiver extends  BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.pritanix.zjdl.ACTION_LOGIN".equals(intent.getAction())) {
                mListView.showLoadingView();
                presenter.loadProducts(false);
            }
        }
    }
}
