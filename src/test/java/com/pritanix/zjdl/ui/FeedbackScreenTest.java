package com.pritanix.zjdl.ui;

import static org.junit.Assert.assertTrue;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.ui.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * FeedbackActivity offers no job (its submit is empty and nothing opens it), but it is registered
 * and its screen opens with the views it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScreenTest {

    @Test
    public void feedbackScreenOpens() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(activity.findViewById(R.id.edit_feedback).isShown());
    }
}
