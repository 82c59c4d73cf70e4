/*
 * Lists wallet transactions for one direction chosen by type. Type 1 shows amounts prefixed with
 * "+" in the accent color; any other type shows "-" in the primary text color, and the sign is
 * enlarged. Whole lists are replaced or appended, each followed by a full refresh. Tapping a row
 * opens WalletDetailActivity with 1 or 2 and that row's item.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.WalletItemBean;
import com.pritanix.zjdl.ui.walletDetail.WalletDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletListAdapter extends RecyclerView.Adapter<WalletListAdapter.ItemViewHolder> {
  private int expenseColor;
  private int incomeColor;

  private Context context;

  private List<WalletItemBean> items = new ArrayList<>();

  /**
   * 1 selects the "+" styling; any other value is handled like 2 and passed to the detail screen
   * as 2.
   */
  private int type;

  public WalletListAdapter(Context context, int type) {
    this.context = context;
    this.type = type;
    expenseColor = context.getResources().getColor(R.color.textPrimary);
    incomeColor = context.getResources().getColor(R.color.textAccent);
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    WalletItemBean item = items.get(position);
    holder.tv_title.setText(item.getTitle());
    holder.tv_date.setText(item.getAddtime());

    if (type == 1) {
      holder.tv_count.setTextColor(incomeColor);
      setAmountText(holder.tv_count, "+" + item.getAmount());
    } else {
      holder.tv_count.setTextColor(expenseColor);
      setAmountText(holder.tv_count, "-" + item.getAmount());
    }

  }

  public void replaceItems(List<WalletItemBean> items) {
    this.items.clear();
    // Null or empty input just clears the list.
    if (items != null && items.size() > 0) {
      this.items.addAll(items);
    }
    this.notifyDataSetChanged();
  }

  @Override
  public WalletListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated without a parent, so layout params are set by hand below to fill the width.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_transaction, null);
    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(params);
    return new ItemViewHolder(view);
  }

  private void setAmountText(TextView view, String text) {
    SpannableString ss = new SpannableString(text);
    // 18sp converted with the system display metrics and applied to the first character only, the
    // sign; "+12.50" gets a large "+" and default-size digits.
    int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, Resources.getSystem().getDisplayMetrics());
    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
    ss.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    view.setText(ss);
  }

  public void appendItems(List<WalletItemBean> items) {
    // New items go after the existing ones in arrival order; a full refresh follows even when
    // nothing was added.
    if (items != null && items.size() > 0) {
      this.items.addAll(items);
    }
    this.notifyDataSetChanged();
  }

  class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_count)
    TextView tv_count;

    public ItemViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      WalletItemBean item = items.get(getAdapterPosition());
      if (type == 1) {
        // The stored context is cast to Activity, so the adapter must be built with an Activity.
        WalletDetailActivity.start((Activity) context, 1, item);
      } else {
        WalletDetailActivity.start((Activity) context, 2, item);
      }
    }
  }
}
