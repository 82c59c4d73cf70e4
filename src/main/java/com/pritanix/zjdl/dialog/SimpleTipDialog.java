/*
 * Shows the dialog_simple_tip layout and dismisses itself when the ok view is tapped.
 */
package com.pritanix.zjdl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pritanix.zjdl.R;

public class SimpleTipDialog extends Dialog implements View.OnClickListener {

    /**
     * The layout must contain a view with id ok, or the listener setup fails.
     */
    public SimpleTipDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        setContentView(R.layout.dialog_simple_tip);

        findViewById(R.id.ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
