/*
 * Shows the intent's "list" items as a read-only list. In onActivityCreated the refresh gesture is
 * disabled and an adapter is built over the items; onDestroy drops both.
 */
package com.pritanix.zjdl.ui.priceTrends;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pritanix.zjdl.adapter.PriceTrendsListAdapter;
import com.pritanix.zjdl.bean.AdjustPriceItemBean;
import com.pritanix.zjdl.ui.base.BaseListFragment;

import java.util.ArrayList;

public class PriceTrendsListFragment extends BaseListFragment {
    private PriceTrendsListAdapter trendsAdapter;
    private ArrayList<AdjustPriceItemBean> items;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Disabled because the items come only from the intent and nothing here reloads them.
        mRefreshLayout.setEnabled(false);

        // Runs once the activity exists; items is null when start received a null list, and the
        // adapter is given that value as is.
        items = getActivity().getIntent().getParcelableArrayListExtra("list");
        trendsAdapter = new PriceTrendsListAdapter(items);
        setAdapter(trendsAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (items != null) {
            items.clear();
        }
        items = null;
        trendsAdapter = null;
    }
}
