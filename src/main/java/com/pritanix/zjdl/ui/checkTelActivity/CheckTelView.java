/*
 * Contract the presenter and callbacks use to read phone and code and to drive the screen.
 */
package com.pritanix.zjdl.ui.checkTelActivity;

import com.pritanix.zjdl.ui.base.BaseView;

interface CheckTelView extends BaseView {
    String getPhone();
    String getCode();
    void navigateNext();
    void startCountdown();
}
