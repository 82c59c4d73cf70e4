/*
 * Handles taps on advert images. It reads the click-action tag set on the tapped view and maps it
 * to an internal action number. If the owning adapter's context is still alive, it opens either
 * the coupon center list or a web page whose address comes from the param tag.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.pritanix.zjdl.ui.couponCenter.CouponCenterListActivity;
import com.pritanix.zjdl.ui.web.WebActivity;
import com.pritanix.zjdl.R;

class AdvertClickListener implements View.OnClickListener {
  final AdvertPagerAdapter owner;

  AdvertClickListener(AdvertPagerAdapter adapter) {
    owner = adapter;
  }

  @Override
  public void onClick(View v) {
    // The context is held weakly, so once it has been collected a tap does nothing.
    if (owner.contextRef.get() == null) {
      return;
    }

    // map the advert's click action code to a navigation target
    String click_action = (String) v.getTag(R.string.tag_key_click_action);
    int action = -1;
    // "1" becomes action 2 and "2" becomes action 3; "0" and every other code lead to no
    // navigation.
    switch (click_action) {
      case "0":
        action = 0;
        break;
      case "1":
        action = 2;
        break;
      case "2":
        action = 3;
        break;
      default:
        break;
    }

    switch (action) {
      case 2:
        CouponCenterListActivity.start((Activity) owner.contextRef.get());
        break;
      case 3:
        String url = (String) v.getTag(R.string.tag_key_param);
        // An empty or null address opens nothing.
        if (!TextUtils.isEmpty(url)) {
          WebActivity.start((Activity) owner.contextRef.get(), url);
        }
        break;
      default:
        break;
    }
  }
}
