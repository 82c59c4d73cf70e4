/*
 * Splash screen that sizes a background view, shows two bitmaps decoded from resources, and after
 * 2.5 seconds runs NavigateToMainTask to move on to the main screen. onDestroy detaches both
 * bitmaps from their views and recycles them.
 */
package com.pritanix.zjdl.ui.splash;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.ui.base.BaseFullActivity;

public class SplashActivity extends BaseFullActivity {

    @BindView(R.id.mIv_logo)
    ImageView mIv_logo;
    @BindView(R.id.mV_bg)
    View mV_bg;
    @BindView(R.id.mIv_text)
    ImageView mIv_text;

    Bitmap logoBitmap,textBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Sets the background view's height to the screen width in pixels, using the system-wide
        // display metrics.
        mV_bg.getLayoutParams().height = dm.widthPixels;
        logoBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.welcome_logo);
        mIv_logo.setImageBitmap(logoBitmap);
        textBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.welcome_text);
        mIv_text.setImageBitmap(textBitmap);
        // mHandler is inherited from BaseFullActivity; the task runs on it 2500 ms after this
        // call.
        mHandler.postDelayed(new NavigateToMainTask(this),2500);
    }

    @Override
    protected void onDestroy() {
        // The views are cleared before recycling, so neither ImageView is left holding a recycled
        // bitmap.
        mIv_text.setImageBitmap(null);
        mIv_logo.setImageBitmap(null);
        // The null and isRecycled checks make a repeated recycle a no-op.
        if(logoBitmap != null && !logoBitmap.isRecycled()){
            logoBitmap.recycle();
            logoBitmap = null;
        }
        if(textBitmap != null && !textBitmap.isRecycled()){
            textBitmap.recycle();
            textBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


}
