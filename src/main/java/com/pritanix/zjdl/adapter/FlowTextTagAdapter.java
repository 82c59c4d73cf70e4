/*
 * Supplies tag views for a flow layout: each string in the list becomes a TextView inflated from
 * the search-tag layout, with that string as its text.
 */
package com.pritanix.zjdl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritanix.zjdl.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowTextTagAdapter extends TagAdapter<String> {
  public FlowTextTagAdapter(List<String> datas) {
    super(datas);
  }

  @Override
  public View getView(FlowLayout parent, int position, String s) {
    // Inflated against the parent but not attached, so the flow layout adds it itself.
    TextView tvTag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_search_tag, parent, false);
    tvTag.setText(getItem(position));
    return tvTag;
  }
}
