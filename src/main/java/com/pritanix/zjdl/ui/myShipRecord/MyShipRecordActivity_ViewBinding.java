/*
 * Connects MyShipRecordActivity's five view fields to views in a layout and clears them again. The
 * constructor looks up each view by id and stores it in the activity's package-private field.
 * unbind sets those fields to null and may be called only once.
 */
package com.pritanix.zjdl.ui.myShipRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MyShipRecordActivity_ViewBinding<T extends MyShipRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyShipRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTv_shipYear = Utils.findRequiredViewAsType(source, R.id.tv_shipYear, "field 'mTv_shipYear'", TextView.class);
    target.mTv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTv_percent'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mTv_shipTask = Utils.findRequiredViewAsType(source, R.id.tv_shipTask, "field 'mTv_shipTask'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_shipYear = null;
    target.mTv_percent = null;
    target.mProgressBar = null;
    target.mTv_shipTask = null;
    target.mRecycler = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
