package com.ss.android.ugc.aweme.tools.draft;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * The draft box: the saved drafts, one row each (the date it was saved), built in code. Holding a
 * row offers to delete that draft (DeleteDraftConfirmListener asks once more); a deleted draft's
 * row goes.
 */
public class DraftBoxActivity extends Activity implements AwemeDraftAdapter.OnDraftRemovedListener {
    AwemeDraftAdapter adapter;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        adapter = new AwemeDraftAdapter(AppServices.getInstance().getDraftService().getAllDrafts(), false, this);
        for (Draft draft : adapter.drafts) {
            TextView row = new TextView(this);
            row.setText(DateFormat.format("yyyy-MM-dd HH:mm", draft.time));
            row.setTag(draft);
            row.setOnLongClickListener(view -> {
                new DmtDialog.AlertDialogBuilder(this).setTitle(row.getText())
                        .setNegativeButton(getString(2131562204), null)
                        .setPositiveButton(getString(2131562203), new DeleteDraftConfirmListener(adapter, view, draft))
                        .create().show();
                return true;
            });
            list.addView(row);
        }
    }

    @Override
    public void onDraftRemoved(Draft draft, int remaining) {
        list.removeView(list.findViewWithTag(draft));
    }
}
