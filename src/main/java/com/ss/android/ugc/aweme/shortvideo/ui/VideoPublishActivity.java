package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AVEnv;
import com.ss.android.ugc.aweme.shortvideo.publish.DraftBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import android.view.View;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.AbstractClickListener;
import com.ss.android.ugc.aweme.common.ActivityIdHelper;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter;
import dmt.av.video.VideoFileUtils;

/**
 * The publish screen (started by ActivityLauncher.openVideoPublish): hosts VideoPublishFragment
 * with the edit session the intent carries as "args". Back shows its exit dialog, whose buttons go
 * back to the edit (backToEdit) or confirm leaving (confirmAction) and then dismiss it (dismissDialog).
 */
public class VideoPublishActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditSession editSession;
    public VideoPublishFragment fragment;
    /** The exit dialog while it shows. */
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editSession = (EditSession) getIntent().getSerializableExtra("args");
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.publish_fragment_container);
        setContentView(container);
        fragment = (VideoPublishFragment) getSupportFragmentManager().findFragmentById(R.id.publish_fragment_container);
        if (fragment == null) {
            fragment = VideoPublishFragment.newInstance(editSession);
            getSupportFragmentManager().beginTransaction().add(R.id.publish_fragment_container, fragment).commitNow();
        }
    }

    /** The cover chooser (request 4, opened by the page's cover button) gives back the cover's time: the edit keeps it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            fragment.editModel.mCoverStartTm = data.getLongExtra(
                    com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity.KEY_COVER_TIME, 0L) / 1000f;
        }
    }

    /** Back asks first: back to the edit, or keep the post as a draft and leave. */
    @Override
    public void onBackPressed() {
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        Button backToEdit = new Button(this);
        backToEdit.setText(R.string.publish_back_to_edit);
        backToEdit.setOnClickListener(new ReturnToEditClickListener(this));
        Button saveDraft = new Button(this);
        saveDraft.setText(R.string.edit_exit_save_draft);
        saveDraft.setOnClickListener(new SaveDraftClickListener(this));
        buttons.addView(backToEdit);
        buttons.addView(saveDraft);
        dialog = new Dialog(this);
        dialog.setContentView(buttons);
        dialog.show();
    }

    /** Leaving is confirmed: the post is kept as a draft (the draft box lists it) and the page closes without publishing. */
    public void confirmAction() {
        Draft draft = DraftBuilder.build_draft(fragment.editModel, "publish_exit");
        AVEnv.DRAFT_SERVICE.draftCache().put(draft);
        AVEnv.DRAFT_SERVICE.saveDraft(draft, false);
        finish();
    }

    /** Back to the edit page, which stays under this one: this page closes without publishing. */
    public void backToEdit() {
        finish();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static final class SaveDraftClickListener extends AbstractClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPublishActivity activity;

        SaveDraftClickListener(VideoPublishActivity videoPublishActivity) {
            this.activity = videoPublishActivity;
        }

        /**
         * Confirm button: runs confirmAction, then dismisses the dialog. Nothing runs if a patch
         * handles the click.
         */
        public final void doClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181393).isSupported) {
                this.activity.confirmAction();
                this.activity.dismissDialog();
            }
        }
    }

    public static final class ReturnToEditClickListener extends AbstractClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPublishActivity activity;

        ReturnToEditClickListener(VideoPublishActivity videoPublishActivity) {
            this.activity = videoPublishActivity;
        }

        /**
         * Back-to-edit button: logs the event, reports the edit session, returns to edit, then closes
         * the dialog.
         */
        public final void doClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181394).isSupported) {
                EventLogger.onEvent(MobClick.obtain().setEventName("back_to_edit").setLabelName("edit_page"));
                int activityId = ActivityIdHelper.getId(this.activity);
                EditSession editSession = this.activity.editSession;
                // hot-patch checks of the reporter and of its default-argument variant
                if (!PatchProxy.proxy(new Object[]{activityId, editSession, null}, null, EditEventReporter.changeQuickRedirect, true, 174826).isSupported) {
                    if (!PatchProxy.proxy(new Object[]{activityId, editSession, null, null, 8, null}, null, EditEventReporter.changeQuickRedirect, true, 174831).isSupported) {
                        // getVideoInfoArray reads editSession.videoPath(), so editSession must be non-null
                        // here.
                        EditEventReporter.report(activityId, editSession, null, VideoFileUtils.getVideoInfoArray(editSession.videoPath()));
                    }
                }
                // Logging and reporting finish before backToEdit and the dialog dismissal.
                this.activity.backToEdit();
                this.activity.dismissDialog();
            }
        }
    }

    public static final class ExitConfirmClickListener extends AbstractClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPublishActivity activity;

        ExitConfirmClickListener(VideoPublishActivity videoPublishActivity) {
            this.activity = videoPublishActivity;
        }

        /**
         * Same order as the other confirm listener: confirmAction, then dismissDialog. Both are
         * skipped when a patch handles the click.
         */
        public final void doClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181395).isSupported) {
                this.activity.confirmAction();
                this.activity.dismissDialog();
            }
        }
    }

    /**
     * Declares only the patch redirect field and no behavior.
     */
    public static final class RedirectHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
