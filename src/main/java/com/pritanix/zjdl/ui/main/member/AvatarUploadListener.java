package com.pritanix.zjdl.ui.main.member;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.api.ImageUploader;

import java.util.Collection;
import java.util.Map;

class AvatarUploadListener implements ImageUploader.UploadCallback {
    final MemberPresenter presenter;

    AvatarUploadListener(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUploadFinished(Map<String, String> urlMap, String filePath) {
        //upload to server
        Collection<String> values = urlMap.values();
        // Only the first uploaded URL is used. With none, nothing is saved, but the progress bar
        // is still hidden.
        if (values.size() != 0) {
            String avatarUrl = values.iterator().next();
            // The view gets the server-prefixed URL, while the server update receives the bare
            // path.
            // built on the same base-URL setting as ApiClient, not a fixed outside host
            String fullUrl = ApiClient.getBaseUrl() + "../" + avatarUrl;
            presenter.view.showAvatar(fullUrl);
            presenter.updateAvatarUrl(avatarUrl);
        }
        presenter.view.showEmpty();
    }
}
