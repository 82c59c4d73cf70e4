/*
 * Finds each bound view of EditSpecialBuyingActivity in a source view, writes it into the
 * activity's fields and installs three debounced click listeners; unbind reverses all of this.
 * Every lookup is required, so construction fails when an id is missing or has the wrong type. It
 * must run on the UI thread after the layout exists. unbind can run once; a second call throws
 * because target has already been cleared.
 */
package com.pritanix.zjdl.ui.editSpecialBuying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class EditSpecialBuyingActivity_ViewBinding<T extends EditSpecialBuyingActivity> implements Unbinder {
    protected T target;

    /**
     * Together with dateView and submitView, kept only so that unbind can remove the listener
     * installed on it.
     */
    private View acceptView;

    private View dateView;

    private View submitView;

    @UiThread
    public EditSpecialBuyingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for the three clickable views, which are each found as a plain View, cast into a
        // typed field, and given a listener.
        View view;
        target.mEdit_company = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'mEdit_company'", EditText.class);
        target.mEdit_hot = Utils.findRequiredViewAsType(source, R.id.edit_hot, "field 'mEdit_hot'", EditText.class);
        target.mEdit_water = Utils.findRequiredViewAsType(source, R.id.edit_water, "field 'mEdit_water'", EditText.class);
        target.mEdit_hui = Utils.findRequiredViewAsType(source, R.id.edit_hui, "field 'mEdit_hui'", EditText.class);
        target.mEdit_huifa = Utils.findRequiredViewAsType(source, R.id.edit_huifa, "field 'mEdit_huifa'", EditText.class);
        target.mEdit_liu = Utils.findRequiredViewAsType(source, R.id.edit_liu, "field 'mEdit_liu'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_accept, "field 'mTv_accept' and method 'actionAccept'");
        target.mTv_accept = Utils.castView(view, R.id.tv_accept, "field 'mTv_accept'", TextView.class);
        acceptView = view;
        // Each listener holds both this binding and target, and forwards its click to the matching
        // action method on the activity.
        view.setOnClickListener(new AcceptClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTv_date' and method 'actionDate'");
        target.mTv_date = Utils.castView(view, R.id.tv_date, "field 'mTv_date'", TextView.class);
        dateView = view;
        view.setOnClickListener(new DateClickListener(this, target));
        target.mEdit_tel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEdit_tel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTv_submit' and method 'actionSubmit'");
        target.mTv_submit = Utils.castView(view, R.id.tv_submit, "field 'mTv_submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new SubmitClickListener(this, target));
        // The progress bar is looked up last, but it must exist before submitApply calls
        // showLoading.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the null check and the writes below use the same instance. A null
        // target means unbind already ran.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdit_company = null;
        target.mEdit_hot = null;
        target.mEdit_water = null;
        target.mEdit_hui = null;
        target.mEdit_huifa = null;
        target.mEdit_liu = null;
        target.mTv_accept = null;
        target.mTv_date = null;
        target.mEdit_tel = null;
        target.mTv_submit = null;
        target.mProgressBar = null;

        // Listeners are removed before their views are dropped, so a later click cannot reach the
        // cleared activity through them.
        acceptView.setOnClickListener(null);
        acceptView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
