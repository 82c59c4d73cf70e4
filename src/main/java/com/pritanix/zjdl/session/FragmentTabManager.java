/*
 * Switches among four bottom-tab fragments that share one container. The constructor picks up
 * fragments the manager already holds by tag. switchTab marks the tapped view selected and commits
 * one transaction that adds or shows the target and hides the rest. switchToShopcar arms a
 * one-shot flag that opens the shopcar tab on its second page, and after clear drops every
 * reference, switchTab can no longer run.
 */
package com.pritanix.zjdl.session;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.ui.main.home.HomeFragment;
import com.pritanix.zjdl.ui.main.member.MemberFragment;
import com.pritanix.zjdl.ui.main.product.ProductFragment;
import com.pritanix.zjdl.ui.main.shopcar.ShopcarFragment;

public class FragmentTabManager {
    private FragmentManager fragmentManager;
    private String currentTag;
    private View selectedView;
    private HomeFragment homeFragment;
    private ProductFragment productFragment;
    private ShopcarFragment shopcarFragment;
    private MemberFragment memberFragment;
    // set when the shopcar tab should open on its second page
    private boolean pendingPositionFlag = false;

    public FragmentTabManager(FragmentManager manager) {
        fragmentManager = manager;
        // Fragments the manager already holds, such as after recreation, are found here. On a
        // fresh start each stays null until its tab is first built.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("HomeFragment");
        productFragment = (ProductFragment) fragmentManager.findFragmentByTag("ProductFragment");
        shopcarFragment = (ShopcarFragment) fragmentManager.findFragmentByTag("ShopcarFragment");
        memberFragment = (MemberFragment) fragmentManager.findFragmentByTag("MemberFragment");
    }

    /**
     * Moves the selected state from the previous tab view to the target, so only one tab view is
     * marked at a time.
     */
    private void selectTab(View targetView) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }

        targetView.setSelected(true);
        selectedView = targetView;
    }

    public void switchTab(View selectedTab, String tag) {
        // Re-tapping the selected view does nothing. A switchToShopcar call made while the shopcar
        // view is already selected therefore leaves its flag set until that tab is next built or
        // shown.
        if (selectedTab == selectedView) {
            return;
        }

        selectTab(selectedTab);

        // Every tag passes through the same transaction, so one commit shows the target and hides
        // the others. A tag matching none of the four leaves all fragments hidden.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        attachFragment(transaction, tag, "HomeFragment");
        attachFragment(transaction, tag, "ProductFragment");
        attachFragment(transaction, tag, "ShopcarFragment");
        attachFragment(transaction, tag, "MemberFragment");
        transaction.commit();

        currentTag = tag;
    }

    public String getCurrentTag() { return currentTag; }

    private void attachFragment(FragmentTransaction transaction, String target, String fragmentTag) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (target.equals(fragmentTag)) {
            if (fragment == null) {
                // An unknown tag keeps -1, which matches no case below, so nothing is added.
                int tabNum = -1;
                switch (fragmentTag) {
                    case "HomeFragment":
                        tabNum = 0;
                        break;
                    case "ProductFragment":
                        tabNum = 1;
                        break;
                    case "ShopcarFragment":
                        tabNum = 2;
                        break;
                    case "MemberFragment":
                        tabNum = 3;
                        break;
                }

                switch (tabNum) {
                    case 0:
                        homeFragment = new HomeFragment();
                        transaction.add(R.id.content_main, homeFragment, "HomeFragment");
                        break;
                    case 1:
                        productFragment = new ProductFragment();
                        transaction.add(R.id.content_main, productFragment, "ProductFragment");
                        break;
                    case 2:
                        shopcarFragment = new ShopcarFragment();
                        Bundle bundle = new Bundle();
                        // A new shopcar fragment learns its starting page from its arguments: 1 if
                        // the flag is armed, else 0.
                        if (pendingPositionFlag) {
                            bundle.putInt("position", 1);
                        } else {
                            bundle.putInt("position", 0);
                        }
                        shopcarFragment.setArguments(bundle);
                        transaction.add(R.id.content_main, shopcarFragment, "ShopcarFragment");

                        // Clearing the flag here makes it one-shot, so later plain switches start
                        // on page 0.
                        pendingPositionFlag = false;
                        break;
                    case 3:
                        memberFragment = new MemberFragment();
                        transaction.add(R.id.content_main, memberFragment, "MemberFragment");
                        break;
                }
            } else {
                // An existing shopcar fragment is refreshed on each switch to it, together with a
                // non-forced home refresh.
                if (fragmentTag.equals("ShopcarFragment")) {
                    ShopcarFragment shopcarFragment = (ShopcarFragment) fragment;
                    shopcarFragment.refreshShopcarList();
                    refreshHome(false);

                    // Its arguments were fixed when it was created, so the armed flag is applied
                    // by selecting the reserve tab directly.
                    if (pendingPositionFlag) {
                        shopcarFragment.selectReserveTab();
                        pendingPositionFlag = false;
                    }
                }
                if (fragmentTag.equals("MemberFragment")) {
                    refreshHome(false);
                }
                transaction.show(fragment);
            }
        } else {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    public void switchToShopcar(View selectedTab) {
        // Armed before switchTab so attachFragment sees it in this transaction, whether the
        // shopcar fragment is created or shown.
        pendingPositionFlag = true;
        switchTab(selectedTab, "ShopcarFragment");
    }

    public void refreshHome(boolean forceRefresh) {
        // Skipped while homeFragment is null, that is, before the home tab has been built or found
        // by tag.
        if (homeFragment != null) {
            homeFragment.refreshIfStale(forceRefresh);
        }
    }

    public void clear() {
        homeFragment = null;
        productFragment = null;
        shopcarFragment = null;
        memberFragment = null;
        fragmentManager = null;
        selectedView = null;
    }
}
