/*
 * Lists drafts in a vertical RecyclerView inside a dialog. Checking any row closes the dialog, and
 * closing the dialog by any route reports the index passed to showDrafts back to the
 * OrderSureActivity that created it. Call showDrafts before showing the dialog, and call release
 * when finished so the adapter and context references are dropped.
 */
package com.pritanix.zjdl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.DraftSelectListAdapter;
import com.pritanix.zjdl.bean.DraftItemBean;
import com.pritanix.zjdl.ui.orderSure.OrderSureActivity;

import java.util.List;

public class DraftSelectDialog extends Dialog implements CompoundButton.OnCheckedChangeListener, DialogInterface.OnDismissListener {

    private RecyclerView recyclerView;
    /**
     * Kept so onDismiss can call back into the activity; it must be an OrderSureActivity or that
     * cast fails.
     */
    private Context context;

    private DraftSelectListAdapter adapter;
    /**
     * The order position given to showDrafts, which is reported on dismiss whichever row was
     * checked.
     */
    private int selectedIndex;

    public DraftSelectDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        this.context = context;

        setContentView(R.layout.activity_draft_select);

        recyclerView = findViewById(R.id.select_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        setOnDismissListener(this);

        adapter = new DraftSelectListAdapter(context);
        adapter.setCheckedListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Mode and order position are set on the adapter before the drafts, so the rows built from the
     * new list use them.
     */
    public void showDrafts(List<DraftItemBean> drafts, int index, int mode) {
        selectedIndex = index;

        adapter.setMode(mode);
        adapter.setOrderPosition(index);
        adapter.setDrafts(drafts);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a check closes the dialog; unchecking a row does nothing.
        if (b) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((OrderSureActivity) context).selectItem(selectedIndex);
    }

    /**
     * Detaches this dialog from the adapter's listener and drops the context; the adapter null
     * check makes a second call harmless.
     */
    public void release() {
        if (adapter != null) {
            adapter.setCheckedListener(null);
            adapter = null;
        }

        context = null;
    }
}
