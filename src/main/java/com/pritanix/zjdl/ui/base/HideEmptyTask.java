/*
 * Runnable posted by BaseListFragment.hideEmpty that makes the empty view INVISIBLE if it is not
 * already, reading the fragment's bound field when it runs.
 */
package com.pritanix.zjdl.ui.base;

import android.view.View;

class HideEmptyTask implements Runnable {

    final BaseListFragment fragment;

    HideEmptyTask(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mV_empty.getVisibility() != View.INVISIBLE) {
            fragment.mV_empty.setVisibility(View.INVISIBLE);
        }

    }
}
