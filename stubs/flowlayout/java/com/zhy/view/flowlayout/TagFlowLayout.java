/*
 * Stand-in for TagFlowLayout of the flow layout library com.zhy.view.flowlayout (hongyang's
 * flowlayout-lib), which no registry here serves. Written from this app's callers: it shows one
 * view per TagAdapter item in wrapping rows and reports a tapped tag's position to its listener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Replaces the tags with one view per adapter item, in the adapter's order.
     */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new TagClickListener(this, i));
            addView(tagView);
        }
    }

    // The listener is read at click time, so one set after the adapter is used too
    static class TagClickListener implements OnClickListener {
        final TagFlowLayout layout;
        final int position;

        TagClickListener(TagFlowLayout layout, int position) {
            this.layout = layout;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (layout.onTagClickListener != null) {
                layout.onTagClickListener.onTagClick(v, position, layout);
            }
        }
    }
}
