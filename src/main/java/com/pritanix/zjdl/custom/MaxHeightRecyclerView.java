/*
 * A RecyclerView whose measured height is capped at maxHeight when that value is positive.
 */
package com.pritanix.zjdl.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight = 0;
    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = MeasureSpec.getSize(heightSpec);
        // With maxHeight 300 and a spec size of 500, measuring uses AT_MOST 300. With a spec size
        // of 200, or with maxHeight 0, the parent's spec passes through unchanged.
        if (maxHeight > 0 && maxHeight < height)
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        else
            super.onMeasure(widthSpec, heightSpec);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Re-measures the view so that the new cap applies.
        requestLayout();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
