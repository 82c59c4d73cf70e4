/*
 * Click listener for the feedback submit button. The DebouncingOnClickListener superclass filters
 * rapid repeat clicks, and each click that gets through is forwarded to
 * FeedbackActivity.actionSubmit.
 */
package com.pritanix.zjdl.ui.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSubmitListener extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionSubmit(view);
    }

}
