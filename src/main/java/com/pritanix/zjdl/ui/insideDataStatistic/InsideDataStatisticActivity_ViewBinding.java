/*
 * Wires the statistics activity's views and click handlers. The constructor looks up each required
 * view in the source tree and stores it in the activity's field, and for clickable views it
 * installs a listener that forwards to the matching action method. Every clickable view is also
 * kept in a private field here so that unbind can remove its listener. unbind then nulls the
 * activity's fields and this binding's target, after which a second unbind throws.
 */
package com.pritanix.zjdl.ui.insideDataStatistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.ProgressView;

public class InsideDataStatisticActivity_ViewBinding<T extends InsideDataStatisticActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views kept only so unbind can detach their listeners; the two summary rows have no
     * activity field and are held here alone.
     */
    private View viewExit;
    private View viewMonth;
    private View viewDock;
    private View viewType;
    private View viewCustomer;
    private View viewStartDate;
    private View viewEndDate;
    private View viewSure;
    private View viewPingCang;
    private View viewZhiXiao;
    private View viewFilter;

    /**
     * Must run on the UI thread; any id missing from source throws at once, with the description
     * string naming the field or method that needed it.
     */
    @UiThread
    public InsideDataStatisticActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The exit image is both a field and a click target, so it is found once and then cast,
        // rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.iv_exit, "field 'mIv_exit' and method 'actionExit'");
        target.mIv_exit = Utils.castView(view, R.id.iv_exit, "field 'mIv_exit'", ImageView.class);
        viewExit = view;
        // The debouncing listener drops a repeat click that arrives in quick succession, so a
        // double tap runs actionExit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionExit(p0);
            }
        });
        // Display-only views are found and cast in one call and get no listener.
        target.mTv_toggle = Utils.findRequiredViewAsType(source, R.id.tv_toggle, "field 'mTv_toggle'", TextView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'mProgressView'", ProgressView.class);
        target.mTv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTv_unit'", TextView.class);
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
        target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTv_number'", TextView.class);
        // The chart buttons follow the same find, cast, store and listen pattern; each forwards to
        // its own action method, which picks the chart index.
        view = Utils.findRequiredView(source, R.id.iv_month, "field 'mIv_month' and method 'actionMonthData'");
        target.mIv_month = Utils.castView(view, R.id.iv_month, "field 'mIv_month'", ImageView.class);
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionMonthData(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dock, "field 'mIv_dock' and method 'actionDockData'");
        target.mIv_dock = Utils.castView(view, R.id.iv_dock, "field 'mIv_dock'", ImageView.class);
        viewDock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionDockData(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_type, "field 'mIv_type' and method 'actionProductType'");
        target.mIv_type = Utils.castView(view, R.id.iv_type, "field 'mIv_type'", ImageView.class);
        viewType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionProductType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer, "field 'mIv_customer' and method 'actionCustomer'");
        target.mIv_customer = Utils.castView(view, R.id.iv_customer, "field 'mIv_customer'", ImageView.class);
        viewCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionCustomer(p0);
            }
        });
        // The radio group is only bound; the activity sets its checked-change listener itself in
        // onCreate.
        target.mRg_dataType = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg_dataType'", RadioGroup.class);
        // Tapping the start field opens the date picker through actionStartDate; the end field
        // below does the same for the end date.
        view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'mTv_startDate' and method 'actionStartDate'");
        target.mTv_startDate = Utils.castView(view, R.id.tv_startDate, "field 'mTv_startDate'", TextView.class);
        viewStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionStartDate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endDate, "field 'mTv_endDate' and method 'actionEndDate'");
        target.mTv_endDate = Utils.castView(view, R.id.tv_endDate, "field 'mTv_endDate'", TextView.class);
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionEndDate(p0);
            }
        });
        // The confirm button applies the custom date range through actionSure.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTv_sure' and method 'actionSure'");
        target.mTv_sure = Utils.castView(view, R.id.tv_sure, "field 'mTv_sure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionSure(p0);
            }
        });
        // The drawer and the two tonnage fields are bound without click handling.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mTv_pingCang = Utils.findRequiredViewAsType(source, R.id.tv_pingCang, "field 'mTv_pingCang'", TextView.class);
        target.mTv_zhiXiao = Utils.findRequiredViewAsType(source, R.id.tv_zhiXiao, "field 'mTv_zhiXiao'", TextView.class);
        // The filter text toggles the drawer through actionFilter.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTv_filter' and method 'actionFilter'");
        target.mTv_filter = Utils.castView(view, R.id.tv_filter, "field 'mTv_filter'", TextView.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionFilter(p0);
            }
        });
        // The summary rows are looked up only for their clicks; the description names just the
        // method, since no field receives them.
        view = Utils.findRequiredView(source, R.id.rl_pingCang, "method 'actionPingCang'");
        viewPingCang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionPingCang(p0);
            }
        });
        // Same as above, forwarding to actionZhiXiao.
        view = Utils.findRequiredView(source, R.id.rl_zhiXiao, "method 'actionZhiXiao'");
        viewZhiXiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionZhiXiao(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is checked first, so a second unbind fails before touching any field.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field the constructor set, so the activity no longer references these views
        // after unbinding.
        target.mIv_exit = null;
        target.mTv_toggle = null;
        target.mProgressView = null;
        target.mTv_unit = null;
        target.mTv_date = null;
        target.mTv_number = null;
        target.mIv_month = null;
        target.mIv_dock = null;
        target.mIv_type = null;
        target.mIv_customer = null;
        target.mRg_dataType = null;
        target.mTv_startDate = null;
        target.mTv_endDate = null;
        target.mTv_sure = null;
        target.mDrawerLayout = null;
        target.mTv_pingCang = null;
        target.mTv_zhiXiao = null;
        target.mTv_filter = null;

        // Removing each listener drops the anonymous class that captured target; the stored view
        // fields are then cleared too.
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewDock.setOnClickListener(null);
        viewDock = null;
        viewType.setOnClickListener(null);
        viewType = null;
        viewCustomer.setOnClickListener(null);
        viewCustomer = null;
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewPingCang.setOnClickListener(null);
        viewPingCang = null;
        viewZhiXiao.setOnClickListener(null);
        viewZhiXiao = null;

        // Clearing target last marks the binding as used up for the check above.
        this.target = null;
    }
}
