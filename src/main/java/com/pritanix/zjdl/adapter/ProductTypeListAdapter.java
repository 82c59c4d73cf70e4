/*
 * Drives a two-level single-choice list in one RecyclerView: level 0 holds coal types, level 1
 * docks, and setCurrentLevel switches which list is shown. Each list is rebuilt from server items
 * behind a leading all-entry with id "" that starts selected. The selected index per level lets a
 * tap clear the old mark and set the new one through payload-only rebinds, and the chosen level,
 * name and id go to OnTypeSelectedListener.
 */
package com.pritanix.zjdl.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.SelectTypeItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeListAdapter extends RecyclerView.Adapter<ProductTypeListAdapter.ViewHolder> {
    private int currentLevel = 0;
    private List<SelectTypeItemBean> firstLevelTypes = new ArrayList<>();
    private List<SelectTypeItemBean> secondLevelTypes = new ArrayList<>();
    private OnTypeSelectedListener typeSelectedListener;
    /**
     * -1 means no selection; each level setter resets its index to 0, the all-entry.
     */
    private int selectedFirstIndex = -1, selectedSecondIndex = -1;

    public void setFirstLevelTypes(List<TypeItemBean> list) {
        firstLevelTypes.clear();
        SelectTypeItemBean item = new SelectTypeItemBean("", "全部煤种");
        item.setSelected(true);
        selectedFirstIndex = 0;
        firstLevelTypes.add(item);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TypeItemBean serverItem = list.get(i);
                SelectTypeItemBean localItem = new SelectTypeItemBean(serverItem.getId(), serverItem.getName());
                firstLevelTypes.add(localItem);
            }
        }
        // When the other level is showing, this list changes silently and appears on the next
        // setCurrentLevel, which refreshes on any real change.
        if (currentLevel == 0) {
            notifyDataSetChanged();
        }
    }

    public void setSecondLevelTypes(List<TypeItemBean> list) {
        secondLevelTypes.clear();
        SelectTypeItemBean item = new SelectTypeItemBean("", "全部码头");
        item.setSelected(true);
        selectedSecondIndex = 0;
        secondLevelTypes.add(item);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TypeItemBean serverItem = list.get(i);
                SelectTypeItemBean localItem = new SelectTypeItemBean(serverItem.getId(), serverItem.getName());
                secondLevelTypes.add(localItem);
            }
        }
        if (currentLevel == 1) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only 0 shows first-level types; any other value shows the second level.
     */
    public void setCurrentLevel(int level) {
        if (currentLevel == level) {
            return;
        }
        currentLevel = level;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (currentLevel == 0) {
            return firstLevelTypes != null ? firstLevelTypes.size() : 0;
        } else {
            return secondLevelTypes != null ? secondLevelTypes.size() : 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_product_type, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Full binds read selection from the item's own flag, so that flag and the stored index must
     * agree.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectTypeItemBean item;
        if (currentLevel == 0) {
            item = firstLevelTypes.get(position);
        } else {
            item = secondLevelTypes.get(position);
        }
        holder.tv_type.setText(item.getName());
        if (item.isSelected()) {
            holder.tv_type.setSelected(true);
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {
            holder.tv_type.setSelected(false);
            holder.iv_select.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {//没有局部刷新
            super.onBindViewHolder(holder, position, payloads);
        } else {//局部刷新
            // Uses the last payload, since several notifyItemChanged calls on one row before it
            // rebinds arrive together. Tapping the already selected row queues action_unselect
            // then action_selected, and the last one keeps it marked.
            String payload = (String) payloads.get(payloads.size() - 1);
            if ("action_selected".equals(payload)) {
                holder.tv_type.setSelected(true);
                holder.iv_select.setVisibility(View.VISIBLE);
            } else if ("action_unselect".equals(payload)) {
                holder.tv_type.setSelected(false);
                holder.iv_select.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setTypeSelectedListener(OnTypeSelectedListener listener) {
        typeSelectedListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        /**
         * Order matters: the previous item is cleared and notified before the tapped one is
         * marked, then the stored index moves. The callback sends the row's label text, which bind
         * set from the item's name.
         */
        @Override
        public void onClick(View view) {
            //选中加标记
            //取消前面的标记
            //回调callback
            SelectTypeItemBean item;
            if (currentLevel == 0) {
                if (selectedFirstIndex != -1) {
                    SelectTypeItemBean itemSelected = firstLevelTypes.get(selectedFirstIndex);
                    itemSelected.setSelected(false);
                    ProductTypeListAdapter.this.notifyItemChanged(selectedFirstIndex, "action_unselect");
                }
                item = firstLevelTypes.get(getAdapterPosition());
                item.setSelected(true);
                ProductTypeListAdapter.this.notifyItemChanged(getAdapterPosition(), "action_selected");
                selectedFirstIndex = getAdapterPosition();
            } else {
                if (selectedSecondIndex != -1) {
                    SelectTypeItemBean itemSelected = secondLevelTypes.get(selectedSecondIndex);
                    itemSelected.setSelected(false);
                    ProductTypeListAdapter.this.notifyItemChanged(selectedSecondIndex, "action_unselect");
                }
                item = secondLevelTypes.get(getAdapterPosition());
                item.setSelected(true);
                ProductTypeListAdapter.this.notifyItemChanged(getAdapterPosition(), "action_selected");
                selectedSecondIndex = getAdapterPosition();
            }
            if (typeSelectedListener != null) {
                typeSelectedListener.onTypeSelected(currentLevel, tv_type.getText().toString(), item.getId());
            }
        }
    }

    /**
     * level is the currentLevel at the tap, and id is "" when the all-entry is chosen.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int level, String name, String id);
    }
}
