/*
 * On a double tap of the touch area, shows mIv_inside and hides the tapped view; a click on
 * mIv_inside then runs actionInside.
 */
package com.pritanix.zjdl.ui.login;

import android.view.View;

import com.pritanix.zjdl.custom.DoubleTouchView;

class DoubleTouchListener implements DoubleTouchView.OnDoubleClickListener {

    final LoginActivity activity;

    DoubleTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoubleClick(View view) {
        activity.mIv_inside.setVisibility(View.VISIBLE);
        view.setVisibility(View.INVISIBLE);
    }
}
