/*
 * Builds on the translucent-status-bar activity so that each setContentView is followed by top
 * padding on the appbar view equal to the status bar height, which keeps app bar content clear of
 * the status bar.
 */
package com.pritanix.zjdl.ui.base;

import android.os.Build;
import android.widget.LinearLayout;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.utils.NetworkUtils;

public abstract class BaseFullStatusBarActivity extends BaseFullActivity {

    // Moves the app bar content below the status bar
    private void applyStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Layouts without an appbar LinearLayout are left unchanged; left, right and bottom
            // padding keep their values.
            LinearLayout root = findViewById(R.id.appbar);
            if (null != root) {
                root.setPadding(root.getPaddingLeft(),
                        NetworkUtils.getStatusBarHeight(this),
                        root.getPaddingRight(), root.getPaddingBottom());
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        applyStatusBarPadding();
    }
}
