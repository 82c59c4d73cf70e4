/*
 * Step 1 view contract that adds only the code-button countdown to BaseView.
 */
package com.pritanix.zjdl.ui.register.step1;

import com.pritanix.zjdl.ui.base.BaseView;

/*****
 * 注册 基本信息填写
 */
interface RegisterStep1View extends BaseView {
    void startCountDown();
}
