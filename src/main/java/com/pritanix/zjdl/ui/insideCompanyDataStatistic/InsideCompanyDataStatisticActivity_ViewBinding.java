/*
 * Wires the activity's view fields to their layout views and connects click listeners to its
 * action methods. unbind later reverses all of this. Each clickable view is kept in a private
 * field so its listener can be removed during unbind. Each of the four listeners holds this
 * binding and the target, and forwards the click to one action method.
 */
package com.pritanix.zjdl.ui.insideCompanyDataStatistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.ProgressView;

public class InsideCompanyDataStatisticActivity_ViewBinding<T extends InsideCompanyDataStatisticActivity> implements Unbinder {
    protected T target;

    private View startDateView;
    private View endDateView;
    private View sureView;
    private View filterView;

    @UiThread
    public InsideCompanyDataStatisticActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the view is absent or has the
        // wrong type.
        target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_main_company, "field 'mTv_company'", TextView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.pv_main, "field 'mProgressView'", com.pritanix.zjdl.custom.ProgressView.class);
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_main_date, "field 'mTv_date'", TextView.class);
        target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_main_number, "field 'mTv_number'", TextView.class);
        target.mRg_dataType = Utils.findRequiredViewAsType(source, R.id.rg_main_dataType, "field 'mRg_dataType'", RadioGroup.class);
        // Clickable views are looked up once as a plain View, then cast for the field and kept for
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_main_startDate, "field 'mTv_startDate' and method 'actionStartDate'");
        target.mTv_startDate = Utils.castView(view, R.id.tv_main_startDate, "field 'mTv_startDate'", TextView.class);
        startDateView = view;
        // The listener calls actionStartDate on the target.
        view.setOnClickListener(new StartDateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_main_endDate, "field 'mTv_endDate' and method 'actionEndDate'");
        target.mTv_endDate = Utils.castView(view, R.id.tv_main_endDate, "field 'mTv_endDate'", TextView.class);
        endDateView = view;
        view.setOnClickListener(new EndDateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_main_sure, "field 'mTv_sure' and method 'actionSure'");
        target.mTv_sure = Utils.castView(view, R.id.tv_main_sure, "field 'mTv_sure'", TextView.class);
        sureView = view;
        // The listener calls actionSure on the target.
        view.setOnClickListener(new SureClickListener(this, target));
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawLayout_main, "field 'mDrawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_main_filter, "field 'mTv_filter' and method 'actionFilter'");
        target.mTv_filter = Utils.castView(view, R.id.tv_main_filter, "field 'mTv_filter'", TextView.class);
        filterView = view;
        view.setOnClickListener(new FilterClickListener(this, target));
        target.mTv_unit = Utils.findRequiredViewAsType(source, R.id.tv_main_unit, "field 'mTv_unit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTv_company = null;
        target.mProgressView = null;
        target.mTv_date = null;
        target.mTv_number = null;
        target.mRg_dataType = null;
        target.mTv_startDate = null;
        target.mTv_endDate = null;
        target.mTv_sure = null;
        target.mDrawerLayout = null;
        target.mTv_filter = null;
        target.mTv_unit = null;

        // Removing the click listeners drops their references to the binding and the activity.
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        filterView.setOnClickListener(null);
        filterView = null;

        this.target = null;
    }
}
