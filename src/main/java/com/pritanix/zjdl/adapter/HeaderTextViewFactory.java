/*
 * Creates the child views for a ViewSwitcher in the home list header. Each child is a single-line,
 * vertically centered, 12sp dark TextView built with the adapter's context and as wide as the
 * switcher.
 */
package com.pritanix.zjdl.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class HeaderTextViewFactory implements ViewSwitcher.ViewFactory {
  final HomeListAdapter.HeaderViewHolder holder;

  final HomeListAdapter adapter;

  HeaderTextViewFactory(HomeListAdapter.HeaderViewHolder holder, HomeListAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public View makeView() {
    TextView textview = new TextView(adapter.context);
    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    textview.setTextColor(0xFF232323);
    textview.setSingleLine(true);
    textview.setGravity(Gravity.CENTER_VERTICAL);
    // FrameLayout params are used because a ViewSwitcher lays its children out as a FrameLayout.
    textview.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return textview;
  }
}
