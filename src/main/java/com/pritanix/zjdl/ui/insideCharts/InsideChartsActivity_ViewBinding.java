/*
 * Binds InsideChartsActivity's fields to views found under the given root and hooks three click
 * listeners, each forwarding to one of the activity's @OnClick methods. Every lookup is required,
 * so the constructor fails if a view is missing or has the wrong type. unbind clears the fields
 * and listeners. It may run only once; a second call throws.
 */
package com.pritanix.zjdl.ui.insideCharts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class InsideChartsActivity_ViewBinding<T extends InsideChartsActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View searchView;
  private View emptyView;
  private View listView;

  @UiThread
  public InsideChartsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChartView.class);
    target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.chart_column, "field 'mColumnChart'", ColumnChartView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    View view;
    // The view is looked up once as a plain View and then cast, so one reference serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIv_search' and method 'actionSearch'");
    target.mIv_search = Utils.castView(view, R.id.iv_search, "field 'mIv_search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'mV_empty' and method 'actionEmpty'");
    target.mV_empty = Utils.castView(view, R.id.v_empty, "field 'mV_empty'", LinearLayout.class);
    emptyView = view;
    view.setOnClickListener(new EmptyClickListener(this, target));
    target.mTv_line_unit = Utils.findRequiredViewAsType(source, R.id.tv_line_unit, "field 'mTv_line_unit'", TextView.class);
    target.mTv_column_unit = Utils.findRequiredViewAsType(source, R.id.tv_column_unit, "field 'mTv_column_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'mTv_list' and method 'actionGoList'");
    target.mTv_list = Utils.castView(view, R.id.tv_list, "field 'mTv_list'", TextView.class);
    listView = view;
    view.setOnClickListener(new ListClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails at once
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLineChart = null;
    target.mColumnChart = null;
    target.mTv_name = null;
    target.mIv_search = null;
    target.mV_empty = null;
    target.mTv_line_unit = null;
    target.mTv_column_unit = null;
    target.mTv_list = null;

    // Removing the listeners stops the views from keeping references to this binding and the
    // activity.
    searchView.setOnClickListener(null);
    searchView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    listView.setOnClickListener(null);
    listView = null;

    this.target = null;
  }
}
