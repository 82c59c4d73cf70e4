/*
 * Forwards clicks on the list screen's right toolbar action to
 * MyTeambuyingActivity.actionContactServer, passing the clicked view along.
 */
package com.pritanix.zjdl.ui.myTeambuying;

import android.view.View;

class ContactClickListener implements View.OnClickListener {
    final MyTeambuyingActivity activity;
    ContactClickListener(MyTeambuyingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionContactServer(v);
    }
}
