/*
 * Click listener for the complaint submit button. The Butter Knife debouncing base class filters
 * rapid repeat clicks and passes the click to doClick, which forwards the view to the activity's
 * actionSubmit.
 */
package com.pritanix.zjdl.ui.complain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener
  extends DebouncingOnClickListener
{
  final ComplainActivity_ViewBinding binding;
  
  final ComplainActivity activity;
  
  SubmitClickListener(ComplainActivity_ViewBinding paramComplainActivity_ViewBinding, ComplainActivity paramComplainActivity)
  {
    binding = paramComplainActivity_ViewBinding;
    activity = paramComplainActivity;
  }
  
  public void doClick(View paramView)
  {
    activity.actionSubmit(paramView);
  }
}
