/*
 * Hosts the bottom-tab screen: FragmentTabManager swaps the fragment for each tab, and the cart
 * and member tabs check UserSession first. When no login is present, the tapped view is kept in
 * pendingView and the login screen opens. onActivityResult then opens that tab once a successful
 * result with request code 9999 comes back. Back presses return to the home tab first, and exit
 * only on a quick second press there.
 */
package com.pritanix.zjdl.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.session.FragmentTabManager;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.insideDataStatistic.InsideDataStatisticActivity;
import com.pritanix.zjdl.ui.insideSalesMan.InsideSalesManActivity;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.utils.ToastUtils;
import com.pritanix.zjdl.utils.app.AppLifecycleHelper;

public class MainActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_shopcar_num)
    TextView mTv_shopcar_num;

    @BindView(R.id.ll_home)
    LinearLayout mLl_home;

    @BindView(R.id.rl_shopcar)
    RelativeLayout mLl_shopcar;

    @BindView(R.id.rl_product)
    RelativeLayout mRl_product;

    @BindView(R.id.iv_product_pointer)
    ImageView mIv_product_pointer;

    private FragmentTabManager fragmentSwitcher;
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab manager must exist before actionHome runs on the next line, which opens the home
        // tab as the start screen.
        fragmentSwitcher = new FragmentTabManager(getSupportFragmentManager());
        actionHome(mLl_home);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        mTv_shopcar_num = null;
        // Cleared while the manager is still referenced, then dropped; the view fields are nulled
        // so the destroyed layout isn't held.
        fragmentSwitcher.clear();
        fragmentSwitcher = null;
        mIv_product_pointer = null;
        mRl_product = null;
        mLl_home = null;
        mLl_shopcar = null;
        super.onDestroy();
        // Runs after super.onDestroy(), so the base class teardown finishes first.
        AppLifecycleHelper.release(getApplication());
    }

    public void setMainPagingEnabled(boolean argsl) {
        fragmentSwitcher.refreshHome(argsl);
    }

    /**
     * Makes the badge visible again if hideShopcarBadge hid it; setting the text alone would leave
     * a hidden badge hidden.
     */
    public void setShopcarNum(String num) {
        if (mTv_shopcar_num.getVisibility() != View.VISIBLE) {
            mTv_shopcar_num.setVisibility(View.VISIBLE);
        }
        mTv_shopcar_num.setText(num);
    }

    public void onHomeClick() {
        actionHome(mLl_home);
    }

    public void onProductClick() {
        actionProduct(mRl_product);
    }

    public void hideShopcarBadge() {
        mTv_shopcar_num.setVisibility(View.INVISIBLE);
    }

    public void showShopcarFragment() {
        fragmentSwitcher.switchToShopcar(mLl_shopcar);
    }

    public void actionHome(View view) {
        fragmentSwitcher.switchTab(view, "HomeFragment");
    }

    public void actionMember(View view) {
        // Outsider login is checked first, so it wins if both flags are set. An insider gets an
        // activity instead of a tab, chosen by whether the session type name equals the fixed
        // string below.
        if (UserSession.getInstance().isOutsiderLoggedIn()) {
            fragmentSwitcher.switchTab(view, "MemberFragment");
        } else if (UserSession.getInstance().isInsiderLoggedIn()) {
            if (TextUtils.equals(UserSession.getInstance().getTypeName(), "领导")) {
                InsideDataStatisticActivity.start(this);
            } else {
                InsideSalesManActivity.start(this);
            }
        } else {
            // Remembered so onActivityResult can open the member tab after login.
            pendingView = view;
            LoginActivity.start(this);
        }
    }

    public void actionProduct(View view) {
        fragmentSwitcher.switchTab(view, "ProductFragment");
        // The pointer image is hidden every time the product tab is picked, including through
        // onProductClick.
        mIv_product_pointer.setVisibility(View.INVISIBLE);
    }

    // Tab the user tapped before being sent to login; opened once login succeeds.
    private View pendingView;

    public void actionShopcar(View view) {
        if (UserSession.getInstance().isOutsiderLoggedIn()) {
            fragmentSwitcher.switchTab(view, "ShopcarFragment");
        }else {
            pendingView = view;
            LoginActivity.start(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold, so a cancelled login or another request code opens nothing. Only
        // the cart and member view ids map to tabs; any other id falls to default and is ignored.
        if (resultCode == RESULT_OK && requestCode == 9999 && pendingView != null) {
            switch (pendingView.getId()) {
                case R.id.rl_shopcar:
                    fragmentSwitcher.switchTab(pendingView, "ShopcarFragment");
                    break;
                case R.id.ll_member:
                    fragmentSwitcher.switchTab(pendingView, "MemberFragment");
                    break;
                default:
                    break;
            }
        }
        // Remembered for this one result only, so a later login elsewhere opens no tab.
        pendingView = null;
    }

    @Override
    public void onBackPressed() {
        // Example: with the last stamp at 0, a press at 10,000 ms gives 10,000 > 1500, so a toast
        // and a new stamp; a press at 11,000 ms gives 1,000 and exits.
        if (TextUtils.equals(fragmentSwitcher.getCurrentTag(), "HomeFragment")) {
            // Exit only on a second back press within 1.5 seconds.
            if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1500L) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showToast(this, getResources().getString(R.string.app_exit_hint));
            } else {
                super.onBackPressed();
            }
        } else {
            // Simulates a tap on the home tab view so its click handler runs, instead of closing
            // the activity from another tab.
            mLl_home.performClick();
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
