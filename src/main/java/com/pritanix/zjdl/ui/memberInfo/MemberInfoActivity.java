/*
 * Shows the signed-in member's profile from UserSession and opens the phone-check screen when the
 * alter view is tapped. MemberInfoActivity_ViewBinding fills the text views. onResume then reads
 * every value from the session each time the screen comes to the front, so session changes made
 * while another screen was in front appear on return. The phone number is shown masked.
 */
package com.pritanix.zjdl.ui.memberInfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.checkTelActivity.CheckTelActivity;

public class MemberInfoActivity extends BaseAppCompatActivity{

    @BindView(R.id.tv_company)
    TextView mTv_company;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.tv_tel)
    TextView mTv_tel;
    @BindView(R.id.tv_username)
    TextView mTv_username;
    @BindView(R.id.tv_job)
    TextView mTv_job;
    @BindView(R.id.tv_shortname)
    TextView mTvShortName;
    @BindView(R.id.tv_alter)
    TextView mTv_alter;


    /**
     * Launches this screen from the given activity with no extras, since all shown data comes from
     * the session.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,MemberInfoActivity.class);
        activity.startActivity(intent);
    }

    // Replaces the fourth to seventh characters of the number with asterisks
    private void maskTel(String tel){
        // An empty or null number leaves mTv_tel showing whatever text it already had.
        if(!TextUtils.isEmpty(tel)){
            StringBuilder builder = new StringBuilder(tel);
            // A non-empty number needs at least three characters for delete(3,7), and delete
            // clamps its end to the length, so 13812345678 becomes 138****5678 and 12345 becomes
            // 123****.
            builder.delete(3,7).insert(3,"****");
            mTv_tel.setText(builder.toString());
        }
    }

    @OnClick(R.id.tv_alter)
    public void actionAlter(View view){
        CheckTelActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        mTv_alter = null;
        mTv_company = null;
        mTv_job = null;
        mTv_name = null;
        mTv_tel = null;
        mTv_username = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTv_username.setText(UserSession.getInstance().getContact());
        mTv_company.setText(UserSession.getInstance().getCompany());
        mTv_name.setText(UserSession.getInstance().getUserName());
        mTv_job.setText(UserSession.getInstance().getZhiwei());
        mTvShortName.setText(UserSession.getInstance().getShortName());
        maskTel(UserSession.getInstance().getTel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_info;
    }
}
