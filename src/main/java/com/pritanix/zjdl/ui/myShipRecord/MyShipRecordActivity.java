/*
 * Shows the signed-in user's yearly shipping record: progress toward the yearly task and a list of
 * records. The activity creates a ShipRecordPresenter, attaches itself as the ShipRecordView and
 * posts a ShipRecordLoader, which calls presenter.loadRecords. The presenter shows the loading
 * dialog and subscribes a ShipRecordObserver. The observer calls showShipRecord on success and
 * showEmpty in every case, which closes the dialog.
 */
package com.pritanix.zjdl.ui.myShipRecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.MyShipRecordListAdapter;
import com.pritanix.zjdl.bean.ShipRecordResultBean;
import com.pritanix.zjdl.bean.ShipRecordYearBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

public class MyShipRecordActivity extends BaseAppCompatActivity implements ShipRecordView{
    @BindView(R.id.tv_percent)
    TextView mTv_percent;
    @BindView(R.id.tv_shipTask)
    TextView mTv_shipTask;
    @BindView(R.id.tv_shipYear)
    TextView mTv_shipYear;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    /**
     * Created in onCreate; it gets the year's date and the record list on each showShipRecord
     * call.
     */
    private MyShipRecordListAdapter adapter;

    /**
     * The %s is filled with the year's complete_num. The label text means yearly output in tons.
     */
    private String yearOutputFormat="年度出库：%s吨";
    /**
     * The %s is filled with the year's task_num. The label text means yearly task in tons.
     */
    private String yearTaskFormat="年度任务：%s吨";

    /**
     * Package-private so ShipRecordLoader can call loadRecords on it.
     */
    ShipRecordPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ship_record;
    }

    // Moves the percent label along the progress bar.
    private void updatePercentPosition(float percent){
        // The label moves across the screen width minus 40dp and sits 10dp left of the point. At
        // widthPixels 1080 and density 3, maxPosition is 960, so 0.5 gives 480 - 30 = 450px. 0
        // gives -30px.
        DisplayMetrics metrics= getResources().getDisplayMetrics();
        float screenWidth=metrics.widthPixels;
        float density=metrics.density;

        float maxPosition = screenWidth-40*density;

        ViewCompat.setTranslationX(mTv_percent, (int) (maxPosition*percent-10*density));
    }

    @Override
    public void showShipRecord(ShipRecordResultBean bean) {
        ShipRecordYearBean year= bean.getYear();
        // A null year or an empty percent string takes the else branch. That branch zeroes the bar
        // but leaves the task and output labels with their earlier text.
        if(year!=null&&!TextUtils.isEmpty(year.getPercent())){
            // The percent is a number string on a 0-100 scale. For "45.5" the bar gets 45 from the
            // int cast, the label moves by fraction 0.455 and shows "45.5%".
            float f = Float.valueOf(year.getPercent());
            mProgressBar.setProgress((int) f);
            updatePercentPosition(f / 100);
            mTv_percent.setText(f+"%");
            mTv_shipTask.setText(String.format(yearTaskFormat,year.getTask_num()));
            mTv_shipYear.setText(String.format(yearOutputFormat,year.getComplete_num()));
        }else {
            mProgressBar.setProgress(0);
            updatePercentPosition(0.0f);
        }
        // The adapter always gets the records; the year's date is replaced by "" when there is no
        // year.
        adapter.setRecords(bean.getYear()!=null?bean.getYear().getDate():"",
                bean.getData());

    }

    @Override
    public void showEmpty() {
        // The observer calls this after every response or error, so here it only closes the
        // loading dialog.
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be attached before the posted loader runs, because loadRecords
        // reports back through the view.
        presenter=new ShipRecordPresenter();
        presenter.attachView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter=new MyShipRecordListAdapter();
        mRecycler.setAdapter(adapter);

        // Posting to the view defers loadRecords until the view's queued runnables run, after
        // onCreate has returned.
        mTv_shipTask.post(new ShipRecordLoader(this));
    }

    @Override
    protected void onDestroy() {
        mTv_percent=null;
        mTv_shipTask=null;
        mTv_shipYear=null;
        mRecycler=null;
        mProgressBar=null;
        adapter=null;

        // The presenter is detached before the field is cleared, which ends its link to this
        // activity.
        presenter.detachView();
        presenter=null;
        super.onDestroy();
    }


    /**
     * Opens this screen from any activity.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,MyShipRecordActivity.class));
    }
}
