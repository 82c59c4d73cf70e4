/*
 * Shows the home list of adverts, products and adjusted prices, and drives loading through
 * HomePresenter. initViews attaches the presenter. onActivityCreated registers a local login
 * receiver, sets up the adapter and posts two load batches, one at once and one 300 ms later.
 * Presenter callbacks reach the show methods, which post update tasks through handler to fill the
 * adapter, and showEmpty ends the loading indicators. A newer server version opens a
 * non-cancelable dialog whose update button asks for storage permission before a download.
 */
package com.pritanix.zjdl.ui.main.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.HomeListAdapter;
import com.pritanix.zjdl.bean.AdjustPriceItemBean;
import com.pritanix.zjdl.bean.AdvertItemBean;
import com.pritanix.zjdl.bean.ProductItemBean;
import com.pritanix.zjdl.bean.VersionInfoBean;
import com.pritanix.zjdl.callback.ProductActionListener;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.base.BaseFragment;
import com.pritanix.zjdl.ui.companyAbout.CompanyAboutActivity;
import com.pritanix.zjdl.ui.editSpecialBuying.EditSpecialBuyingActivity;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.utils.NetworkUtils;
import com.pritanix.zjdl.utils.PermissionHelper;

import java.util.List;

public class HomeFragment extends BaseFragment implements MyRefreshLayout.OnRefreshListener, HomeView, ProductActionListener {

    @BindView(R.id.refrehsLayou)
    MyRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_home)
    RecyclerView mRecyclerView;

    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    /**
     * Package-visible because the posted runnables and dialog listeners in this package read
     * presenter, adapter and permissionHelper directly.
     */
    HomePresenter presenter;
    HomeListAdapter adapter;
    private LocalBroadcastManager broadcastManager;

    private LoginReceiver loginReceiver;

    private AlertDialog updateDialog;
    PermissionHelper permissionHelper;
    /**
     * Time of the last home-data load in ms; it starts at 0, so the first non-forced
     * refreshIfStale call always loads.
     */
    private long lastRefreshTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.btn_about)
    public void actionAbout(View view) {
        CompanyAboutActivity.start(getActivity());
    }

    @OnClick(R.id.btn_special_buying)
    public void actionSpecialBuying(View view) {
        // Special buying needs an outsider login; otherwise the login screen opens, and nothing
        // here resumes the action afterwards.
        if (!UserSession.getInstance().isOutsiderLoggedIn()) {
            LoginActivity.start(getActivity());
        } else {
            EditSpecialBuyingActivity.start(getActivity());
        }
    }

    @Override
    public void initViews(View view) {
        presenter = new HomePresenter();
        presenter.attachView(this);
        // The bar stays visible until a presenter callback calls showEmpty.
        mProgressBar.setVisibility(View.VISIBLE);
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("com.pritanix.zjdl.ACTION_LOGIN");
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        loginReceiver = new LoginReceiver();
        permissionHelper = new PermissionHelper();
        broadcastManager.registerReceiver(loginReceiver, intentFilter);
        adapter = new HomeListAdapter(getActivity());
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mProgressBar.setVisibility(View.VISIBLE);
        // Both batches are posted on the list view, so they run after this callback returns; they
        // read presenter, which initViews must already have set.
        mRecyclerView.post(new LoadDataRunnable(this));
        mRecyclerView.postDelayed(new DelayedLoadRunnable(this), 300L);
    }

    @Override
    public void onDestroyView() {
        mRecyclerView = null;
        mRefreshLayout.setOnLoadMoreListener(null);
        mRefreshLayout.setOnRefreshListener(null);
        mRefreshLayout = null;
        mProgressBar = null;
        presenter.detachView();
        presenter = null;
        adapter.setListener(null);
        adapter = null;
        broadcastManager.unregisterReceiver(loginReceiver);
        loginReceiver = null;
        // The update dialog is dismissed if it was created, so its window does not outlive the
        // view.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        permissionHelper = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads products, adverts and adjusted prices; the spinner stops when a
        // callback calls showEmpty.
        presenter.loadProducts();
        presenter.loadAdverts();
        presenter.loadAdjustPrices();
    }

    @Override
    public void showEmpty() {
        // Shared end of every load: hides the progress bar, stops pull-refresh and load-more, and
        // closes the loading dialog, whichever of these was shown.
        mProgressBar.setVisibility(View.INVISIBLE);
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        dismissLoadingDialog();
    }

    @Override
    public void refreshShopcarNum() {
        presenter.loadCollectNum();
    }

    @Override
    public void onUserInfoUpdated() {
        // LocalBroadcastManager delivers this only inside the app process, to receivers registered
        // for this action.
        Intent intent = new Intent("com.pritanix.zjdl.ACTION_UPDATA_USERINFO");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onRequestSuccess() {
    }

    /**
     * The host must be MainActivity; any other activity makes this cast throw ClassCastException.
     */
    @Override
    public void showCollectNum(String number) {
        ((MainActivity) getActivity()).setShopcarNum(number);
    }

    @Override
    public void showProducts(List<ProductItemBean> products) {
        // Queued through handler so the adapter changes later rather than inside the caller; the
        // two show methods below do the same.
        handler.post(new ProductsUpdateTask(this, products));
    }

    @Override
    public void showAdjustPrices(List<AdjustPriceItemBean> list) {
        handler.post(new AdjustPriceUpdateTask(this, list));
    }

    @Override
    public void showAdverts(List<AdvertItemBean> list) {
        handler.post(new AdvertUpdateTask(this, list));
    }

    @Override
    public void showVersion(VersionInfoBean versionInfo) {
        String version_code = versionInfo.getVersion_code();
        if (!TextUtils.isEmpty(version_code)) {
            // A non-empty code is parsed as an int, and non-numeric text throws
            // NumberFormatException. Example: a server code of "12" against a local code of 11
            // shows the dialog, while "11" or lower does nothing.
            if (Integer.valueOf(version_code) > NetworkUtils.getVersionCode((Context) getActivity())) {
                showUpdateDialog();
            }
        }
    }

    private void showUpdateDialog() {
        // setCancelable(false) means back or an outside tap can't close it; the user must pick the
        // negative button, which finishes the activity, or the update button.
        updateDialog = new AlertDialog.Builder(getActivity())
                .setTitle("版本更新")
                .setCancelable(false)
                .setMessage("检测到新的版本，请及时更新!")
                .setNegativeButton("取消", new ExitDialogListener(this))
                .setPositiveButton("更新", new UpdateConfirmListener(this))
                .create();
        updateDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes 9997, the same request code that UpdateConfirmListener requests with.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, 9997);
    }

    /**
     * Reloads home data when forced, or when more than 5000 ms have passed since the last load.
     * Example: with the last load at 10,000 ms, a call at 13,000 is skipped (3,000) and one at
     * 16,000 loads (6,000).
     */
    public void refreshIfStale(boolean force) {
        if (force) {
            presenter.loadHomeData();
            lastRefreshTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - lastRefreshTime > 5000) {
            presenter.loadHomeData();
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After a login broadcast, adverts and the cart count are reloaded for the new user.
            if ("com.pritanix.zjdl.ACTION_LOGIN".equals(intent.getAction())) {
                presenter.loadAdverts();
                presenter.loadCollectNum();
            }
        }
    }

    /**
     * The host must extend BaseAppCompatActivity for this cast; the contact action gets a null
     * view.
     */
    @Override
    public void onCallPhone(int position, ProductItemBean data) {
        ((BaseAppCompatActivity) getActivity()).actionContactServer(null);
    }

    @Override
    public void onCollectChanged(int position, ProductItemBean data) {
        // The adapter has already flipped the flag: empty or "0" means the row was uncollected,
        // any other value that it was collected.
        if (TextUtils.isEmpty(data.getCollect()) || "0".equals(data.getCollect())) {
            presenter.removeCollect(data.getId());
        } else {
            presenter.collectProduct(data.getId());
        }
    }

    @Override
    public void onAddToCart(int position, ProductItemBean data) {
        // Shown here and hidden by showEmpty once AddToCartCallback gets a result or an error.
        mProgressBar.setVisibility(View.VISIBLE);
        presenter.addToCart(data.getId());
    }
}
