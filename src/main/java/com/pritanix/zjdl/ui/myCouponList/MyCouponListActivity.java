/*
 * Shows the user's coupons as a list that can be refreshed and paged, with 10dp grey gaps between
 * items. It owns CouponListPresenter, sends refresh and load-more to it, and gets each page back
 * through showCoupons. Page 1 replaces the adapter contents, later pages are appended, and
 * load-more is turned off on the last page.
 */
package com.pritanix.zjdl.ui.myCouponList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.MyCouponListAdapter;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;
import com.pritanix.zjdl.ui.base.BaseListActivity;
import com.pritanix.zjdl.utils.DividerItemDecoration;

import java.util.List;

public class MyCouponListActivity extends BaseListActivity implements MyRefreshLayout.OnLoadMoreListener
        , MyRefreshLayout.OnRefreshListener, CouponListView {
    private MyCouponListAdapter adapter;
    private CouponListPresenter presenter;


    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, MyCouponListActivity.class);

        mContext.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        presenter.loadPage(true);
    }

    @Override
    public void showCoupons(List<CouponItemBean> data) {
        // The presenter sets the page number before the request goes out, so a refresh or the
        // first load arrives here as page 1.
        if (presenter.getCurrentPage() == 1) {
            adapter.replaceItems(data);
        } else {
            adapter.addItems(data);
        }
        // isLastPage relies on the totalPages value that CouponListCallback stored just before
        // this call.
        if (presenter.isLastPage()) {
            setLoadMoreEnabled(false);
        } else {
            setLoadMoreEnabled(true);
        }
    }

    @Override
    public void showEmpty() {
        // Every response and error ends here, so it stops whichever indicator was running: the
        // first-load spinner, load-more or pull-to-refresh.
        hideListLoading();
        setLoadMore(false);
        setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new CouponListPresenter();
        presenter.attachView(this);

        setToolbarTitle(getResources().getString(R.string.txt_my_coupon));
        setBackgroundColor(0xfff6f6f6);
        setPadding(0, (int) (getResources().getDisplayMetrics().density * 10.0F), 0, 0);

        RectShape rectShape = new RectShape();
        ShapeDrawable divider = new ShapeDrawable(rectShape);
        // The divider is 10dp tall and uses the same colour as the background, so items look
        // separated by plain gaps; at a density of 2.0 it is 20px.
        divider.setIntrinsicHeight((int) (getResources().getDisplayMetrics().density * 10.0F));
        divider.getPaint().setColor(0xfff6f6f6);
        addItemDecoration(new DividerItemDecoration(divider, LinearLayoutManager.VERTICAL, false));

        setOnLoadMoreListener(this);
        setOnRefreshListener(this);

        adapter = new MyCouponListAdapter(this);
        setAdapter(adapter);

        setRightActionVisible(true);
        setRightActionListener(new ContactServerClickListener(this));

        showListLoading();
        // The presenter is attached above, before this first request, because the callback reports
        // through presenter.view.
        presenter.loadPage(false);
    }

    @Override
    protected void onDestroy() {
        adapter = null;

        presenter.detachView();
        presenter = null;

        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, because reaching the last page earlier turned it off.
        setLoadMoreEnabled(true);

        presenter.loadPage(false);
    }
}
