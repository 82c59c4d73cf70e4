/*
 * Runs the screen that lists the user's team-buying entries, with pull-to-refresh and load-more
 * paging. onCreate styles the list, wires the adapter and listeners, attaches a
 * MyTeambuyingPresenter and requests the first page. The presenter's subscribers then call back
 * into showTeamBuyingList, hideLoading and onCancelSuccess. A cancel starts in onMessage; on
 * success the entry is removed, a tip dialog is shown and a local broadcast is sent. onDestroy
 * detaches the presenter and releases the adapter and the dialog.
 */
package com.pritanix.zjdl.ui.myTeambuying;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.MyTeambuyingListAdapter;
import com.pritanix.zjdl.bean.TeamBuyingItemBean;
import com.pritanix.zjdl.callback.ResultListener;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.dialog.SimpleTipDialog;
import com.pritanix.zjdl.ui.base.BaseListActivity;
import com.pritanix.zjdl.utils.DividerItemDecoration;

import java.util.List;

public class MyTeambuyingActivity extends BaseListActivity
        implements MyTeambuyingView, MyRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadMoreListener, ResultListener {
    private MyTeambuyingPresenter presenter;
    private MyTeambuyingListAdapter adapter;
    private SimpleTipDialog cancelTipDialog;

    /**
     * The tip dialog is created on the first successful cancel and reused for later ones.
     */
    private void showCancelTipDialog() {
        if (cancelTipDialog == null)
            cancelTipDialog = new SimpleTipDialog(this);

        cancelTipDialog.show();
    }

    @Override
    public void onLoadMore() {
        // Passing true makes the presenter advance its page by one before it sends the request.
        this.presenter.loadPage(true);
    }

    @Override
    public void hideLoading() {
        hideListLoading();
        setRefreshing(false);
        setLoadMore(false);
    }

    @Override
    public void showTeamBuyingList(List<TeamBuyingItemBean> items) {
        // Page 1 comes from startup or a refresh, so it replaces the list. For example, after
        // pages 1 to 3 are loaded, a refresh resets to 1 and the old rows are dropped instead of
        // having page 1 appended to them.
        if (presenter.getCurrentPage() == 1)
            adapter.replaceItems(items);
        else
            adapter.addItems(items);

        // Once the last page is shown, load-more is switched off; onRefresh switches it back on.
        if (presenter.isLastPage())
            setLoadMoreEnabled(false);
        else
            setLoadMoreEnabled(true);
    }

    @Override
    public void onPairResult(String first, String second) {
        // do nothing
    }

    @Override
    public void onFinished() {
        actionContactServer(null);
    }

    @Override
    public void onMessage(final String applyId) {
        // CancelTeamBuyingCallback hides this loading again, whether the request succeeds, returns
        // a failure code or errors.
        showListLoading();
        presenter.cancelTeamBuying(applyId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new MyTeambuyingPresenter();
        presenter.attachView(this);

        // change toolbar title
        setToolbarTitle(getResources().getString(R.string.text_team_buying));

        // set item background color
        setBackgroundColor(0xffF6F6F6);
        // set recycler view padding
        setPadding(0, (int) (10 * getResources().getDisplayMetrics().density), 0, 0);
        // add decoration
        RectShape shape = new RectShape();
        ShapeDrawable divider = new ShapeDrawable(shape);
        divider.setIntrinsicHeight((int) (10 * getResources().getDisplayMetrics().density));
        divider.getPaint().setColor(0xffF6F6F6);
        addItemDecoration(new DividerItemDecoration(divider, 1, false));

        // set refresh listener
        setOnRefreshListener(this);
        // set load more listener
        setOnLoadMoreListener(this);

        adapter = new MyTeambuyingListAdapter(this);
        // The adapter reports item actions through this activity's ResultListener methods below.
        adapter.setCallPhoneListener(this);
        setAdapter(adapter);
        setRightActionVisible(true);
        setRightActionListener(new ContactClickListener(this));

        // The first page is requested with loadMore false, which resets the page to 1.
        showListLoading();
        presenter.loadPage(false);
    }

    @Override
    protected void onDestroy() {
        adapter = null;

        presenter.detachView();
        presenter = null;

        // Dismissing the dialog before super.onDestroy keeps an open dialog from outliving its
        // window.
        if (cancelTipDialog != null) {
            cancelTipDialog.dismiss();
            cancelTipDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads from page 1, so load-more is re-enabled in case a previous last page
        // had switched it off.
        setLoadMoreEnabled(true);
        presenter.loadPage(false);
    }

    @Override
    public void onCancelSuccess(String applyId) {
        showCancelTipDialog();
        adapter.removeItemByApplyId(applyId);

        // The local broadcast lets other in-app receivers react to the changed team-buying list.
        Intent intent = new Intent("com.pritanix.zjdl.TEAMBUYING_CHANGE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyTeambuyingActivity.class));
    }
}
