/*
 * Launches a screen that shows a list of price-trend items passed in through the intent. The
 * screen hosts a single list fragment in R.id.content. start stores the items as a parcelable
 * extra under "list", and the fragment reads the same key back from the activity's intent.
 */
package com.pritanix.zjdl.ui.priceTrends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.AdjustPriceItemBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

import java.util.ArrayList;

/*****
 * 走势
 */
public class PriceTrendsActivity extends BaseAppCompatActivity {
    private PriceTrendsListFragment listFragment;

    public static void start(Activity activity, ArrayList<AdjustPriceItemBean> list) {
        Intent intent = new Intent(activity, PriceTrendsActivity.class);
        // With a null list no extra is added, so the fragment later reads null for "list".
        if (list != null) {
            intent.putParcelableArrayListExtra("list", list);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Only a fresh start adds the fragment; after recreation the manager has already restored
        // it, so it is looked up instead of adding a duplicate to the container.
        if (savedInstance == null) {
            listFragment = new PriceTrendsListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, listFragment).commit();
        } else {
            listFragment = (PriceTrendsListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        listFragment = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_trends;
    }
}
