/*
 * Shows a dialog with a text field and cancel and confirm actions. Cancel dismisses the dialog on
 * its own, while confirm does nothing until the caller supplies a listener, and that listener must
 * dismiss the dialog itself. A separate stored string value travels with the dialog and is not
 * linked to the field.
 */
package com.pritanix.zjdl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritanix.zjdl.R;

public class InputDialog extends Dialog implements View.OnClickListener {

    private TextView cancelView;
    private TextView okView;
    private EditText inputView;

    private String value;

    public InputDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        setContentView(R.layout.dialog_input);

        inputView = findViewById(R.id.input);
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        // No listener is attached here; confirm stays inert until setOkListener is called.
        okView = findViewById(R.id.confirm);
    }

    public void setOkListener(View.OnClickListener listener) {
        okView.setOnClickListener(listener);
    }

    public String getInput() {
        return inputView.getText().toString();
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setValue(String value) {
        // String.valueOf turns a null argument into the text "null", so getValue never returns
        // null once this has been called.
        this.value = String.valueOf(value);
    }

    /**
     * Changes only the visible field; getValue still returns the separately stored value.
     */
    public void setInput(String value) {
        inputView.setText(value);
    }

    public String getValue() {
        return value;
    }
}
