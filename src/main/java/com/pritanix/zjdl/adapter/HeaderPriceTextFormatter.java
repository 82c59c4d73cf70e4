package com.pritanix.zjdl.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.pritanix.zjdl.custom.AutoTextSwitcher;

class HeaderPriceTextFormatter implements AutoTextSwitcher.TextCreator {
  final HomeListAdapter.HeaderViewHolder holder;

  final HomeListAdapter adapter;

  HeaderPriceTextFormatter(HomeListAdapter.HeaderViewHolder holder, HomeListAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public CharSequence format(AutoTextSwitcher.ContentItem contentItem, int count) {
    String text = contentItem.getText();
    SpannableString ss = new SpannableString(text);
    // Both full-width marks must be present, the last comma before the last parenthesis. In
    // "价格，120（+5）", "120" takes the first color and
    // "（+5）" the second; the last occurrences are used.
    if (text.contains("，") && text.contains("（") && text.lastIndexOf("，") < text.lastIndexOf("（")) {
      ss.setSpan(new ForegroundColorSpan(0xFF5D9CEC), text.lastIndexOf("，") + 1, text.lastIndexOf("（"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new ForegroundColorSpan(0xFF9C9C9C), text.lastIndexOf("（"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return ss;
  }
}
