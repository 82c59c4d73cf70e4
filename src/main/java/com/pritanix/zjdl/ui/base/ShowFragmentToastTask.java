/*
 * Runnable posted by BaseFragment.showToast that shows the message through ToastUtils, using the
 * fragment's activity as read when the task runs, not when it was posted.
 */
package com.pritanix.zjdl.ui.base;

import com.pritanix.zjdl.utils.ToastUtils;

class ShowFragmentToastTask implements Runnable {

    final BaseFragment fragment;
    final String message;

    ShowFragmentToastTask(BaseFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showToast(fragment.getActivity(),message);
    }
}
