/*
 * Shows a dialog with a settable title and cancel and confirm actions. Cancel dismisses the dialog
 * on its own, while confirm needs a caller listener that dismisses it; a stored string value
 * travels alongside for the caller to use.
 */
package com.pritanix.zjdl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritanix.zjdl.R;

public class MessageDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView okView;

    private String value;

    public MessageDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        setContentView(R.layout.dialog_message);

        titleView = findViewById(R.id.title);
        // Confirm has no listener until setOkListener is called.
        okView = findViewById(R.id.confirm);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void setOkListener(View.OnClickListener listener) {
        okView.setOnClickListener(listener);
    }

    /**
     * Writes to the layout's title view, which is looked up in the constructor.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // A null argument is stored as the text "null".
        this.value = String.valueOf(value);
    }
}
