package com.ss.android.ugc.aweme.tools.draft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.ss.android.ugc.aweme.av.ActivityLauncher;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.port.in.AppServices;

import java.util.ArrayList;

/**
 * The draft box: the saved drafts, one {@link AwemeDraftViewHolder} row each (cover, caption,
 * challenges, time). Holding a row offers to delete that draft (DeleteDraftConfirmListener asks
 * once more); a deleted draft's row goes. Delete deletes the ticked drafts. A tap on a row reopens
 * the draft in the editor.
 */
public class DraftBoxActivity extends Activity implements AwemeDraftAdapter.OnDraftRemovedListener,
        AwemeDraftViewHolder.DraftActionListener {
    AwemeDraftAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        adapter = new AwemeDraftAdapter(AppServices.getInstance().getDraftService().getAllDrafts(), false, this, this);
        list.setAdapter(adapter);
        Button delete = new Button(this);
        delete.setText(R.string.draft_delete);
        delete.setOnClickListener(view -> {
            new DeleteSelectedDraftsTask(adapter, new ArrayList<>(adapter.drafts)).run();
            adapter.notifyDataSetChanged();
        });
        addContentView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void onViewAction(View view, Draft draft) {
        new DmtDialog.AlertDialogBuilder(this).setTitle(DateFormat.format("yyyy-MM-dd HH:mm", draft.time))
                .setNegativeButton(getString(2131562204), null)
                .setPositiveButton(getString(2131562203), new DeleteDraftConfirmListener(adapter, view, draft))
                .create().show();
    }

    /** A tap on a row reopens its draft's edit in the editor. */
    @Override
    public void onPositionAction(int pos, Draft draft) {
        if (draft.mediaInfo == null) {
            return;
        }
        draft.mediaInfo.mIsFromDraft = true;
        draft.mediaInfo.draftId = draft.getDraftId();
        new ActivityLauncher().openVideoPublishEdit(this, new Intent().putExtra("args", draft.mediaInfo), 1);
    }

    @Override
    public void onDraftRemoved(Draft draft, int remaining) {
        adapter.notifyDataSetChanged();
    }
}
