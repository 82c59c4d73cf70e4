/*
 * Shows a result dialog whose icon, title and message come from a fixed set of type codes, and by
 * default closes the owning activity when the ok button is tapped.
 */
package com.pritanix.zjdl.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritanix.zjdl.R;

public class ResultTipDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so onClick can finish it; the cast there requires an Activity.
     */
    private Context context;
    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;

    /**
     * Defaults to true, so tapping ok finishes the activity unless setCloseActivity(false) is
     * called first.
     */
    private boolean closeActivity = true;

    public ResultTipDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        this.context = context;

        setContentView(R.layout.dialog_result_tip);

        iconView = findViewById(R.id.bg);
        titleView = findViewById(R.id.tip_title);
        messageView = findViewById(R.id.message);

        findViewById(R.id.ok).setOnClickListener(this);
    }

    public void setCloseActivity(boolean close) {
        closeActivity = close;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity is finished.
        dismiss();
        if (closeActivity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Codes 1 to 8 each set all three views. Codes 1, 2 and 8 use the general background, 3, 4, 6
     * and 7 use the failure icon, and 5 uses the submit-success image. Any other value leaves
     * whatever the layout or an earlier call set.
     */
    public void setTipType(int type) {
        switch (type) {
            // Shown when the user has no draft available and must choose another settlement
            // method.
            case 1: {
                iconView.setImageResource(R.mipmap.dialog_general_bg);
                titleView.setText("您没有汇票可以使用");
                messageView.setText("请选择其他结算方式");
                break;
            }
            // Validation message for a required field that was left empty.
            case 2: {
                iconView.setImageResource(R.mipmap.dialog_general_bg);
                titleView.setText("小船号不能为空");
                messageView.setText("请填写小船号");
                break;
            }
            // Price changed, so the user must confirm again.
            case 3: {
                iconView.setImageResource(R.mipmap.common_fail_icon);
                titleView.setText("产品价格变动");
                messageView.setText("请重新确认一次");
                break;
            }
            // A temporary limit increase cannot be combined with a coupon.
            case 4: {
                iconView.setImageResource(R.mipmap.common_fail_icon);
                titleView.setText("临时提额不能与优惠劵共用");
                messageView.setText("请重新确认");
                break;
            }
            // Uses the success image, unlike the failure cases around it.
            case 5: {
                iconView.setImageResource(R.mipmap.draft_commit_success);
                titleView.setText("特殊采购意向提交成功");
                messageView.setText("请等待处理");
                break;
            }
            // Order quantity exceeds what the draft allows.
            case 6: {
                iconView.setImageResource(R.mipmap.common_fail_icon);
                titleView.setText("下单数量超出汇票规定");
                messageView.setText("请注意");
                break;
            }
            // Unit price after the discount is too low.
            case 7: {
                iconView.setImageResource(R.mipmap.common_fail_icon);
                titleView.setText("优惠后单价过低哦!");
                messageView.setText("请注意");
                break;
            }
            // Validation message for an empty destination.
            case 8: {
                iconView.setImageResource(R.mipmap.dialog_general_bg);
                titleView.setText("目的地不能为空");
                messageView.setText("请填写目的地");
                break;
            }
        }
    }
}
