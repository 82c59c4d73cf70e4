/*
 * Fills the lower half of an oval wider than the view in light grey. onMeasure rebuilds the path
 * from the measured size, and onDraw only fills it.
 */
package com.pritanix.zjdl.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcBackgroundView extends View {
    private RectF arcBounds = new RectF();
    private Paint paint;
    private Path path;

    public ArcBackgroundView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xfff0f0f0);
        paint.setStyle(Paint.Style.FILL);

        path = new Path();
    }

    public ArcBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ArcBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width 100, height 60: the oval spans x -50..150 and y -80..60, which is 140 tall (7/5 of
        // the width), so its bottom meets the view's bottom edge.
        arcBounds.set(-getMeasuredWidth()/2, -(getMeasuredWidth()*7/5-getMeasuredHeight()), getMeasuredWidth() * 3 / 2, getMeasuredHeight());
        path.reset();
        // Sweeping 0 to 180 degrees traces the bottom half of the oval, and the fill closes it
        // with a straight chord.
        path.addArc(arcBounds, 0f, 180f);
    }
}
