/*
 * Forwards a debounced tap on the inside image to LoginActivity.actionInside, which picks a
 * statistics, salesman or inside-login screen from the session.
 */
package com.pritanix.zjdl.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsideClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    InsideClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionInside(view);
    }
}
