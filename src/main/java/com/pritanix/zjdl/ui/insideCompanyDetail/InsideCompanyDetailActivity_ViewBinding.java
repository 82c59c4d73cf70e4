/*
 * Binds the title text view and the refresh list (id R.id.hint) onto an
 * InsideCompanyDetailActivity from a root view, failing if either id is missing or has another
 * type. unbind clears both fields again.
 */
package com.pritanix.zjdl.ui.insideCompanyDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;

public class InsideCompanyDetailActivity_ViewBinding<T extends InsideCompanyDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InsideCompanyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mListView'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title = null;
    target.mListView = null;

    this.target = null;
  }
}
