/*
 * Shows the user's reserved products as a paged list with pull-to-refresh and load-more, plus a
 * select-all box and a totals bar. It also has an order button that checks quantities before
 * opening the order screen, and wallet and balance labels. ReservePresenter fetches pages and
 * reports back through the ReserveView methods. The adapter reports selection totals through
 * onRangeChanged. Local broadcasts for login, reserve changes and user-info updates trigger
 * reloads or label refreshes. Each first page also updates the parent ShopcarFragment's reserve
 * tab title.
 */
package com.pritanix.zjdl.ui.main.shopcar.reserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.ShopcarReserveAdapter;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.bean.ReserveItemBean;
import com.pritanix.zjdl.callback.RangeChangeListener;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseFragment;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.main.shopcar.ShopcarFragment;
import com.pritanix.zjdl.ui.orderSure.OrderSureActivity;
import com.pritanix.zjdl.ui.wallet.WalletActivity;

import java.util.ArrayList;
import java.util.List;

public class ReserveFragment extends BaseFragment
        implements CompoundButton.OnCheckedChangeListener, RangeChangeListener,
        MyRefreshLayout.OnLoadMoreListener, MyRefreshLayout.OnRefreshListener, ReserveView {
    @BindView(R.id.tv_wallet)
    TextView mTv_wallet;
    @BindView(R.id.tv_balance)
    TextView mTv_balance;
    @BindView(R.id.srlistview)
    RefreshListView mListView;
    @BindView(R.id.checkbox)
    CheckBox mCb_all;
    @BindView(R.id.tv_coast)
    TextView mTv_coast;
    @BindView(R.id.tv_total)
    TextView mTv_total;
    @BindView(R.id.tv_order)
    TextView mTv_order;

    /**
     * onRangeChanged fills these formats: 3 items, 1200.5 and 2.0 give 下单(3), 小计：1200.5元 and
     * 总量：2.0吨.
     */
    private String coastFormat = "小计：%s元";
    private String totalFormat = "总量：%s吨";
    private String orderFormat = "下单(%s)";

    private ReservePresenter presenter;
    private ShopcarReserveAdapter listAdapter;
    /**
     * Created with the fragment and recreated in initViews after onDestroyView has cleared it, so
     * a rebuilt view registers a live receiver.
     */
    private ReserveBroadcastReceiver receiver = new ReserveBroadcastReceiver();

    @Override
    public void onLoadMore() {
        // Asks for the next page; the results arrive in showReserveList.
        presenter.loadReserveList(true);
    }

    @OnClick(R.id.tv_order)
    public void actionOrder(View view) {
        // Users who are not logged in are sent to the login screen instead of ordering.
        if (!UserSession.getInstance().isOutsiderLoggedIn()) {
            LoginActivity.start(getActivity());
            return;
        }

        ArrayList<OrderEntityItemBean> itemBeen = listAdapter.getCheckedItems();
        if (itemBeen != null && itemBeen.size() > 0) {
            // Every checked item must meet the session's minimum quantity and stay within its
            // reserved amount, where an empty reserve counts as 0. The first failing item shows a
            // toast and stops the order. For example, with a minimum of 5 and a reserve of "20",
            // quantity 3 fails the first check, 25 fails the second and 10 passes.
            double min = Double.valueOf(UserSession.getInstance().getMinBuyNumber());
            for (OrderEntityItemBean bean : itemBeen) {
                double number = bean.getNumber();
                double preNumber = 0;
                if (!TextUtils.isEmpty(bean.getReserve_number())) {
                    preNumber = Double.valueOf(bean.getReserve_number());
                }

                if (number < min) {
                    showToast(String.format("产品购买量少于%s吨!", String.valueOf(min)));
                    return;
                }
                if (number > preNumber) {
                    showToast("产品购买量超出预留，请检查!");
                    return;
                }
            }
            // Reached only when every checked item has passed both checks.
            OrderSureActivity.launch(getActivity(), itemBeen);
        } else {
            showToast("请选择要下单的产品!");
        }
    }

    @OnClick(R.id.item_wallet)
    public void actionWallet(View view) {
        if (!UserSession.getInstance().isOutsiderLoggedIn()) {
            LoginActivity.start(getActivity());
            return;
        }
        WalletActivity.start(getActivity());
    }

    @Override
    public void showEmpty() {
        // Stops the loading, refreshing and load-more indicators. The list callback calls this
        // after each response or error.
        mListView.hideLoadingView();
        mListView.setRefreshing(false);
        mListView.setLoadMore(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Select-all checks or unchecks every row through the adapter.
        listAdapter.selectAll(isChecked);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver from all three actions at once and clears it before the views
        // it uses go away. The presenter is then detached from this view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        receiver = null;
        presenter.detachView();
        presenter = null;
        mTv_wallet = null;
        mTv_balance = null;
        mTv_coast = null;
        mTv_total = null;
        mTv_order = null;
        mListView = null;
        mCb_all = null;
        listAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled because reaching the last page turned it off. The refresh then
        // restarts at page 1.
        mListView.setLoadMoreEnable(true);
        presenter.loadReserveList(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes balance and wallet from the session on each resume; an empty value shows ￥0.
        mTv_balance.setText(!TextUtils.isEmpty(UserSession.getInstance().getZoblig())
                ? "￥" + UserSession.getInstance().getZoblig()
                : "￥0");
        mTv_wallet.setText(!TextUtils.isEmpty(UserSession.getInstance().getWallet())
                ? "￥" + UserSession.getInstance().getWallet()
                : "￥0");
    }

    // ReserveView
    @Override
    public void showReserveList(List<ReserveItemBean> results) {
        // Page 1 replaces the list and resets the selection state; later pages are appended.
        if (presenter.getCurrentPage() == 1) {
            mListView.hideEmptyView();
            // The listener is removed around setChecked(false), so resetting the box does not call
            // selectAll on the adapter.
            mCb_all.setOnCheckedChangeListener(null);
            mCb_all.setChecked(false);
            mCb_all.setOnCheckedChangeListener(this);
            mTv_order.setText(String.format(orderFormat, "0"));
            listAdapter.replaceItems(results);
            // With data, the parent's reserve tab is shown and titled with the total row count, so
            // 12 gives 预留(12) and 0 leaves the bare title. This requires the parent fragment to be
            // a ShopcarFragment.
            if (results != null) {
                ((ShopcarFragment) (getParentFragment())).setReserveVisible(true);
                ((ShopcarFragment) (getParentFragment())).setReserveTitle(String.valueOf(presenter.getTotalRow()));
            }
        } else {
            listAdapter.addItems(results);
        }
        // isLastPage relies on the totals the callback stored just before this call.
        if (presenter.isLastPage()) {
            mListView.setLoadMoreEnable(false);
        } else {
            mListView.setLoadMoreEnable(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_car_preserve;
    }

    @Override
    public void initViews(View rootView) {
        // A new receiver is needed after onDestroyView has cleared it.
        if (receiver == null) {
            receiver = new ReserveBroadcastReceiver();
        }
        // 注册登录广播
        IntentFilter loginFilter = new IntentFilter("com.pritanix.zjdl.ACTION_LOGIN");
        // The same receiver is registered once per action, and onReceive dispatches on the action
        // string.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, loginFilter);
        // 注册预留更新广播
        IntentFilter changeFilter = new IntentFilter("com.pritanix.zjdl.ACTION_RESERVE_CHANGE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, changeFilter);
        // 注册账户信息更新广播
        IntentFilter updateFilter = new IntentFilter("com.pritanix.zjdl.ACTION_UPDATA_USERINFO");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, updateFilter);

        // The order button shows zero selected before any data arrives.
        mTv_order.setText(String.format(orderFormat, "0"));
        presenter = new ReservePresenter();
        presenter.attachView(this);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        // The fragment is passed in; it implements RangeChangeListener, whose onRangeChanged fills
        // the totals bar.
        listAdapter = new ShopcarReserveAdapter(getActivity(), this);
        mListView.setAdapter(listAdapter);
        mCb_all.setOnCheckedChangeListener(this);
        // The first page is requested last, once the presenter, listeners and adapter that the
        // results need are in place.
        mListView.showLoadingView();
        presenter.loadReserveList(false);
    }

    @Override
    public void onRangeChanged(int selectedSize, double selectedCoast, double selectedVolume) {
        mTv_order.setText(String.format(orderFormat, String.valueOf(selectedSize)));
        mTv_coast.setText(String.format(coastFormat, String.valueOf(selectedCoast)));
        mTv_total.setText(String.format(totalFormat, String.valueOf(selectedVolume)));
    }

    /**
     * Uses the fragment's views and presenter, which is why onDestroyView unregisters it before
     * clearing them.
     */
    class ReserveBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.pritanix.zjdl.ACTION_LOGIN".equals(intent.getAction())) {
                // 用户登陆，更新预留数据
                mListView.showLoadingView();
                // After a login, the first page is reloaded and the parent switches to its shopcar
                // tab.
                presenter.loadReserveList(false);
                ((ShopcarFragment) getParentFragment()).selectShopcarTab();
            } else if ("com.pritanix.zjdl.ACTION_RESERVE_CHANGE".equals(intent.getAction())) {
                // 预留变化，更新预留数据
                mListView.showLoadingView();
                presenter.loadReserveList(false);
            } else if ("com.pritanix.zjdl.ACTION_UPDATA_USERINFO".equals(intent.getAction())) {
                // 用户信息更新，刷新显示的余额和钱包
                mTv_balance.setText(!TextUtils.isEmpty(UserSession.getInstance().getZoblig())?"￥" + UserSession.getInstance().getZoblig():"￥0");
                mTv_wallet.setText(!TextUtils.isEmpty(UserSession.getInstance().getWallet())?"￥" + UserSession.getInstance().getWallet():"￥0");
            }
        }
    }
}
