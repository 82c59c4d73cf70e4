/*
 * Cycles a list of text items through a TextSwitcher on a timer. Each item is shown through the
 * overridden setText, which reposts the ItemRotator after durationMs. The rotator advances
 * currentIndex and shows the next item, so each display schedules the next one. Detaching from the
 * window cancels the pending run, and a later setText or start creates a new rotator.
 */
package com.pritanix.zjdl.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

import java.util.ArrayList;
import java.util.List;

public class AutoTextSwitcher extends TextSwitcher{

    /**
     * Builds the shown text from an item and its index; when no creator is set, the item's own
     * text is used.
     */
    public interface TextCreator{
        CharSequence format(ContentItem item, int index);
    }
    private ItemRotator rotator = new ItemRotator();
    private int durationMs = 4000;
    private int currentIndex = 0;
    private List<ContentItem> contents = new ArrayList<>();
    private TextCreator textCreator;

    public AutoTextSwitcher(Context context) {
        this(context, null);

    }

    public ContentItem getCurrentItem() {
        if (contents.size() > 0 && currentIndex < contents.size())
            return contents.get(currentIndex);

        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(rotator);
        rotator = null;
    }

    /**
     * Copies the given items into the view's own list and restarts from index 0. An empty list
     * shows nothing and schedules nothing new.
     */
    public void setContents(List<ContentItem> contents)
    {
        currentIndex = 0;
        this.contents.clear();
        this.contents.addAll(contents);
        showItem(currentIndex);
    }

    public void setDurationTime(int durationTimeInMills)
    {
        // Negative values are ignored, and zero posts the next rotation with no delay.
        if (durationTimeInMills >= 0)
            durationMs = durationTimeInMills;
    }

    @Override
    public void setText(CharSequence text) {
        super.setText(text);
        if (contents.size() > 0)
        {
            if (rotator == null)
                rotator = new ItemRotator();
            // Removing before posting keeps at most one rotation pending, so every text change
            // restarts the full interval.
            removeCallbacks(rotator);
            postDelayed(rotator, durationMs);
        }
    }

    public void setTextCreator(TextCreator textCreator) {
        this.textCreator = textCreator;
    }

    public void start()
    {
        if (rotator == null)
            rotator = new ItemRotator();

        removeCallbacks(rotator);
        postDelayed(rotator, durationMs);
    }
    public AutoTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    private void showItem(int index)
    {
        if (index >= contents.size())
            return;

        if (textCreator != null)
            setText(textCreator.format(contents.get(index), index));
        else
            setText(contents.get(index).getText());
    }

    // Advances to the next item, wrapping around at the end of the list
    class ItemRotator implements Runnable
    {

        @Override
        public void run() {
            if (contents.isEmpty())
                return;
            // With 3 items, index 2 becomes 3 % 3 = 0, back to the first item. The isEmpty check
            // above avoids a modulo by zero.
            ++currentIndex;
            currentIndex %= contents.size();
            showItem(currentIndex);
        }
    }

    public static class ContentItem
    {
        private String text = "";
        private Object tag;

        public String getText() {
            return text;
        }

        public ContentItem(String text, Object tag) {
            this.text = text;
            this.tag = tag;
        }
    }

    public boolean isEmpty() {
       return contents == null || contents.size() == 0;
    }
}
