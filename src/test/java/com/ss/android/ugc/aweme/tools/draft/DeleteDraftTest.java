/*
 * Robolectric tests of DraftBoxActivity and VEVideoPublishEditActivity under
 * TestShortVideoApplication. The first test saves three drafts to the DraftStore. It deletes one
 * by a long press and two confirmations, and another by ticking its multi_check and clicking the
 * content view's second child. It then checks that both the adapter's list and the store end as
 * the earlier drafts plus the kept one. The other tests make drafts by leaving the editor and
 * confirming its dialog, then find each draft's row by draft id. One waits for each row's cover to
 * show its own clip's first-frame colour; the other taps the row and rebuilds the editor from the
 * started intent to check the restored session.
 */
package com.ss.android.ugc.aweme.tools.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.app.TestShortVideoApplication;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.port.in.DraftStore;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * A saved draft shows as a row with its caption, and a tap on it reopens it in the editor; deleting
 * drafts from the draft box (holding a row, or the ticked ones) takes them out of the box and out of
 * the saved drafts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class DeleteDraftTest {
    @Test
    public void confirmedDeleteAndSelectedDeleteRemoveTheDraftsForGood() {
        // AppServices is set up with the application before the draft service is read from it.
        AppServices.init(RuntimeEnvironment.getApplication());
        DraftStore store = AppServices.getInstance().getDraftService();
        // Snapshot of whatever the store already holds, so the counts and the final list hold
        // however many drafts came before. The list is later extended to form the expected result.
        List<Draft> before = store.getAllDrafts();
        Draft kept = new Draft();
        Draft single = new Draft();
        Draft ticked = new Draft();
        // Only ticked and single get an EditSession; single's title is the caption its row must
        // show.
        ticked.mediaInfo = new EditSession();
        single.mediaInfo = new EditSession();
        single.mediaInfo.title = "at the beach";
        for (Draft draft : Arrays.asList(kept, single, ticked)) {
            store.saveDraft(draft, false);
        }
        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        // The adapter's drafts list is read directly, both to find each draft's row index and to
        // compare with the store.
        AwemeDraftAdapter adapter = box.adapter;

        // The draft's row shows its caption; holding it, then confirming twice, deletes the draft.
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
        // measure(0, 0) is UNSPECIFIED in both directions. The 10000-pixel-tall layout then binds
        // every row, since findViewHolderForAdapterPosition returns null for rows that were never
        // laid out.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 10000);
        // The row is found by the draft object's index in the adapter's list.
        AwemeDraftViewHolder row = (AwemeDraftViewHolder) rows.findViewHolderForAdapterPosition(adapter.drafts.indexOf(single));
        assertEquals("at the beach", ((TextView) row.itemView.findViewById(com.ss.android.ugc.aweme.R.id.description)).getText().toString());
        row.itemView.performLongClick();
        // Each pass clicks the positive button of the latest dialog and idles the looper, so the
        // second pass confirms the dialog that the first confirmation opened.
        for (int confirm = 0; confirm < 2; confirm++) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Three drafts saved and one deleted: before + 3 − 1 = before + 2, both in the
        // RecyclerView's adapter and in the adapter's list.
        assertEquals(before.size() + 2, rows.getAdapter().getItemCount());
        assertEquals(before.size() + 2, adapter.drafts.size());
        // The ticked row goes by the box's Delete.
        rows.layout(0, 0, 1080, 10000);
        // The ticked draft's row is looked up by its new index, and its check box is clicked.
        rows.findViewHolderForAdapterPosition(adapter.drafts.indexOf(ticked)).itemView.findViewById(com.ss.android.ugc.aweme.R.id.multi_check).performClick();
        ((android.view.ViewGroup) box.findViewById(android.R.id.content)).getChildAt(1).performClick();

        // assertEquals on lists compares order too, so kept must come after every earlier draft in
        // both the adapter and the store.
        before.add(kept);
        assertEquals(before, adapter.drafts);
        assertEquals(before, store.getAllDrafts());
    }

    @Test
    public void eachSavedEditsRowShowsItsOwnVideosFirstFrame() throws Exception {
        // Two distinct colours let pixel (0, 0) tell which clip's frame a cover shows.
        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            // ShadowMediaMetadataRetriever.addFrame registers this 9×16 bitmap as the frame at
            // time 0 for its path, so the draft box reads a known frame for each clip.
            Bitmap frame = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colours[i]);
            ShadowMediaMetadataRetriever.addFrame("/clips/cover" + i + ".mp4", 0L, frame);
            // The creation_id put here is what getDraftId returns later, which is how each row is
            // matched to its clip.
            Intent edit = new Intent()
                    .putExtra("extra_edit_preview_info", (Parcelable) new PreviewInfoBuilder(720, 1280).buildPreviewInfo(Arrays.asList(
                            new EditVideoSegment("/clips/cover" + i + ".mp4", null, new VideoFileInfo(720, 1280, 3000L, 30, 0), null))))
                    .putExtra("creation_id", "c-cover" + i);
            VEVideoPublishEditActivity editor = Robolectric.buildActivity(VEVideoPublishEditActivity.class, edit).setup().get();
            // Leaving the editor raises a dialog; confirming it and idling the looper lets the
            // draft be saved before the next round.
            editor.onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 10000);
        for (int i = 0; i < 2; i++) {
            // Stays -1 if no draft has the id; otherwise it ends at the last matching index.
            int position = -1;
            for (int p = 0; p < box.adapter.drafts.size(); p++) {
                if (("c-cover" + i).equals(box.adapter.drafts.get(p).getDraftId())) {
                    position = p;
                }
            }
            android.widget.ImageView cover = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(com.ss.android.ugc.aweme.R.id.cover);
            int colour = colours[i];
            // The cover is set asynchronously, so waitFor polls until the drawable is a
            // BitmapDrawable whose first pixel has this clip's colour.
            com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivityTest.waitFor(() -> cover.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(0, 0) == colour);
        }
    }

    @Test
    public void anEditSavedOnLeavingTheEditorShowsInTheBoxAndATapReopensIt() {
        // Same editor intent as above, plus video_title, which the draft row must show and the
        // reopened session must keep.
        Intent edit = new Intent()
                .putExtra("extra_edit_preview_info", (Parcelable) new PreviewInfoBuilder(720, 1280).buildPreviewInfo(Arrays.asList(
                        new EditVideoSegment("/clips/a.mp4", null, new VideoFileInfo(720, 1280, 3000L, 30, 0), null))))
                .putExtra("creation_id", "c-draft")
                .putExtra("video_title", "by the sea");
        VEVideoPublishEditActivity editor = Robolectric.buildActivity(VEVideoPublishEditActivity.class, edit).setup().get();
        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing shows that confirming the dialog closed the editor.
        assertTrue(editor.isFinishing());

        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 10000);
        int position = -1;
        for (int i = 0; i < box.adapter.drafts.size(); i++) {
            if ("c-draft".equals(box.adapter.drafts.get(i).getDraftId())) {
                position = i;
            }
        }
        AwemeDraftViewHolder row = (AwemeDraftViewHolder) rows.findViewHolderForAdapterPosition(position);
        assertEquals("by the sea", ((TextView) row.itemView.findViewById(com.ss.android.ugc.aweme.R.id.description)).getText().toString());
        row.itemView.findViewById(com.ss.android.ugc.aweme.R.id.content).performClick();

        // The tap starts the editor for a result, so the intent is taken from the
        // started-for-result queue.
        Intent reopened = shadowOf(box).getNextStartedActivityForResult().intent;
        assertEquals(VEVideoPublishEditActivity.class.getName(), reopened.getComponent().getClassName());
        // A new editor is built from the reopened intent, and the session it restores is read from
        // publishModel.
        EditSession session = Robolectric.buildActivity(VEVideoPublishEditActivity.class, reopened).setup().get().publishModel;
        assertEquals("c-draft", session.creationId);
        assertEquals("by the sea", session.title);
        assertEquals("/clips/a.mp4", session.videoPath);
        // The session is marked as coming from a draft as well as keeping the id, title and video
        // path.
        assertTrue(session.mIsFromDraft);
    }
}
