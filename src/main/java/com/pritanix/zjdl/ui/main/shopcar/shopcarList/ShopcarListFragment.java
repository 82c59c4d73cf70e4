/*
 * Shows the shopping cart as a paged, refreshable list with select-all, selection totals, the two
 * balances and a coupon panel. ShopcarListPresenter sends the requests, and its subscribers call
 * back into the ShopcarListView methods here, finishing with showEmpty to stop the loading
 * indicators. initViews attaches the presenter and registers the user-info receiver before the
 * first load; onDestroyView unregisters the receiver, nulls the views and detaches the presenter.
 * Selection, deletion and coupon-list requests arrive from the adapter, which is given this
 * fragment as its listener, and coupon claims arrive from the coupon panel.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.ShopcarListAdapter;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.bean.ShopcarItemBean;
import com.pritanix.zjdl.callback.CouponGetListener;
import com.pritanix.zjdl.callback.SelectionListener;
import com.pritanix.zjdl.custom.ShopcarCouponListView;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseFragment;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.main.shopcar.ShopcarFragment;
import com.pritanix.zjdl.ui.orderSure.OrderSureActivity;
import com.pritanix.zjdl.ui.wallet.WalletActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopcarListFragment extends BaseFragment implements ShopcarListView, CompoundButton.OnCheckedChangeListener, MyRefreshLayout.OnRefreshListener, SelectionListener, MyRefreshLayout.OnLoadMoreListener, CouponGetListener {
    /**
     * Filled by ShopcarListFragment_ViewBinding; package-private so that class and
     * BalanceRefreshTask can reach them, and nulled again in onDestroyView.
     */
    @BindView(R.id.tv_wallet)
    TextView mTv_wallet;

    @BindView(R.id.tv_balance)
    TextView mTv_balance;

    @BindView(R.id.listview)
    RefreshListView mListView;

    @BindView(R.id.tv_order)
    TextView mTv_order;

    @BindView(R.id.cb_all)
    CheckBox mCb_all;

    @BindView(R.id.tv_coast)
    TextView mTv_coast;

    @BindView(R.id.tv_total)
    TextView mTv_total;

    @BindView(R.id.ll_shopcar_empty)
    LinearLayout mLl_shopcar_empty;

    @BindView(R.id.tv_go_product)
    TextView mTv_go_product;

    @BindView(R.id.coupon_list)
    ShopcarCouponListView mCouponListView;

    private ShopcarListAdapter adapter;

    private ShopcarListPresenter presenter;
    // 小计
    private String coastFormat = "小计：%s元";
    private String totalFormat = "总量：%s吨";
    private String orderFormat = "下单(%s)";
    // 用户信息改变接收器
    private UserInfoReceiver userInfoReceiver;
    /**
     * 初始化
     */
    @Override
    public void initViews(View view) {
        presenter = new ShopcarListPresenter();
        // Attach before loading, because the subscribers call presenter.view.
        presenter.attachView(this);


        userInfoReceiver = new UserInfoReceiver();
        // Local broadcast only; this same instance is unregistered in onDestroyView, so the
        // reference must be kept until then.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(userInfoReceiver, new IntentFilter("com.pritanix.zjdl.ACTION_UPDATA_USERINFO"));



        // Nothing is checked yet, so the order button starts at zero.
        mTv_order.setText(String.format(orderFormat, "0"));
        mCouponListView.setOnCouponGetClickListener(this);
        // 下拉刷新，上拉加载
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        // 设置列表数据
        adapter = new ShopcarListAdapter(getActivity(), this);
        mListView.setAdapter(adapter);
        // Closes a swiped-open row when the user starts dragging.
        mListView.getRecyclerView().addOnScrollListener(new ShopcarListScrollListener(this));
        mCb_all.setOnCheckedChangeListener(this);
        mListView.showLoadingView();
        // false resets the presenter to page 1.
        presenter.loadShopcarList(false);
        ((MainActivity)getActivity()).setMainPagingEnabled(true);
    }

    /**
     * 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcar_list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Posting refreshes both balances each time the page becomes visible, after this call
            // returns.
            handler.post(new BalanceRefreshTask(this));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Load-more is re-enabled because the last page of the previous pass may have disabled it.
     */
    @Override
    public void onRefresh() {
        // 设置为可以上拉加载
        mListView.setLoadMoreEnable(true);
        // 刷新列表数据
        presenter.loadShopcarList(false);
    }

    @Override
    public void onLoadMore() {
        // 加载更多数据
        presenter.loadShopcarList(true);
    }

    /**
     * 显示购物车列表数据
     */
    @Override
    public void showItems(List<ShopcarItemBean> data) {
        // A null list, as sent by ShopcarListSubscriber on failure, leaves the empty layout
        // untouched.
        if (data != null) {
            // 有数据显示列表
            if (mLl_shopcar_empty.getVisibility() == View.VISIBLE) {
                mLl_shopcar_empty.setVisibility(View.INVISIBLE);
            }
        }
        // Page 1 means a fresh load, so the list is replaced and the selection and counts reset;
        // later pages are appended.
        if (presenter.getCurrentPage() == 1) {
            // 刷新完成清除所有选中状态
            mCb_all.setOnCheckedChangeListener(null);
            mCb_all.setChecked(false);
            mCb_all.setOnCheckedChangeListener(this);
            mTv_order.setText(String.format(orderFormat, "0"));
            // 设置总数
            adapter.setCartCount(presenter.getTotalRow());
            // 设置数据
            adapter.replaceItems(data);
            // 设置主框架上的购物车中产品数
            ((MainActivity)getActivity()).setShopcarNum(String.valueOf(presenter.getTotalRow()));
            ((ShopcarFragment) getParentFragment()).setShopcarTitle(String.valueOf(presenter.getTotalRow()));
        } else {
            // 设置数据
            adapter.addItems(data);
        }
        // Load-more stays possible only while the presenter reports more pages.
        if (presenter.isLastPage()) {
            // 最后一页禁止上拉功能
            mListView.setLoadMoreEnable(false);
        } else {
            mListView.setLoadMoreEnable(true);
        }

    }

    /**
     * 优惠劵列表取得
     * @param relatedName
     * @param coupons
     */
    @Override
    public void showCoupons(String relatedName, List<CouponItemBean> coupons) {
        // Focus moves from the list to the coupon panel; a panel that is already open is only
        // rebound with the new coupons.
        mListView.clearFocus();
        mCouponListView.bindCoupons(relatedName, coupons);
        if (!mCouponListView.isShowing()) {
            mCouponListView.show();
            mCouponListView.requestFocus();
        }

    }

    /**
     * 优惠劵取得
     * @param rowId
     */
    @Override
    public void showCouponReceived(String rowId) {
        // Receives the coupon id that CouponReceiveSubscriber passes, despite the parameter name.
        mCouponListView.setRelatedName(rowId);
    }

    /**
     * 列表数据加载中
     */
    @Override
    public void showLoading() {
        mListView.showLoadingView();
    }


    /**
     * 显示空数据布局
     */
    @Override
    public void hideLoading() {
        // Called when the first page fails to load and when a deletion leaves the adapter empty.
        mLl_shopcar_empty.setVisibility(View.VISIBLE);
    }

    /**
     * 结束刷新和加载状态
     */
    @Override
    public void showEmpty() {
        // Subscribers call this after every response; it also closes the dialog opened by
        // onCouponGet.
        mListView.hideLoadingView();
        mListView.setRefreshing(false);
        mListView.setLoadMore(false);
        dismissLoadingDialog();
    }

    /**
     * 选中商品变化时更新下单数量、小计和总量
     * @param count 当前商品中选中商品数量
     * @param coast 当前商品中选中商品总价
     * @param total 当前商品中选中商品总量
     */
    @Override
    public void onValueRangeChanged(int count, double coast, double total) {
        // Each format takes one string: onValueRangeChanged(2, 150.5, 3.0) yields 下单(2), 小计：150.5元
        // and 总量：3.0吨.
        mTv_order.setText(String.format(orderFormat, String.valueOf(count)));
        mTv_coast.setText(String.format(coastFormat, String.valueOf(coast)));
        mTv_total.setText(String.format(totalFormat, String.valueOf(total)));
    }

    /**
     * 更新购物车产品数显示
     * @param index
     */
    @Override
    public void onIndexSelected(int index) {
        ((ShopcarFragment) getParentFragment()).setShopcarTitle(String.valueOf(index));
        ((MainActivity)getActivity()).setShopcarNum(String.valueOf(index));
    }

    /**
     * 加载优惠劵列表
     * @param rowId
     * @param id
     */
    @Override
    public void onPairSelected(String rowId, String id) {
        // presenter.loadCoupons shows the loading view again through showLoading, and
        // CouponListSubscriber ends it.
        mListView.showLoadingView();
        presenter.loadCoupons(rowId, id);
    }

    /**
     * 删除键被选中
     * @param key
     */
    @Override
    public void onKeySelected(String key) {
        // The result returns through DeleteItemSubscriber to onDeleteFinished.
        presenter.deleteItem(key);
    }

    /**
     * 删除完成处理
     * @param key
     */
    @Override
    public void onDeleteFinished(String key) {
        // hideLoading here shows the empty-cart layout once no rows remain.
        if (adapter.getItemCount() == 0) {
            hideLoading();
        }
    }

    /**
     * 优惠劵按钮被选中
     * @param bean
     */
    @Override
    public void onCouponGet(CouponItemBean bean) {
        // The dialog stays up until CouponReceiveSubscriber calls showEmpty.
        showLoadingDialog();
        presenter.receiveCoupon(bean.getId());
    }

    /**
     * 跳转到产品页
     * @param view
     */
    @OnClick(R.id.tv_go_product)
    public void actionGoProduct(View view) {
        ((MainActivity)getActivity()).onProductClick();
    }

    /**
     * 对选中的购物车商品下单
     * @param view
     */
    @OnClick(R.id.tv_order)
    public void actionOrder(View view) {
        // Users who are not logged in go to the login screen, and nothing is ordered.
        if (!UserSession.getInstance().isOutsiderLoggedIn()) {
            LoginActivity.start(getActivity());
            return;
        }

        ArrayList<OrderEntityItemBean> checkedItems = adapter.getCheckedItems();
        // A null or empty selection gets a toast instead.
        if (checkedItems != null && checkedItems.size() > 0) {
            // Double.valueOf throws on a null or non-numeric minimum from the session.
            double number = Double.valueOf(UserSession.getInstance().getMinBuyNumber());
            for (OrderEntityItemBean item : checkedItems) {
                double orderNumber = item.getNumber();
                if (!TextUtils.isEmpty(item.getStock())) {
                    double weight = Double.valueOf(item.getStock());
                }
                // The first item under the minimum stops the whole order: with a minimum of 5.0
                // and an item number of 3, the toast reads 产品购买量少于5.0吨! and nothing launches.
                if (orderNumber < number) {
                    showToast(String.format("产品购买量少于%s吨!", String.valueOf(number)));
                    return;
                }
            }


            // Reached only when every checked item meets the minimum.
            OrderSureActivity.launch(getActivity(), checkedItems);
        } else {
            showToast("请选择要下单的产品!");
        }
    }

    /**
     * 如果已登录则打开钱包页面
     * @param view
     */
    @OnClick(R.id.ll_wallet)
    public void actionWallet(View view) {
        // Same login gate as actionOrder.
        if (!UserSession.getInstance().isOutsiderLoggedIn()) {
            LoginActivity.start(getActivity());
            return;
        }
        WalletActivity.start(getActivity());
    }

    /**
     * 重新加载购物车数据
     */
    public void reloadData() {
        // Resets to page 1 behind the loading view, as initViews does.
        mListView.showLoadingView();
        presenter.loadShopcarList(false);
    }

    /**
     * 提交购物车中修改过的商品
     */
    public void settleSelected() {
        // Only the items the adapter reports as changed are sent; an empty list sends nothing, and
        // EmptySubscriber discards the response.
        presenter.updateCart(adapter.getChangedItemsJson());
    }

    /**
     * 关闭优惠券列表
     */
    public void hideCouponList() {
        // hideImmediately runs only when the panel is open.
        if (mCouponListView.isShowing()) {
            mCouponListView.hideImmediately();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Applies the box to every row; showItems detaches this listener before it resets the box.
        adapter.selectAll(isChecked);
    }

    @Override
    public void onDestroyView() {
        // The receiver must be unregistered before its reference is dropped.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(userInfoReceiver);
        userInfoReceiver = null;
        mTv_wallet = null;
        mTv_balance = null;
        mTv_coast = null;
        mTv_go_product = null;
        mTv_total = null;
        mTv_order = null;
        mListView = null;
        mLl_shopcar_empty = null;
        mCouponListView = null;
        mCb_all = null;
        adapter = null;
        presenter.detachView();
        presenter = null;
        super.onDestroyView();
    }

    /**
     * 用户信息接收器
     */
    class UserInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same formatting as BalanceRefreshTask, applied when user info changes.
            if ("com.pritanix.zjdl.ACTION_UPDATA_USERINFO".equals(intent.getAction())) {
                // 显示账户余额和钱包余额
                mTv_balance.setText(TextUtils.isEmpty(UserSession.getInstance().getZoblig())?"￥0": "￥" + UserSession.getInstance().getZoblig());
                mTv_wallet.setText(TextUtils.isEmpty(UserSession.getInstance().getWallet())?"￥0": "￥" + UserSession.getInstance().getWallet());
            }
        }
    }
}
