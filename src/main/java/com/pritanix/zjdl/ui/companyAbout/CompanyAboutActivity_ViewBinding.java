/*
 * Binds the company-about layout into CompanyAboutActivity and wires the four clickable rows to
 * their action methods through debouncing listeners; unbind clears both. Every lookup is required,
 * so a missing id or a view of the wrong type throws during construction, with the quoted field
 * text identifying which one.
 */
package com.pritanix.zjdl.ui.companyAbout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class CompanyAboutActivity_ViewBinding<T extends CompanyAboutActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable row, kept so unbind can detach the listener from exactly that
   * view.
   */
  private View aboutView;

  private View introView;

  private View contactView;

  private View versionView;

  @UiThread
  public CompanyAboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable row is found once as a plain View, cast into its field, remembered, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.rl_aboutUs, "field 'mRl_about' and method 'actionAboutUs'");
    target.mRl_about = Utils.castView(view, R.id.rl_aboutUs, "field 'mRl_about'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new AboutUsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_intro, "field 'mRl_intro' and method 'actionIntrodutation'");
    target.mRl_intro = Utils.castView(view, R.id.rl_intro, "field 'mRl_intro'", RelativeLayout.class);
    introView = view;
    view.setOnClickListener(new IntroClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_contact, "field 'mRl_contact' and method 'actionContact'");
    target.mRl_contact = Utils.castView(view, R.id.rl_contact, "field 'mRl_contact'", RelativeLayout.class);
    contactView = view;
    view.setOnClickListener(new ContactClickListener(this, target));
    // The version label is only displayed, so it gets no listener and no stored reference.
    target.mTv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'mRl_version' and method 'actionVersion'");
    target.mRl_version = Utils.castView(view, R.id.rl_version, "field 'mRl_version'", RelativeLayout.class);
    versionView = view;
    view.setOnClickListener(new VersionClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRl_about = null;
    target.mRl_intro = null;
    target.mRl_contact = null;
    target.mTv_version = null;
    target.mRl_version = null;

    // The listeners hold the activity, so removing them lets the activity be released.
    aboutView.setOnClickListener(null);
    aboutView = null;
    introView.setOnClickListener(null);
    introView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    versionView.setOnClickListener(null);
    versionView = null;

    this.target = null;
  }
}
