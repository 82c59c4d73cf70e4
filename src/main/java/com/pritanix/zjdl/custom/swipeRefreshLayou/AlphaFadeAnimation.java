/*
 * Fades the refresh spinner's alpha linearly between two 0–255 values as the animation runs,
 * writing each frame's value straight into the layout's progress drawable.
 */
package com.pritanix.zjdl.custom.swipeRefreshLayou;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class AlphaFadeAnimation extends Animation {
    final MyRefreshLayout refreshLayout;
    final int startAlpha;
    final int endAlpha;

    AlphaFadeAnimation(MyRefreshLayout layout, int startAlpha, int endAlpha) {
        this.refreshLayout = layout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear interpolation that truncates toward zero: with start 76 and end 255, at time 0.5
        // the value is 76 + 179 * 0.5 = 165.5, so 165.
        int alpha = (int) ((float) this.startAlpha + (float) (this.endAlpha - this.startAlpha) * interpolatedTime);
        this.refreshLayout.progress.setAlpha(alpha);
    }
}
