/*
 * Delayed splash task that opens MainActivity and then finishes the splash screen, so pressing
 * back does not return to it.
 */
package com.pritanix.zjdl.ui.splash;

import com.pritanix.zjdl.ui.main.MainActivity;

class NavigateToMainTask implements Runnable {

    final SplashActivity activity;

    NavigateToMainTask(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.start(activity);
        activity.finish();
    }
}
