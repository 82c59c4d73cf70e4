/*
 * Deferred start of loading. When run, it calls loadData on the activity's presenter, which must
 * still be set and attached at that point.
 */
package com.pritanix.zjdl.ui.complainAccept;

class LoadDataRunnable
  implements Runnable
{
  final ComplainAcceptActivity activity;
  
  LoadDataRunnable(ComplainAcceptActivity paramComplainAcceptActivity)
  {
    activity = paramComplainAcceptActivity;
  }
  
  public void run()
  {
    activity.presenter.loadData();
  }
}
