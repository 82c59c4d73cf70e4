/*
 * Hosts a two-step registration flow. The step 1 fragment is added first under the tag
 * "RegisterStep1Fragment". showStep2Fragment hides step 1 and either adds or shows step 2, passing
 * it the filled-in RegisterInfoBean. onCreate finds both fragments by tag, so a recreated activity
 * reuses the restored instances. Results for request code 66 are forwarded to step 2.
 */
package com.pritanix.zjdl.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.RegisterInfoBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.register.step1.RegisterStep1Fragment;
import com.pritanix.zjdl.ui.register.step2.RegisterStep2Fragment;

import java.util.ArrayList;

/******
 * 注册
 */
public class RegisterActivity extends BaseAppCompatActivity{
    private RegisterStep1Fragment step1Fragment;
    private RegisterStep2Fragment step2Fragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for code 66, the "outputList" strings go to step 2's showImages; any other
        // result code for 66 calls cancelPicking instead. Both branches do nothing while step 2
        // has not been created yet.
        if (resultCode == RESULT_OK) {
            if (requestCode == 66 && step2Fragment != null) {
                ArrayList<String> outputList = data.getStringArrayListExtra("outputList");
                step2Fragment.showImages(outputList);
            }
        } else if (requestCode == 66 && step2Fragment != null) {
            step2Fragment.cancelPicking();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Both lookups run before any decision, because after recreation the manager has restored
        // whichever fragments had been added.
        step1Fragment = (RegisterStep1Fragment) getSupportFragmentManager().findFragmentByTag("RegisterStep1Fragment");
        step2Fragment = (RegisterStep2Fragment) getSupportFragmentManager().findFragmentByTag("RegisterStep2Fragment");
        if (step1Fragment == null) {
            step1Fragment = new RegisterStep1Fragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, step1Fragment,"RegisterStep1Fragment").commit();
        } else if (step2Fragment == null || step2Fragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(step1Fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        if (step1Fragment != null) {
            step1Fragment = (RegisterStep1Fragment) getSupportFragmentManager().findFragmentByTag("RegisterStep1Fragment");
            step1Fragment = null;
        }

        if (step2Fragment != null) {
            step2Fragment = (RegisterStep2Fragment) getSupportFragmentManager().findFragmentByTag("RegisterStep2Fragment");
            step2Fragment = null;
        }
        // Clears Glide's in-memory image cache as the registration screen goes away.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Called from step 1's next button; step1Fragment must already be non-null because it is
     * hidden unconditionally. Arguments are replaced only when infoBean is non-null, and the hide,
     * add or show, and argument change all happen in one commit.
     */
    public void showStep2Fragment(RegisterInfoBean infoBean) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(step1Fragment);
        if (step2Fragment == null) {
            step2Fragment = new RegisterStep2Fragment();
            ft.add(R.id.content, step2Fragment,"RegisterStep2Fragment");
        } else {
            ft.show(step2Fragment);
        }
        if (infoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("object", infoBean);
            step2Fragment.setArguments(bundle);
        }
        ft.commit();
    }
}
