/*
 * Member screen that lists account items in a RecyclerView, lets the user pick a new avatar image
 * and confirms logout through a reusable dialog. The adapter is created on the first onResume and
 * only refreshed afterwards; a local broadcast receiver also refreshes it when user info changes.
 * A picked image path goes to MemberPresenter, whose upload flow calls back through showLoading,
 * showAvatar and showEmpty. onDestroyView tears down the receiver, dialog, adapter, views and
 * presenter.
 */
package com.pritanix.zjdl.ui.main.member;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.pritanix.zjdl.adapter.MemberItemListAdapter;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseFragment;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.main.shopcar.ShopcarFragment;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;

public class MemberFragment extends BaseFragment implements MemberView {
    @BindView(R.id.member_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.pb_member)
    ProgressBar mProgressBar;
    private MemberItemListAdapter adapter;
    /**
     * Created with the fragment and created again in onActivityCreated after onDestroyView has set
     * it to null, so a recreated view registers a live receiver.
     */
    private UserInfoReceiver userInfoReceiver = new UserInfoReceiver();
    private MemberPresenter presenter;
    private AlertDialog exitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }

    /**
     * Delegates to MainActivity; the cast assumes this fragment is hosted by MainActivity.
     */
    @OnClick(R.id.ll_call_phone)
    public void actionCallPhone(View view) {
        ((MainActivity) getActivity()).actionContactServer(view);
    }

    @OnClick(R.id.btn_exit_account)
    public void actionExit(View view) {
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("您确定要退出吗？")
                    .setNegativeButton("取消", new CancelClickListener(this))
                    .setPositiveButton("确定", new LogoutClickListener(this))
                    .create();
        }
        exitDialog.show();
    }


    @Override
    public void initViews(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new presenter is built and attached for each created view and is detached and dropped
        // in onDestroyView.
        presenter = new MemberPresenter(getContext());
        presenter.attachView(this);

        IntentFilter intentFilter = new IntentFilter("com.pritanix.zjdl.ACTION_UPDATA_USERINFO");
        if (userInfoReceiver == null) {
            userInfoReceiver = new UserInfoReceiver();
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(userInfoReceiver, intentFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 is the request code passed to startActivityForResult in onClick; the two must stay
        // equal for the picked image to arrive here.
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            // Only the first path in "outputList" is used, which matches the MaxSelectNum of 1
            // requested in onClick.
            ArrayList<String> imgList = data.getStringArrayListExtra("outputList");
            if (imgList != null && imgList.size() != 0) {
                //upload avatar
                presenter.uploadAvatar(imgList.get(0));
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the header image is handled here; other ids get just the base-class handling from
        // super.onClick.
        switch (view.getId()) {
            case R.id.iv_header: {
                Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
                // 最大图片选择数量
                intent.putExtra("MaxSelectNum", 1);
                // select mode
                intent.putExtra("SelectMode", 2);
                // show camera or not
                intent.putExtra("ShowCamera", true);
                //enable image preview
                intent.putExtra("EnablePreview", false);
                //enable clip image
                intent.putExtra("EnableCrop", true);
                startActivityForResult(intent, 66);
            }
            break;
        }
    }

    @Override
    public void showEmpty() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAvatar(String avatar) {
        // An empty URL leaves the stored header and the list untouched.
        if (TextUtils.isEmpty(avatar)) {
            return;
        }
        // The new URL is stored in UserSession before adapter.refreshHeader is called.
        UserSession.getInstance().setHeader(avatar);
        adapter.refreshHeader();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume creates the adapter, makes this fragment its click listener and enables
        // MainActivity's main paging; later resumes only notify the existing adapter to rebind its
        // rows.
        if (adapter == null) {
            adapter = new MemberItemListAdapter(getActivity());
            adapter.setClickListener(this);
            mRecyclerView.setAdapter(adapter);
            ((MainActivity)getActivity()).setMainPagingEnabled(true);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(userInfoReceiver);
        userInfoReceiver = null;
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        // Detaching the adapter and nulling the views, adapter and presenter drops references the
        // fragment would otherwise hold past its view; presenter.detachView also releases the
        // avatar uploader.
        mRecyclerView.setAdapter(null);
        mRecyclerView = null;
        adapter = null;
        mProgressBar = null;
        presenter.detachView();
        presenter = null;
        super.onDestroyView();
    }

    /**
     * Runs from LogoutClickListener: it clears the stored user, calls setReserveVisible(false) on
     * the shop-car fragment if one is found under the tag "ShopcarFragment", hides MainActivity's
     * cart badge and switches to home.
     */
    final void logout() {
        UserSession.getInstance().clearUser();
        ShopcarFragment shopcarFragment = (ShopcarFragment) getActivity().getSupportFragmentManager().findFragmentByTag("ShopcarFragment");
        if (shopcarFragment != null) {
            shopcarFragment.setReserveVisible(false);
        }
        ((MainActivity) getActivity()).hideShopcarBadge();
        ((MainActivity) getActivity()).onHomeClick();
    }

    /**
     * Refreshes the list when the user-info broadcast arrives; it ignores other actions and does
     * nothing while the adapter is null, as before the first onResume or after onDestroyView.
     */
    class UserInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.equals("com.pritanix.zjdl.ACTION_UPDATA_USERINFO", intent.getAction())) {
                return;
            }
            if (MemberFragment.this.adapter == null) {
                return;
            }
            MemberFragment.this.adapter.notifyDataSetChanged();
        }
    }
}
