/*
 * Second registration screen with two horizontal image pickers, one for aptitude images and one
 * for the bill image. The submit button hands the images to RegisterPresenter only when both kinds
 * are present. Picked images arrive through showImages, which routes them to whichever adapter is
 * flagged as picking. The presenter lives from onActivityCreated to onDestroyView, and the views
 * and adapters are nulled in onDestroyView, so no view method may run after that.
 */
package com.pritanix.zjdl.ui.register.step2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.ImagePickerAdapter;
import com.pritanix.zjdl.bean.RegisterInfoBean;
import com.pritanix.zjdl.ui.base.BaseFragment;
import com.pritanix.zjdl.utils.ToastUtils;

import java.util.List;

public class RegisterStep2Fragment extends BaseFragment implements RegisterStep2View {

    @BindView(R.id.mRecycler_aptitude)
    RecyclerView mRecycler_aptitude;
    @BindView(R.id.mRecycler_bill)
    RecyclerView mRecycler_bill;

    private ImagePickerAdapter aptitudeAdapter;
    private ImagePickerAdapter billAdapter;
    private RegisterPresenter presenter;

    @Override
    public RegisterInfoBean getRegisterInfo() {
        // Expects the fragment arguments to carry the step-one data as a Parcelable under
        // "object".
        return getArguments().getParcelable("object");
    }

    @Override
    public List<String> getImages() {
        return aptitudeAdapter.getImages();
    }

    @Override
    public void initViews(View rootView) {
        mRecycler_aptitude.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        aptitudeAdapter = new ImagePickerAdapter(getActivity(), 3);
        mRecycler_aptitude.setAdapter(aptitudeAdapter);
        mRecycler_bill.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        billAdapter = new ImagePickerAdapter(getActivity(), 1);
        mRecycler_bill.setAdapter(billAdapter);
    }

    @OnClick(R.id.mBtn_submit)
    public void actionSubmit(View v){
        // Needs at least one aptitude image and a bill image; getBillImage returns an empty string
        // when none is picked, which isEmpty catches.
        if(getImages().size() == 0 || TextUtils.isEmpty(getBillImage())){
            showToast("请提供资质证明和开票资料图片!");
        }else{
            presenter.submit();
        }
    }

    public void showImages(List<String> images) {
        if (images != null && images.size() != 0) {
            // Only an adapter flagged as picking takes the result. An editing position other than
            // -1 means one image is being replaced, so only the first returned image is used;
            // otherwise all returned images are added.
            if (aptitudeAdapter.isPicking()) {
                if (aptitudeAdapter.getEditingPosition() != -1) {
                    aptitudeAdapter.replaceEditingImage(images.get(0));
                } else {
                    aptitudeAdapter.addImages(images);
                }
                // Clearing the flag stops a later pick from landing in this adapter as well.
                aptitudeAdapter.setPicking(false);
            }
            if (billAdapter.isPicking()) {
                if (billAdapter.getEditingPosition() != -1) {
                    billAdapter.replaceEditingImage(images.get(0));
                } else {
                    billAdapter.addImages(images);
                }
                billAdapter.setPicking(false);
            }
        } else {
            // A null or empty result only shows a toast.
            ToastUtils.showToast(getActivity(), "获取图片失败，请重试!");
        }
    }

    /** A cancelled pick: neither picker waits for a result any more. */
    public void cancelPicking() {
        aptitudeAdapter.setPicking(false);
        billAdapter.setPicking(false);
    }

    @Override
    public void showEmpty() {
        // Dismisses the dialog opened by showLoading; RegisterSubscriber calls this after every
        // response and after a failed request.
        dismissLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register2;
    }

    @Override
    public String getBillImage(){
        // Returns the first bill image, or an empty string when the bill picker holds none.
        return billAdapter.getImages().size() != 0 ? billAdapter.getImages().get(0) : "";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity is passed as the context that the presenter hands to its ImageUploader.
        presenter = new RegisterPresenter(getActivity());
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        mRecycler_aptitude = null;
        mRecycler_bill = null;
        aptitudeAdapter = null;
        billAdapter = null;
        presenter.detachView();
        presenter = null;
        super.onDestroyView();
    }

    @Override
    public void closePage() {
        // Finishes the whole hosting activity, not just this fragment; RegisterSubscriber calls it
        // after a successful registration.
        getActivity().finish();
    }

    @Override
    public void showLoading(){
        showLoadingDialog();
    }
}
