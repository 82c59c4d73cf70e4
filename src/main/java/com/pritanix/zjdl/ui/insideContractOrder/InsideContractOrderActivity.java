/*
 * Hosts the contract-order list: start passes a title and an id as extras, and onCreate shows the
 * title in the header and places the list fragment in the frame layout. The fragment reads the
 * same "title" extra from this activity's intent for its request, so every launch needs it.
 */
package com.pritanix.zjdl.ui.insideContractOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

public class InsideContractOrderActivity extends BaseAppCompatActivity{

    @BindView(R.id.tv_title)
    TextView mTv_title;

    private InsideContractOrderListFragment listFragment;


    /**
     * Launches with the title that both the header and the fragment's order request use.
     */
    public static void start(Activity activity,String title,String id){
        Intent intent=new Intent(activity, InsideContractOrderActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_inside_contract_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title=getIntent().getStringExtra("title");
        mTv_title.setText(getResources().getString(R.string.inside_order_list_title,title));


        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up by container id rather than added again as a duplicate.
        if (savedInstanceState == null) {
            listFragment=new InsideContractOrderListFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout,listFragment)
                    .commit();
        } else {
            listFragment=(InsideContractOrderListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.frameLayout);
        }
    }


    @Override
    protected void onDestroy() {
       super.onDestroy();
       listFragment=null;
    }
}
