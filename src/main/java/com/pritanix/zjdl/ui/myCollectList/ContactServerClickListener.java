/*
 * Set through setRightActionListener, it passes each click, with its view, to the activity's
 * actionContactServer.
 */
package com.pritanix.zjdl.ui.myCollectList;

import android.view.View;

class ContactServerClickListener implements View.OnClickListener {
    private final MyCollectListActivity activity;

    ContactServerClickListener(MyCollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.actionContactServer(view);
    }
}
