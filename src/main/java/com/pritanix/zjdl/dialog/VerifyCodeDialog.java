/*
 * Shows a dialog for entering an SMS verification code for a masked phone number. A countdown send
 * button sits next to the input, along with a required agreement checkbox and an underlined link
 * to the agreement page. Both the confirm and send-code taps go to the single listener set by the
 * caller, which must tell them apart by view id. The dialog does not start the countdown by
 * itself; the caller calls startCountdown.
 */
package com.pritanix.zjdl.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.custom.TimeTextView;
import com.pritanix.zjdl.ui.web.WebActivity;
import com.pritanix.zjdl.utils.ToastUtils;

public class VerifyCodeDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because the agreement tap casts it to open the web page.
     */
    private Context context;
    private TextView titleView;
    private TextView agreementView;
    private EditText codeInput;
    private TimeTextView sendCodeView;
    private TextView confirmView;
    private View.OnClickListener onConfirmListener;
    private CheckBox agreeCheckBox;

    public VerifyCodeDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        setContentView(R.layout.dialog_verify_code);

        this.context = context;

        titleView = findViewById(R.id.phone);
        agreementView = findViewById(R.id.agreement);
        // setFlags replaces any existing paint flags with underline only.
        agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementView.setOnClickListener(this);
        codeInput = findViewById(R.id.code);
        sendCodeView = findViewById(R.id.send_code);
        sendCodeView.setOnClickListener(this);
        confirmView = findViewById(R.id.confirm);
        confirmView.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        agreeCheckBox = findViewById(R.id.cb_agree);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        onConfirmListener = listener;
    }

    public void startCountdown() {
        sendCodeView.startCountdown();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm: {
                // Confirm is checked in order: empty code first, then the agreement checkbox; the
                // listener runs only when both pass, and the dialog stays open.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtils.showToast(context, "请填写验证码!");
                    return;
                }

                if (!agreeCheckBox.isChecked()) {
                    ToastUtils.showToast(context, "请点击同意条款!");
                    return;
                }

                if (onConfirmListener != null) {
                    onConfirmListener.onClick(view);
                }

                break;
            }
            case R.id.cancel: {
                dismiss();
                break;
            }
            case R.id.agreement: {
                // Opens the article with id 7 through ApiClient's URL builder.
                WebActivity.start((Activity) context, ApiClient.getArticleUrl(7));
                break;
            }
            case R.id.send_code: {
                // The send-code tap uses the same listener as confirm, without the code or
                // agreement checks, and does not start the countdown.
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(view);
                }
                break;
            }
        }
    }

    public String getCode() {
        return codeInput.getText().toString();
    }

    public void setPhone(String phone) {
        // Null, empty or short numbers are shown unmasked.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            titleView.setText(phone);
            return;
        }

        // hide the middle four digits of the phone number
        StringBuilder sb = new StringBuilder(phone);
        // For 13812345678, deleting indices 3 to 6 leaves 1385678, and inserting at index 3 gives
        // 138****5678. Numbers longer than 11 digits keep everything after index 6.
        sb.delete(3, 7);
        sb.insert(3, "****");

        titleView.setText(sb.toString());
    }
}
