/*
 * Sends a complaint for the view's order. With images, it uploads them first, and
 * JoinedValuesCallback then calls submitComplaint with the joined upload results. Without images,
 * it submits at once with an empty image string. SubmitSubscriber handles the reply. detachView
 * releases the uploader and sets it to null.
 */
package com.pritanix.zjdl.ui.complain;

import android.content.Context;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.api.ImageUploader;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ComplainPresenter
        extends BasePresenter<ComplainView> {

    private ImageUploader uploader;

    public ComplainPresenter(Context ctx) {
        uploader = new ImageUploader(ctx, new JoinedValuesCallback(this), "");
    }

    public void submitComplaint(String imgStr) {

        // All five values and the order id are read from the view when the request is built, which
        // can be after an upload. The view must therefore still be attached at that point.
        addSubscription(ApiClient.submitOrderReview(
                UserSession.getInstance().getToken(),
                view.getOrderId(),
                view.getHot(),
                view.getWater(),
                view.getHui(),
                view.getHuifa(),
                view.getLiu(),
                imgStr)
                .subscribe(new SubmitSubscriber(this)));
    }

    public void submit() {
        view.showLoading();
        if (view.getImages() != null && view.getImages().size() > 0) {
            // Copies the images into a list of its own before handing them to the uploader.
            List<String> list = new ArrayList<>();
            list.addAll(view.getImages());
            uploader.upload(list);
        } else {
            submitComplaint("");
        }
    }

    @Override
    public void detachView() {
        super.detachView();

        uploader.release();
        uploader = null;
    }
}
