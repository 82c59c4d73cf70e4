/*
 * Builds a small centred loading window in code: an indeterminate spinner on a white square,
 * inside a dialog window whose own background is transparent.
 */
package com.pritanix.zjdl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.pritanix.zjdl.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Theme_Dialog_Loading);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        ProgressBar progressBar = new ProgressBar(context);
        // A 60 by 60 square in scaled pixels: at scaledDensity 2 that is 120 by 120 pixels.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) (60 * displayMetrics.scaledDensity), (int) (60 * displayMetrics.scaledDensity));
        progressBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rectangle_square_white));
        // 10 scaled pixels of padding on each side (20 pixels at scaledDensity 2) keep the spinner
        // inside the white square.
        progressBar.setPadding((int) (10 * displayMetrics.scaledDensity), (int) (10 * displayMetrics.scaledDensity), (int) (10 * displayMetrics.scaledDensity), (int) (10 * displayMetrics.scaledDensity));
        progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.pb_circle_gray));
        setContentView(progressBar, lp);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Wrap-content sizing stops the window from stretching to the theme's width, so only the
        // square is shown, centred.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // A transparent window background means only the white square drawable is visible behind
        // the spinner.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
