/*
 * Turns upload results into register arguments. The entry keyed by the bill image path becomes the
 * bill value, and all remaining values are joined with commas into the aptitude string.
 */
package com.pritanix.zjdl.ui.register.step2;

import com.pritanix.zjdl.api.ImageUploader;

import java.util.Map;

class SubmitUploadCallback implements ImageUploader.UploadCallback {

    final RegisterPresenter presenter;

    SubmitUploadCallback(RegisterPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onUploadFinished(Map<String, String> data, String token) {
        // remove takes the bill entry out of the map, so the loop below never sees it.
        String billImage = data.remove(presenter.view.getBillImage());
        String aptitudeImages = "";
        int index = 0;
        for(String img : data.values()){
            // For example, remaining values a and b give "a,b"; their order follows the map's
            // iteration order.
            if(index == 0){
                aptitudeImages+= img;
            }else{
                aptitudeImages+=","+img;
            }
            index++;
        }
        presenter.register(presenter.view.getRegisterInfo(),aptitudeImages,billImage);
    }
}
