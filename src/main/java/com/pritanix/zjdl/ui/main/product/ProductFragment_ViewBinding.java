/*
 * Connects ProductFragment to its inflated layout. The constructor looks up each required view in
 * source, casts it into the fragment's package-visible fields, and gives the four clickable views
 * debouncing listeners that call the matching action method. Those clickable views are also kept
 * privately, so unbind can remove their listeners after clearing the fragment's fields. Call
 * unbind once per construction: a second call finds target null and throws.
 */
package com.pritanix.zjdl.ui.main.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  protected T target;

  private View viewSelling;

  private View viewTeamBuying;

  private View viewAbout;

  private View viewSpecialDemand;

  @UiThread
  public ProductFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, and castView fails if
    // the view has another type, so a changed layout surfaces as an error naming the field.
    view = Utils.findRequiredView(source, R.id.fragment_product_selling, "field 'mTv_selling' and method 'actionProductSelling'");
    target.mTv_selling = Utils.castView(view, R.id.fragment_product_selling, "field 'mTv_selling'", TextView.class);
    viewSelling = view;
    view.setOnClickListener(new ProductSellingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fragment_product_teambuying, "field 'mTv_teamBuying' and method 'actionTeamBuying'");
    target.mTv_teamBuying = Utils.castView(view, R.id.fragment_product_teambuying, "field 'mTv_teamBuying'", TextView.class);
    viewTeamBuying = view;
    view.setOnClickListener(new TeamBuyingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fragment_product_0, "field 'mIv_about' and method 'actionAbout'");
    target.mIv_about = Utils.castView(view, R.id.fragment_product_0, "field 'mIv_about'", ImageView.class);
    viewAbout = view;
    view.setOnClickListener(new AboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fragment_product_1, "field 'mIv_specialDemand' and method 'actionSpecialBuying'");
    target.mIv_specialDemand = Utils.castView(view, R.id.fragment_product_1, "field 'mIv_specialDemand'", ImageView.class);
    viewSpecialDemand = view;
    view.setOnClickListener(new SpecialBuyingClickListener(this, target));
    // The pager has no click handler, so only its field is bound and no private view is kept for
    // it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_product_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_selling = null;
    target.mTv_teamBuying = null;
    target.mIv_about = null;
    target.mIv_specialDemand = null;
    target.mViewPager = null;

    // Listeners are detached through the privately kept views, because the fragment's fields were
    // already nulled above.
    viewSelling.setOnClickListener(null);
    viewSelling = null;
    viewTeamBuying.setOnClickListener(null);
    viewTeamBuying = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewSpecialDemand.setOnClickListener(null);
    viewSpecialDemand = null;

    this.target = null;
  }
}
