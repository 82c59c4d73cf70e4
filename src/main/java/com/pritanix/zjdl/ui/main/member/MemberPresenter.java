/*
 * Presenter behind the member screen that uploads a picked avatar file and then reports the
 * resulting path to the server. uploadAvatar shows loading and starts ImageUploader with a single
 * path; AvatarUploadListener receives the URL map, updates the view and calls updateAvatarUrl,
 * whose response UserInfoObserver ignores. detachView also releases the uploader.
 */
package com.pritanix.zjdl.ui.main.member;

import android.content.Context;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.api.ImageUploader;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

class MemberPresenter extends BasePresenter<MemberView> {
    private Context context;
    private ImageUploader avatarUploader;

    public MemberPresenter(Context context) {
        this.context = context;
        avatarUploader = new ImageUploader(this.context, new AvatarUploadListener(this), null);
    }

    final void updateAvatarUrl(String avatarUrl) {
        //avatar url
        addSubscription(ApiClient.uploadAvatar(UserSession.getInstance().getToken(), avatarUrl)
                .subscribe(new UserInfoObserver(this)));
    }

    public void uploadAvatar(String localPath) {
        view.showLoading();
        List<String> uploadFileList = new ArrayList<>();
        uploadFileList.add(localPath);
        avatarUploader.upload(uploadFileList);
    }

    @Override
    public void detachView() {
        super.detachView();
        avatarUploader.release();
    }
}
