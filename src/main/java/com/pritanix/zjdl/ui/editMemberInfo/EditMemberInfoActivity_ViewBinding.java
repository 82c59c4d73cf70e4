/*
 * Finds each bound view of EditMemberInfoActivity in a source view, writes it into the activity's
 * fields and installs the two debounced click listeners; unbind reverses all of this. Every lookup
 * is required, so the constructor fails when an id is missing or has the wrong type, and it must
 * run on the UI thread after the layout exists. unbind works once; a second call throws because
 * target has been cleared.
 */
package com.pritanix.zjdl.ui.editMemberInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.TimeTextView;

public class EditMemberInfoActivity_ViewBinding<T extends EditMemberInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept, like getCodeView, only so that unbind can remove the listener installed on it.
     */
    private View alterView;

    private View getCodeView;

    @UiThread
    public EditMemberInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for the two clickable views, which need both a typed field and a listener. Each
        // is found once as a plain View and then cast.
        View view;
        target.mEdit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEdit_name'", EditText.class);
        target.mEdit_company = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'mEdit_company'", EditText.class);
        target.mEdit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mEdit_username'", EditText.class);
        target.mEdit_job = Utils.findRequiredViewAsType(source, R.id.edit_job, "field 'mEdit_job'", EditText.class);
        target.mEdit_tel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEdit_tel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_alter, "field 'mTv_alter' and method 'actionAlter'");
        target.mTv_alter = Utils.castView(view, R.id.tv_alter, "field 'mTv_alter'", TextView.class);
        alterView = view;
        // The listener holds target, so removing it in unbind also drops that reference from the
        // view.
        view.setOnClickListener(new AlterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mTv_getCode' and method 'actionGetCode'");
        target.mTv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'mTv_getCode'", TimeTextView.class);
        getCodeView = view;
        view.setOnClickListener(new GetCodeClickListener(this, target));
        target.mEdit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEdit_code'", EditText.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mEditStortName = Utils.findRequiredViewAsType(source, R.id.edit_storName, "field 'mEditStortName'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the null check and the writes below use the same instance. A null
        // target means unbind already ran.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdit_name = null;
        target.mEdit_company = null;
        target.mEdit_username = null;
        target.mEdit_job = null;
        target.mEdit_tel = null;
        target.mTv_alter = null;
        target.mTv_getCode = null;
        target.mEdit_code = null;
        target.mProgressBar = null;
        target.mEditStortName = null;

        // Listeners are detached before the references are dropped, so a later click cannot call
        // into the cleared activity.
        alterView.setOnClickListener(null);
        alterView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;

        this.target = null;
    }
}
