/*
 * Base activity whose onCreate applies the translucent status bar.
 */
package com.pritanix.zjdl.ui.base;

public abstract class BaseFullActivity extends BaseAppCompatActivity {

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

}
