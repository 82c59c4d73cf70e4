/*
 * Builds one full-size, center-cropped ImageView per advert up front and loads each image through
 * Glide with a placeholder color. Each advert's click action and parameter are stored as view
 * tags, which AdvertClickListener reads on tap. After that the pager only adds and removes these
 * prebuilt views, so the page count equals the number of adverts given to the constructor.
 */
package com.pritanix.zjdl.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.pritanix.zjdl.bean.AdvertItemBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.pritanix.zjdl.R;

public class AdvertPagerAdapter extends PagerAdapter {
  /**
   * Held weakly so the adapter does not keep its host alive; AdvertClickListener reads this field
   * directly and casts it to Activity.
   */
  WeakReference<Context> contextRef;

  private List<View> views;
  private ViewGroup.LayoutParams lp;

  public AdvertPagerAdapter(Context context, List<AdvertItemBean> advertInfos) {
    contextRef = new WeakReference<>(context);
    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    views = new ArrayList<>();

    // A null list leaves views empty, so getCount returns 0.
    if (advertInfos != null) {
      for (int i = 0; i < advertInfos.size(); i++) {
        AdvertItemBean advertInfo = advertInfos.get(i);

        ImageView image = new ImageView(contextRef.get());
        image.setLayoutParams(lp);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DrawableTypeRequest load = Glide.with(contextRef.get()).load(advertInfo.getImage());
        load.placeholder(R.color.advert_placeholder);
        load.centerCrop();
        load.into(image);
        image.setTag(R.string.tag_key_click_action, advertInfo.getClick_action());
        image.setTag(R.string.tag_key_param, advertInfo.getParam());
        image.setOnClickListener(new AdvertClickListener(AdvertPagerAdapter.this));
        views.add(image);
      }
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(views.get(position));
  }

  @Override
  public int getCount() {
    return this.views != null ? this.views.size() : 0;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = views.get(position);
    container.addView(view);
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the view itself as the page key, so an identity check is enough.
    return view == object;
  }

}
