/*
 * Turns the uploader's result map into one comma-separated string of its values, in the map's
 * iteration order, and passes that string to submitComplaint.
 */
package com.pritanix.zjdl.ui.complain;

import com.pritanix.zjdl.api.ImageUploader;

import java.util.Iterator;
import java.util.Map;

class JoinedValuesCallback
  implements ImageUploader.UploadCallback
{
  final ComplainPresenter presenter;
  
  JoinedValuesCallback(ComplainPresenter paramComplainPresenter)
  {
    presenter = paramComplainPresenter;
  }
  
  public void onUploadFinished(Map<String, String> paramMap, String paramString)
  {
    int i = 0;
    String joined = "";
    Iterator<String> iterator = paramMap.values().iterator();
    while (iterator.hasNext())
    {
      String str = iterator.next();
      // The first value gets no leading comma. Values a and b give "a,b", a single value a gives
      // "a", and an empty map gives an empty string.
      if (i == 0) {
        joined = joined + str;
      } else {
        joined = joined + "," + str;
      }
      i += 1;
    }
    presenter.submitComplaint(joined);
  }
}
