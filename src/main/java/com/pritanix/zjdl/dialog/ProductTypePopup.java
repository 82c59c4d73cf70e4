/*
 * Shows a two-level list of product types in a popup as wide as its parent and four fifths of the
 * screen width tall. Callers fill it through setTypes for the first level and addTypes for the
 * second, and receive picks through the adapter's listener.
 */
package com.pritanix.zjdl.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.ProductTypeListAdapter;
import com.pritanix.zjdl.bean.TypeItemBean;

import java.util.List;

public class ProductTypePopup extends PopupWindow {

    private ProductTypeListAdapter adapter;

    public ProductTypePopup(Context context) {
        // The height comes from the screen width, not the height: on a 1080-pixel-wide screen the
        // popup is 864 pixels tall.
        super(ViewGroup.LayoutParams.MATCH_PARENT, Resources.getSystem().getDisplayMetrics().widthPixels * 4 / 5);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Overscroll glow is turned off, and the scroll bar is drawn over the content instead of
        // taking up space.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        adapter = new ProductTypeListAdapter();
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        setFocusable(true);
        setOutsideTouchable(true);
        // Focusable plus outside-touchable with a background set lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
    }

    /**
     * Passes the index on as the adapter's current level.
     */
    public void setSelectedIndex(int index) {
        adapter.setCurrentLevel(index);
    }

    public void setTypes(List<TypeItemBean> types) {
        adapter.setFirstLevelTypes(types);
    }

    /**
     * Despite the name, this replaces the adapter's second-level list rather than appending to the
     * first.
     */
    public void addTypes(List<TypeItemBean> types) {
        adapter.setSecondLevelTypes(types);
    }

    public void setOnTypeSelectListener(ProductTypeListAdapter.OnTypeSelectedListener listener){
        adapter.setTypeSelectedListener(listener);
    }
}
