/*
 * Shows the dialog_confirm layout with the Theme_Dialog style and dismisses itself when the ok
 * view is tapped.
 */
package com.pritanix.zjdl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pritanix.zjdl.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * The layout must contain a view with id ok, or the listener setup fails.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        setContentView(R.layout.dialog_confirm);

        findViewById(R.id.ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
