/*
 * Drives the second registration step in two phases. First, submit uploads the aptitude images and
 * the bill image through one ImageUploader. Then SubmitUploadCallback passes the upload results to
 * register, and RegisterSubscriber reports the server's answer back to the view.
 */
package com.pritanix.zjdl.ui.register.step2;

import android.content.Context;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.api.ImageUploader;
import com.pritanix.zjdl.bean.RegisterInfoBean;
import com.pritanix.zjdl.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

class RegisterPresenter extends BasePresenter<RegisterStep2View> {

    private Context context;
    private ImageUploader uploader;

    public RegisterPresenter(Context context){
        this.context = context;
        uploader = new ImageUploader(this.context,new SubmitUploadCallback(this),"");
    }

    public void register(RegisterInfoBean infoBean,String aptitudeImages,String billImage){
        addSubscription(ApiClient.register(infoBean,aptitudeImages,billImage).subscribe(new RegisterSubscriber(this)));
    }

    public void submit(){
        view.showLoading();
        List<String> files = new ArrayList<>();
        files.addAll(view.getImages());
        // The bill image is always added last, and it is added even when empty, so the fragment's
        // actionSubmit checks for it before calling submit.
        files.add(view.getBillImage());
        uploader.upload(files);
    }

    @Override
    public void detachView(){
        super.detachView();
        // The uploader is released and nulled here, so calling submit after detachView would fail.
        uploader.release();
        uploader = null;
    }
}
