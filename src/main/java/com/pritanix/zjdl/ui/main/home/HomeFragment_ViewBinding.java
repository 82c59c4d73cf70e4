/*
 * Binds HomeFragment's list, refresh layout and progress bar, and wires the special-buying and
 * about buttons to debouncing listeners that call the fragment's handlers. The two button views
 * are kept in fields only so unbind can detach their listeners. A missing or mistyped view makes
 * the ButterKnife lookup throw, with the field or method name in the message.
 */
package com.pritanix.zjdl.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.swipeRefreshLayou.MyRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View viewSpecialBuying;

  private View viewAbout;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refrehsLayou, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    viewSpecialBuying = Utils.findRequiredView(source, R.id.btn_special_buying, "method 'actionSpecialBuying'");
    viewSpecialBuying.setOnClickListener(new SpecialBuyingClickListener(this, target));
    viewAbout = Utils.findRequiredView(source, R.id.btn_about, "method 'actionAbout'");
    viewAbout.setOnClickListener(new AboutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;

    // Listeners are removed before the references go, so the buttons no longer hold the fragment.
    viewSpecialBuying.setOnClickListener(null);
    viewSpecialBuying = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;

    this.target = null;
  }
}
