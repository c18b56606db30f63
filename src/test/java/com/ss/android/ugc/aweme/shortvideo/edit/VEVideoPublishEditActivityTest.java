/*
 * Drives VEVideoPublishEditActivity under Robolectric. It is opened either with the two prepared
 * clips from editIntent() or through PublishVideoJumpActivity on a temp file whose metadata the
 * shadow retriever answers, and the main looper is then advanced to run playback and posted UI
 * work. The tests read the activity's fields (editorData, publishModel, editRootScene,
 * editorViewModel) and the VideoEditor's position and state. They use these to check how the
 * toolbar items, the voice-over panel, the cover chooser and the cut page change the EditSession
 * and the preview. The helpers video, openOnVideo, toolbarItem, idleUntil and saveVoiceOver are
 * not private, so other tests in the package can call them.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.os.Parcelable;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.als.ApiCenter;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.aweme.app.PublishVideoJumpActivity;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.shortvideo.edit.audiorecord.EditAudioRecordScene;
import com.ss.android.ugc.aweme.effect.time.util.EffectTimeCalculator;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStructHelper;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivity;
import com.ss.android.ugc.gamora.editor.EditViewModel;
import com.ss.android.ugc.gamora.editor.preview.EditPreviewView;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextSetters;
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter;
import com.ss.android.ugc.aweme.tools.mvtemplate.cutsame.CutSameManager2;
import com.ss.android.ugc.aweme.tools.transform.ExtraProvider;
import com.ss.android.ugc.aweme.tools.transform.StructKey;
import com.ss.android.ugc.cut_ui.CutResultData;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The editor opened with recorded clips, as the record, cut and template screens open it, hosting its root scene. */
@RunWith(RobolectricTestRunner.class)
public class VEVideoPublishEditActivityTest {
    /**
     * Builds two segments: a whole 3000 ms clip, and a 9000 ms clip cut to 1000..5000 at speed 2.
     * The timeline is then 3000 + (5000 - 1000) / 2 = 5000 ms, which later tests assert for both
     * the session and the editor. The extras add a creation id, a shoot way, an origin, a title
     * with one mention struct for user "7", and one challenge.
     */
    private static Intent editIntent() {
        // A null cut info leaves this clip uncut, so all of its 3000 ms count toward the timeline.
        EditVideoSegment whole = new EditVideoSegment("/clips/a.mp4", null, new VideoFileInfo(720, 1280, 3000L, 30, 0), null);
        EditVideoSegment cut = new EditVideoSegment("/clips/b.mp4", null, new VideoFileInfo(720, 1280, 9000L, 30, 0),
                new VideoCutInfo(1000L, 5000L, 2f, 0));
        EditPreviewInfo info = new PreviewInfoBuilder(720, 1280).buildPreviewInfo(Arrays.asList(whole, cut));
        // The cast picks the Parcelable overload of putExtra, so the preview info goes in under
        // the Parcelable key type.
        return new Intent()
                .putExtra("extra_edit_preview_info", (Parcelable) info)
                .putExtra("creation_id", "c-1")
                .putExtra("shoot_way", "direct_shoot")
                .putExtra("origin", 1)
                .putExtra("video_title", "@s7 rain")
                .putExtra("challenge", new ArrayList<>(Arrays.asList(new com.ss.android.ugc.aweme.shortvideo.Challenge2())))
                .putExtra("struct_list", new ArrayList<>(Arrays.asList(AVTextExtraStructHelper.createAtStruct(0, 4, "7", "s7"))));
    }

    /** A video file of the given length (ms), its facts registered as the platform's retriever reads them. */
    public static String video(int durationMs) throws IOException {
        // The file is given 64 bytes so that it exists and is not empty; the video itself is
        // described only through the metadata registered below.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[64]);
        // The shadow retriever answers by path, so the duration and size are registered under the
        // exact path that is returned and later opened.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        return video.getPath();
    }

    /** The editor as the outside-video jump opens it (PublishVideoJumpActivity, AsyncAVService.startEdit). */
    public static VEVideoPublishEditActivity openOnVideo(String path) {
        // Only create() runs on the jump activity. The test then reads the intent it started,
        // which is where it forwards to the editor.
        PublishVideoJumpActivity jump = Robolectric.buildActivity(PublishVideoJumpActivity.class,
                new Intent().putExtra("video_path", path)).create().get();
        Intent started = Shadows.shadowOf(jump).getNextStartedActivity();
        // The started intent is replayed into a real editor activity, so it opens with the extras
        // the jump put there. setup().visible() attaches the views so clicks and touches reach
        // them, and idling then runs the posted startup work.
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The title bar's item labelled with the string resource. */
    public static View toolbarItem(VEVideoPublishEditActivity activity, int labelRes) {
        ViewGroup items = activity.editRootScene.findViewById(com.ss.android.ugc.aweme.R.id.toolbar_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            // The items are matched by content description against the label string. contentEquals
            // compares the String with the CharSequence the view returns.
            if (activity.getString(labelRes).contentEquals(items.getChildAt(i).getContentDescription())) return items.getChildAt(i);
        }
        // A missing item fails the test with the label it looked for.
        throw new AssertionError("no toolbar item " + activity.getString(labelRes));
    }

    @Test
    public void theVideoPlaysFromItsStartAndTheToolbarPausesAndResumesIt() throws IOException {
        VEVideoPublishEditActivity activity = openOnVideo(video(6000));
        VideoEditor editor = activity.editorData.getValue();
        // The editor's duration is the 6000 ms registered with the retriever for this file.
        assertEquals(6000, editor.getDuration());
        assertEquals(com.ss.android.vesdk.VEEditor.j.STARTED, editor.getState());
        int start = editor.getVeEditor().getCurrentPosition();
        // Playback begins at the start of the video, with up to 100 ms allowed for startup.
        assertTrue(start < 100);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // The editor's position follows the looper's clock exactly, so 1500 ms of idling moves it
        // by exactly 1500.
        assertEquals(start + 1500, editor.getVeEditor().getCurrentPosition());

        // The filter item pauses the preview under its panel; a touch outside the panel closes it.
        toolbarItem(activity, 2131573335).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(com.ss.android.vesdk.VEEditor.j.PAUSED, editor.getState());
        // The position is still start + 1500 after another second of idling, which shows the
        // preview really paused under the panel.
        assertEquals(start + 1500, editor.getVeEditor().getCurrentPosition());
        View filterRoot = activity.findViewById(com.ss.android.ugc.aweme.R.id.edit_filter_root);
        // The down event lands at (10, 10) of the filter root, away from its panel, which closes
        // the panel.
        filterRoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper();

        // The clip item asks it to play on.
        toolbarItem(activity, 2131562969).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(com.ss.android.vesdk.VEEditor.j.STARTED, editor.getState());
        // The position is 1500 ms from before the pause plus 500 ms after resuming, so start +
        // 2000, within 50 ms.
        assertEquals(start + 2000, editor.getVeEditor().getCurrentPosition(), 50);
    }

    /** Runs the main looper until the check holds (the work it waits for runs in the background). */
    static void idleUntil(java.util.function.BooleanSupplier check) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds, before the final assertion fails the test.
        for (int i = 0; i < 200 && !check.getAsBoolean(); i++) {
            // The real sleep gives background threads time to finish; idling then runs whatever
            // they posted to the main looper.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(check.getAsBoolean());
    }

    @Test
    public void theVoiceOverToolRecordsASpanOverThePlayingPreview() throws IOException {
        // Record permission is granted before the editor opens, so the panel can record as soon as
        // it shows.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VEVideoPublishEditActivity activity = openOnVideo(video(6000));
        // The preview first plays for a second, so the press lands at a position of at least 1000
        // ms.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The voice-over item is the first child of the tool list's first child, which the label
        // assertion below confirms.
        ViewGroup tools = (ViewGroup) ((ViewGroup) activity.findViewById(com.ss.android.ugc.aweme.R.id.rv_tools)).getChildAt(0);
        assertEquals(activity.getString(com.ss.android.ugc.aweme.R.string.gamora_item_voice_over), tools.getChildAt(0).getContentDescription());
        tools.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        View toolbar = activity.findViewById(com.ss.android.ugc.aweme.R.id.toolbar_btn_container);
        // The toolbar is hidden for as long as the voice-over panel is open.
        assertEquals(View.GONE, toolbar.getVisibility());

        // Held for 1.5 s while the preview plays on, then let go; save keeps the span it played over.
        EditAudioRecordScene panel = activity.editRootScene.findSceneByTag("EditAudioRecordScene");
        VideoEditor editor = activity.editorData.getValue();
        int pressedAt = editor.getVeEditor().getCurrentPosition();
        assertTrue(pressedAt >= 1000);
        // A long click starts recording while the preview keeps playing; the ACTION_UP dispatched
        // below ends the hold.
        panel.recordButton.performLongClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        int releasedAt = editor.getVeEditor().getCurrentPosition();
        panel.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        panel.mSaveView.performClick();
        ShadowLooper.idleMainLooper();
        // The first stacked point holds the recorded span: x is the position where recording
        // started and y where it stopped. Both are compared with the positions read around the
        // hold, within 20 ms.
        android.graphics.Point span = activity.publishModel.veAudioRecorderParam.getMStack().get(0);
        assertEquals(pressedAt, span.x, 20);
        assertEquals(releasedAt, span.y, 20);
        // The span covers at least the 1500 ms the button was held.
        assertTrue(span.y - span.x >= 1500);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    /**
     * Opens the voice-over tool, records a span held for a second and saves it; the microphone's file (which
     * Robolectric's recorder does not write) is made. Answers the tool's item.
     */
    public static View saveVoiceOver(VEVideoPublishEditActivity activity) throws IOException {
        // Same flow as the voice-over test: grant permission, open the first tool, hold the record
        // button for a second, release it, then save.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View voiceOver = ((ViewGroup) ((ViewGroup) activity.findViewById(com.ss.android.ugc.aweme.R.id.rv_tools)).getChildAt(0)).getChildAt(0);
        voiceOver.performClick();
        ShadowLooper.idleMainLooper();
        EditAudioRecordScene panel = activity.editRootScene.findSceneByTag("EditAudioRecordScene");
        panel.recordButton.performLongClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        panel.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        // A file is written at the panel's audio path before save, so one exists there when the
        // save handling runs.
        Files.write(new File(panel.getRecordParam().getAudioUrl()).toPath(), new byte[64]);
        panel.mSaveView.performClick();
        ShadowLooper.idleMainLooper();
        // The item is returned so the caller can reopen the same panel for further saves.
        return voiceOver;
    }

    @Test
    public void aSavedVoiceOverPlaysInPlaceOfTheOneBeforeAndUndoingItAllTakesItOff() throws IOException {
        VEVideoPublishEditActivity activity = openOnVideo(video(6000));
        VideoEditor editor = activity.editorData.getValue();
        View voiceOver = saveVoiceOver(activity);
        int first = activity.publishModel.veAudioRecorderParam.getAudioRecordIndex();
        // After the first save, the recording's track plays at full volume, 1.
        assertEquals(1f, editor.getVeEditor().getTrackVolume(first, 1), 0f);

        // Saved again as it is: the voice plays once, on its new track only.
        voiceOver.performClick();
        ShadowLooper.idleMainLooper();
        EditAudioRecordScene panel = activity.editRootScene.findSceneByTag("EditAudioRecordScene");
        panel.mSaveView.performClick();
        ShadowLooper.idleMainLooper();
        // Saving the same span again gives the recording a new track index.
        int second = activity.publishModel.veAudioRecorderParam.getAudioRecordIndex();
        assertEquals(1f, editor.getVeEditor().getTrackVolume(second, 1), 0f);
        // The earlier track is muted to 0, so the voice plays once and not over itself.
        assertEquals(0f, editor.getVeEditor().getTrackVolume(first, 1), 0f);

        // Its span undone and saved: no voice plays.
        voiceOver.performClick();
        ShadowLooper.idleMainLooper();
        panel = activity.editRootScene.findSceneByTag("EditAudioRecordScene");
        // Undo removes the only span, so the save that follows leaves no recording.
        panel.undoView.performClick();
        panel.mSaveView.performClick();
        ShadowLooper.idleMainLooper();
        // An index of -1 means no recording; the last track stays muted, so no voice remains in
        // the preview.
        assertEquals(-1, activity.publishModel.veAudioRecorderParam.getAudioRecordIndex());
        assertEquals(0f, editor.getVeEditor().getTrackVolume(second, 1), 0f);
    }

    @Test
    public void theCoverItemOffersTheVideosFramesAndKeepsTheOneChosen() throws Exception {
        VEVideoPublishEditActivity activity = openOnVideo(video(6000));
        // The video has no recorded sound of its own: the voice effect item says so.
        toolbarItem(activity, 2131559484).performClick();
        // The voice effect item only shows a toast here, because this video has no recorded sound
        // of its own.
        assertEquals(activity.getString(2131561468), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        View toolbar = activity.findViewById(com.ss.android.ugc.aweme.R.id.toolbar_btn_container);
        toolbarItem(activity, 2131559397).performClick();
        ShadowLooper.idleMainLooper();
        VideoEditor editor = activity.editorData.getValue();
        assertEquals(com.ss.android.vesdk.VEEditor.j.PAUSED, editor.getState());
        // Opening the cover chooser pauses the preview and hides the toolbar until a result comes
        // back.
        assertEquals(View.GONE, toolbar.getVisibility());
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity.class.getName(), chooser.getComponent().getClassName());
        // assertSame shows the extra holds the edit's own session object, not a copy.
        assertSame(activity.publishModel, chooser.getSerializableExtra("KEY_VIDEO_PUBLISH_EDIT_MODEL"));

        // The chooser gives back 1.5 s (in ms): the edit keeps it as its cover, the toolbar and the preview come back.
        Shadows.shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity.KEY_COVER_TIME, 1500L));
        ShadowLooper.idleMainLooper();
        // The session stores the cover time in seconds, so 1500 ms becomes 1.5f.
        assertEquals(1.5f, activity.publishModel.mCoverStartTm, 0f);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(com.ss.android.vesdk.VEEditor.j.STARTED, editor.getState());

        activity.findViewById(com.ss.android.ugc.aweme.R.id.next_step).performClick();
        ShadowLooper.idleMainLooper();
        // The next step hands the same cover time on to the publish page inside the session under
        // "args".
        assertEquals(1.5f, ((EditSession) Shadows.shadowOf(activity).getNextStartedActivity().getSerializableExtra("args")).mCoverStartTm, 0f);
    }

    @Test
    public void toolbarItemsAreLabelledByWhatTheyDoAndHideWhileTheirPanelShows() throws IOException {
        String a = video(3000);
        String b = video(4000);
        // Each segment carries an audio path (the video path with ".wav" added), unlike the
        // segments in editIntent(); the two clips are 3000 and 4000 ms long.
        Intent intent = new Intent().putExtra("creation_id", "labels").putExtra(VEVideoPublishEditActivity.EXTRA_PREVIEW_INFO, (Parcelable)
                new PreviewInfoBuilder(720, 1280).buildPreviewInfo(Arrays.asList(
                        new EditVideoSegment(a, a + ".wav", new VideoFileInfo(720, 1280, 3000L, 30, 0), null),
                        new EditVideoSegment(b, b + ".wav", new VideoFileInfo(720, 1280, 4000L, 30, 0), null))));
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ViewGroup items = activity.editRootScene.findViewById(com.ss.android.ugc.aweme.R.id.toolbar_items);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            labels.add(((EditToolbarItemView) items.getChildAt(i)).getTextView().getText().toString());
        }
        // The labels are read from each item's text view, in toolbar order, and compared with the
        // default English strings.
        assertEquals(Arrays.asList("Filters", "Stickers", "Effects", "Clips", "Text", "Voice effects", "Cover", "Volume"), labels);

        View toolbar = activity.findViewById(com.ss.android.ugc.aweme.R.id.toolbar_btn_container);
        toolbarItem(activity, 2131568551).performClick();
        ShadowLooper.idleMainLooper();
        com.ss.android.ugc.gamora.editor.volume.EditVolumeScene volume = activity.editRootScene.findSceneByTag("EditVolumeScene");
        // The volume panel is shown while the toolbar is gone; its done button brings the toolbar
        // back.
        assertTrue(volume.getView().isShown());
        assertEquals(View.GONE, toolbar.getVisibility());
        volume.findViewById(com.ss.android.ugc.aweme.R.id.volume_done).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        // The text item's input hides the toolbar till its done.
        toolbarItem(activity, 2131562472).performClick();
        ShadowLooper.idleMainLooper();
        com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout input = (com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout)
                activity.editRootScene.getStickerScene().getTextStickerInputLayout();
        assertTrue(input.isShown());
        assertEquals(View.GONE, toolbar.getVisibility());
        input.doneButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        // The clip item opens the cut page on the two clips; the clips it keeps (the first cut to 1 s) are the edit's.
        toolbarItem(activity, 2131562969).performClick();
        ShadowLooper.idleMainLooper();
        Intent cut = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity.class.getName(), cut.getComponent().getClassName());
        List<com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2> clips = (List<com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2>)
                cut.getSerializableExtra(com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity.EXTRA_SEGMENTS);
        // The cut page gets both clips whole, each ending at its full length: 3000 and 4000 ms.
        assertEquals(Arrays.asList(3000L, 4000L), Arrays.asList(clips.get(0).end, clips.get(1).end));
        assertEquals(View.GONE, toolbar.getVisibility());
        // Cutting the first clip to end at 1000 ms makes the timeline 1000 + 4000 = 5000 ms.
        clips.get(0).end = 1000L;
        Shadows.shadowOf(activity).receiveResult(cut, Activity.RESULT_OK,
                new Intent().putExtra(com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity.EXTRA_SEGMENTS, new ArrayList<>(clips)));
        ShadowLooper.idleMainLooper();
        assertEquals(5000L, activity.publishModel.videoLength);
        // Both the session length and the editor's duration take the new 5000 ms, and the toolbar
        // returns once the result is handled.
        assertEquals(5000, activity.editorData.getValue().getDuration());
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    @Test
    public void twoClipsAreEditedTogetherAndOneIsNot() throws IOException {
        VEVideoPublishEditActivity two = Robolectric.buildActivity(VEVideoPublishEditActivity.class, editIntent()).setup().get();
        // Two segments turn on multi-edit and add its scene; a single video opened through the
        // jump gets no such scene.
        assertTrue(two.publishModel.isUseMultiEdit);
        assertNotNull(two.editRootScene.findSceneByTag("MultiEditVideoScene"));
        VEVideoPublishEditActivity one = openOnVideo(video(6000));
        assertNull(one.editRootScene.findSceneByTag("MultiEditVideoScene"));
    }

    @Test
    public void opensWithTheClipsItIsHanded() {
        Application app = RuntimeEnvironment.getApplication();
        // start is called with the application context rather than an activity; Android needs
        // FLAG_ACTIVITY_NEW_TASK for such a start, which the flag check confirms.
        VEVideoPublishEditActivity.start(app, editIntent(), 1);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(VEVideoPublishEditActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, started).setup().get();
        EditSession session = activity.publishModel;
        assertEquals(2, session.previewInfo.videoList.size());
        // The session's videoPath is the first clip's path.
        assertEquals("/clips/a.mp4", session.videoPath);
        // 3000 ms whole, then 1000..5000 at double speed: 2000 ms
        assertEquals(5000L, session.videoLength);
        assertEquals("c-1", session.creationId);
        assertEquals("direct_shoot", session.mShootWay);
        assertEquals(1, session.mOrigin);
        // the title, its mentions and the challenges, which the draft box's caption shows
        assertEquals("@s7 rain", session.title);
        assertEquals("7", session.structList.get(0).userId);
        assertEquals(1, session.challenges.size());
        // the editor's root scene is up, working on the same edit
        assertNotNull(activity.findViewById(com.ss.android.ugc.gamora.editor.R.id.player_root));
        // The root scene and the edit view model hold the very same session, so a change made
        // through either is seen by both.
        assertSame(session, activity.editRootScene.getEditSession());
        assertSame(session, new ViewModelProvider(activity).get(EditViewModel.class).editSession);
    }

    @Test
    public void opensTheEditorOnTheClipsWithTheirCutsAndSpeeds() {
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, editIntent()).setup().get();
        VideoEditor editor = activity.editorData.getValue();
        // the editor opens on the preview component's surface
        assertSame(ApiCenter.of(activity).get(EditPreviewView.class).getSurfaceView().getValue(), activity.surfaceView);
        assertSame(activity.videoEditor.getEditor(), editor);
        // the editor's scenes get it through the edit view model
        assertSame(editor, new ViewModelProvider(activity).get(EditViewModel.class).getVideoEditor().getValue());
        assertTrue(new ViewModelProvider(activity).get(EditViewModel.class).getFilterDefaultIntensityGetter().getValue() instanceof FilterValueAdapter);
        assertEquals(activity.publishModel.workspace, editor.getWorkspace());
        // the timeline is the session's length: 3000 ms whole, then 1000..5000 at double speed
        assertEquals(5000, editor.getDuration());
        // the second clip starts where the first one ends
        assertEquals(Integer.valueOf(3000), activity.videoEditor.mapIndex(1));
    }

    @Test
    public void theEditorsCompletionTellsOnceThatItIsPrepared() {
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, editIntent()).setup().get();
        // A one-element array lets the lambda change the counter.
        int[] events = {0};
        activity.videoEditor.prepareDoneEvent.observeForever(v -> events[0]++);
        VideoEditor editor = activity.editorData.getValue();
        editor.prepare();
        editor.play();
        // Six seconds is longer than the 5000 ms timeline, so playback reaches its end and
        // completes.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(activity.videoEditor.prepareDone);
        assertEquals(1, events[0]);
        // a later completion posts no second event
        editor.play();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // A second run to completion leaves the count at 1, so the prepared event is posted only
        // once.
        assertEquals(1, events[0]);
    }

    @Test
    public void playAndPauseOrdersForThePreviewReachTheEditor() {
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, editIntent()).setup().get();
        VideoEditor editor = activity.editorData.getValue();
        editor.prepare();
        // setValue on the main thread delivers to active observers right away, so the editor's
        // state can be checked without idling.
        activity.editorViewModel.getPreviewControlLiveData().setValue(dmt.av.video.VideoPreviewControl.play());
        assertEquals(com.ss.android.vesdk.VEEditor.j.STARTED, editor.getState());
        activity.editorViewModel.getPreviewControlLiveData().setValue(dmt.av.video.VideoPreviewControl.pause());
        assertEquals(com.ss.android.vesdk.VEEditor.j.PAUSED, editor.getState());
    }

    @Test
    public void aDraftWithAReverseEffectOpensOnItsReversedClipsAndReplaysItsEffects() {
        // Only create() runs first, so the session can be turned into a reverse draft before
        // start, postCreate and resume read it.
        ActivityController<VEVideoPublishEditActivity> controller = Robolectric.buildActivity(VEVideoPublishEditActivity.class, editIntent()).create();
        EditSession session = controller.get().publishModel;
        session.mIsFromDraft = true;
        session.mTimeEffect = new EffectPointModel(EffectTimeCalculator.KEY_REVERSE, "reverse", 0);
        String[] reversed = {"/r/a.mp4", "/r/b.mp4"};
        session.previewInfo.setReverseVideoArray(reversed);
        EffectPointModel shake = new EffectPointModel("7", "shake", 0);
        EffectPointModel blur = new EffectPointModel("8", "blur", 1);
        session.mEffectList = new ArrayList<>(Arrays.asList(shake, blur));
        List<EffectPointModel> replayed = new ArrayList<>();
        // The observer is added before resume, so it sees each effect as it is replayed, in order.
        controller.get().editorViewModel.getEffectOperationData().observeForever(replayed::add);

        VEVideoPublishEditActivity activity = controller.start().postCreate(null).resume().get();
        VideoEditor editor = activity.editorData.getValue();
        assertTrue(editor.isReverseMode());
        assertArrayEquals(reversed, editor.getReversedVideos());
        // Both saved effects are replayed in their stored order.
        assertEquals(Arrays.asList(shake, blur), replayed);
        // reverse plays through the reversed clips, not as a time effect over the timeline
        assertNull(activity.editorViewModel.getVideoEffectData().getValue());
    }

    @Test
    public void nextOpensThePublishPageOnTheEdit() {
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, editIntent()).setup().get();
        new ViewModelProvider(activity).get(EditViewModel.class).nextStep();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c-1", ((EditSession) next.getSerializableExtra("args")).creationId);
        assertEquals(false, activity.operationFailed);
    }

    @Test
    public void backAsksFirstAndDiscardLeavesTheEdit() {
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, editIntent()).setup().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first back press only asks: the dialog shows and the activity keeps running.
        assertTrue(!activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // The negative button discards the edit: the activity finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void handsNoEditorOnWhenThereIsNothingToOpen() {
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, new Intent()).setup().get();
        // An intent with no clips leaves editorData empty.
        assertNull(activity.editorData.getValue());
    }

    @Test
    public void startUpCallbacksMarkThemselvesDone() {
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, editIntent()).setup().get();
        new RunOnUiThreadFunction(activity).invoke();
        new MarkPostedTaskFinishedRunnable(activity).run();
        // Running each startup callback sets its own flag on the activity.
        assertTrue(activity.uiCallbackFinished);
        assertTrue(activity.postedTaskFinished);
    }

    @Test
    public void opensNothingWithoutAnIntentAndEmptyWithoutClips() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A null intent starts nothing.
        VEVideoPublishEditActivity.launch(host, null, 0);
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());

        EditSession session = VEVideoPublishEditActivity.createSession(new Intent());
        assertNull(session.previewInfo);
        assertNull(session.videoPath);
        assertEquals(0L, session.videoLength);
        // createSession still returns a session for an empty intent, with no preview info, no path
        // and a length of 0.
        assertNotNull(session);
    }

    /** The cut-same (and moment) result of a shoot without a comment video opens the editor; the shoot's poi and commerce data go with the edit. */
    @Test
    public void theCutSameResultsBusinessDataGoesWithTheEdit() throws IOException {
        // The temp file stands as the result's video path, so the path exists on disk.
        File clip = File.createTempFile("concat", ".mp4");
        ShortVideoContext shoot = new ShortVideoContext();
        shoot.parameter = new AVETParameter();
        shoot.poiData = "{\"poi_id\":\"p1\"}";
        shoot.commerceData = "{\"shop\":1}";
        // The shoot context carries poi and commerce JSON, which must pass through the cut-same
        // intent into the edit session.
        Intent intent = CutSameManager2.INSTANCE.buildCutSameIntent(
                RuntimeEnvironment.getApplication(), new CutResultData(clip.getPath(), "0", null, null, null), null, shoot);

        EditSession session = VEVideoPublishEditActivity.createSession(intent);
        ExtraProvider data = ShortVideoContextSetters.baseGetter(session);
        assertEquals("{\"poi_id\":\"p1\"}", data.extract(StructKey.POI));
        // Both strings are read back through the session's getter by StructKey and compared
        // exactly.
        assertEquals("{\"shop\":1}", data.extract(StructKey.COMMERCE));
    }
}
