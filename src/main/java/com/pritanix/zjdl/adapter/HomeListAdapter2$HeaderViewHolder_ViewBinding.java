/*
 * Connects a header holder to its views. The constructor looks up both views by id, stores them on
 * the target and attaches a click listener to the price-trends view. unbind undoes all of this,
 * and may run only once.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.AdvertScrollView;
import com.pritanix.zjdl.custom.AutoTextSwitcher;

public class HomeListAdapter2$HeaderViewHolder_ViewBinding<T extends HomeListAdapter2$HeaderViewHolder> implements Unbinder {
    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View priceTrendsView;
    protected T target;

    @UiThread
    public HomeListAdapter2$HeaderViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.mAdvertScrollView = Utils.findRequiredViewAsType(source, R.id.mAdvertScrollView, "field 'mAdvertScrollView'", AdvertScrollView.class);
        // One lookup serves both the field cast and the listener; a missing id makes it throw with
        // the quoted description in its message.
        View view = Utils.findRequiredView(source, R.id.tv_price_trends, "field 'mTextSwitcher' and method 'actionPriceTrends'");
        target.mTextSwitcher = Utils.castView(view, R.id.tv_price_trends, "field 'mTextSwitcher'", AutoTextSwitcher.class);
        this.priceTrendsView = view;
        view.setOnClickListener(new Home2HeaderPriceTrendsClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target != null) {
            target.mAdvertScrollView = null;
            target.mTextSwitcher = null;
            this.priceTrendsView.setOnClickListener(null);
            this.priceTrendsView = null;
            this.target = null;
            return;
        }
        // A second unbind ends here, because the first one cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
