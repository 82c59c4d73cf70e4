/*
 * Copies the session's two balance values into the fragment's balance and wallet text views,
 * prefixing ￥ and showing ￥0 when a value is empty; setUserVisibleHint posts it each time the page
 * becomes visible.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import android.text.TextUtils;

import com.pritanix.zjdl.session.UserSession;

// 更新余额
class BalanceRefreshTask implements Runnable {
    final ShopcarListFragment fragment;

    BalanceRefreshTask(ShopcarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mTv_balance.setText(TextUtils.isEmpty(UserSession.getInstance().getZoblig())?"￥0": "￥" + UserSession.getInstance().getZoblig());
        fragment.mTv_wallet.setText(TextUtils.isEmpty(UserSession.getInstance().getWallet())?"￥0": "￥" + UserSession.getInstance().getWallet());
    }
}
