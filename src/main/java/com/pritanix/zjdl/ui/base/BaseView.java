/*
 * Display callbacks a presenter's view provides; BasePresenter types its view by this interface.
 */
package com.pritanix.zjdl.ui.base;

public interface BaseView {

    void showLoading();

    void showToast(String message);

    void hideLoading();

    void showEmpty();

}
