/*
 * Wires a MemberItemListAdapter.HeaderViewHolder to its inflated header layout. The constructor
 * finds the avatar, level, name, wallet and balance views inside source and stores them on the
 * holder. It also attaches debounced click listeners that send avatar taps to actionUserInfo and
 * wallet-row taps to actionWallet. Unbind detaches those listeners, nulls every holder field and
 * the target, and a second unbind throws.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberItemListAdapter$HeaderViewHolder_ViewBinding<T extends MemberItemListAdapter.HeaderViewHolder>
    implements Unbinder {

  protected T target;

  /**
   * Kept only so unbind can remove the avatar's click listener later; the holder's own iv_header
   * field is cleared separately.
   */
  private View viewIvHeader;

  private View viewLlyWallet;

  @UiThread
  public MemberItemListAdapter$HeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from source, Utils fails here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'actionUserInfo'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionUserInfo(v);
      }
    });
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // The wallet row is bound only for its click, since the holder has no field for it, so no cast
    // is needed.
    view = Utils.findRequiredView(source, R.id.lly_wallet, "method 'actionWallet'");
    viewLlyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionWallet(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so each binding can be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_header = null;
    target.tv_level = null;
    target.tv_name = null;
    target.tv_wallet = null;
    target.tv_balance = null;

    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewLlyWallet.setOnClickListener(null);
    viewLlyWallet = null;

    this.target = null;
  }
}
