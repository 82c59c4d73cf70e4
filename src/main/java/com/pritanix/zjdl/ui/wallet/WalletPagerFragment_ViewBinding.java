/*
 * Binds the list and the total text view from the tab's layout into the fragment; unbind nulls
 * both and may run only once.
 */
package com.pritanix.zjdl.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;

public class WalletPagerFragment_ViewBinding<T extends WalletPagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WalletPagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails if the view under this id is not a RefreshListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", RefreshListView.class);
    target.mTv_total = Utils.findRequiredViewAsType(source, R.id.mTv_total, "field 'mTv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mTv_total = null;

    this.target = null;
  }
}
