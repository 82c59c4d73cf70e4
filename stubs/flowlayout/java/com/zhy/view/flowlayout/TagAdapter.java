/*
 * Stand-in for TagAdapter of the flow layout library com.zhy.view.flowlayout (hongyang's
 * flowlayout-lib), which no registry here serves. Written from this app's callers: it holds the
 * tag items and makes one view per item for TagFlowLayout.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
