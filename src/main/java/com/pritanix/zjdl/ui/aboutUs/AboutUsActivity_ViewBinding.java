/*
 * Connects AboutUsActivity to its layout. The constructor looks up each of the six rows in the
 * source view, stores it both in the activity's field and in a private field here, and attaches a
 * click listener that forwards to the matching action method. unbind reverses all of this: it
 * nulls the activity's fields, detaches each listener and drops this object's references. The
 * constructor is marked to run on the UI thread, and a second unbind throws because target is
 * already null.
 */
package com.pritanix.zjdl.ui.aboutUs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept here so unbind can still detach the listeners after the activity's own fields have been
     * cleared.
     */
    private View jiazhiguanView;
    private View linianView;
    private View jiagouView;
    private View tuanduiView;
    private View moshiView;
    private View fuwuView;

    @UiThread
    public AboutUsActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing from the layout,
        // and castView checks that the view is a RelativeLayout. The same steps repeat for all six
        // rows.
        view = Utils.findRequiredView(source, R.id.rl_jiazhiguan, "field 'mRl_jiazhiguan' and method 'actionJiaZhiGuan'");
        target.mRl_jiazhiguan = Utils.castView(view, R.id.rl_jiazhiguan, "field 'mRl_jiazhiguan'", RelativeLayout.class);
        jiazhiguanView = view;
        // Each listener holds this binding and the target activity, which is why unbind must
        // remove every listener.
        view.setOnClickListener(new JiaZhiGuanClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_linian, "field 'mRl_linian' and method 'actionLiNian'");
        target.mRl_linian = Utils.castView(view, R.id.rl_linian, "field 'mRl_linian'", RelativeLayout.class);
        linianView = view;
        view.setOnClickListener(new LiNianClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_jiagou, "field 'mRl_jiagou' and method 'actionJiaGou'");
        target.mRl_jiagou = Utils.castView(view, R.id.rl_jiagou, "field 'mRl_jiagou'", RelativeLayout.class);
        jiagouView = view;
        view.setOnClickListener(new JiaGouClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_tuandui, "field 'mRl_tuandui' and method 'actionTuanDui'");
        target.mRl_tuandui = Utils.castView(view, R.id.rl_tuandui, "field 'mRl_tuandui'", RelativeLayout.class);
        tuanduiView = view;
        view.setOnClickListener(new TuanDuiClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_moshi, "field 'mRl_moshi' and method 'actionMoShi'");
        target.mRl_moshi = Utils.castView(view, R.id.rl_moshi, "field 'mRl_moshi'", RelativeLayout.class);
        moshiView = view;
        view.setOnClickListener(new MoShiClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_fuwu, "field 'mRl_fuwu' and method 'actionFuWu'");
        target.mRl_fuwu = Utils.castView(view, R.id.rl_fuwu, "field 'mRl_fuwu'", RelativeLayout.class);
        fuwuView = view;
        view.setOnClickListener(new FuWuClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the null check and the clearing below use a single read of the
        // field.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRl_jiazhiguan = null;
        target.mRl_linian = null;
        target.mRl_jiagou = null;
        target.mRl_tuandui = null;
        target.mRl_moshi = null;
        target.mRl_fuwu = null;

        // Detaching the listeners stops the views from holding the activity through them.
        jiazhiguanView.setOnClickListener(null);
        jiazhiguanView = null;
        linianView.setOnClickListener(null);
        linianView = null;
        jiagouView.setOnClickListener(null);
        jiagouView = null;
        tuanduiView.setOnClickListener(null);
        tuanduiView = null;
        moshiView.setOnClickListener(null);
        moshiView = null;
        fuwuView.setOnClickListener(null);
        fuwuView = null;

        this.target = null;
    }
}
