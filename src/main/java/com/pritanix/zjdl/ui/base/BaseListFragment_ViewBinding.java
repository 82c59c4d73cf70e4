/*
 * ButterKnife binding for BaseListFragment: the constructor finds the refresh layout, recycler
 * view, progress bar, empty container and empty text in the inflated view, checks each type and
 * writes them into the fragment's fields. BaseFragment.onCreateView receives it from
 * ButterKnife.bind and calls unbind on it in onDestroyView.
 */
package com.pritanix.zjdl.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_nodes, "field 'mRecyclerView'", RecyclerView.class);
    target.mPb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPb_loading'", ProgressBar.class);
    // The empty container is bound as a plain View, so any view type with id v_empty fits.
    target.mV_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'mV_empty'");
    target.mTv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTv_empty'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first cleared target; BaseFragment nulls its Unbinder
    // after one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mPb_loading = null;
    target.mV_empty = null;
    target.mTv_empty = null;

    this.target = null;
  }
}
