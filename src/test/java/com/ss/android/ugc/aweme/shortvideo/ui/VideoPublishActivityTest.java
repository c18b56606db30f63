/*
 * Covers the publish screen both on its own and as reached through the editor. Simple tests start
 * VideoPublishActivity with an EditSession in the args extra and inspect its VideoPublishFragment.
 * Fuller tests, under TestShortVideoApplication, build a video the shadow retriever describes and
 * pass it through the jump activity and the editor. Each started intent is replayed by hand.
 * Publishing goes through the process-wide PublishManager, so those tests clear its current task
 * before and after, and uploads land in the folder named by the ttuploader.dir property.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.app.PublishVideoJumpActivity;
import com.ss.android.ugc.aweme.app.TestShortVideoApplication;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.PublishManager;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity;
import com.ss.android.ugc.gamora.editor.EditViewModel;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish screen hosts the publish page over the edit session it is started with. */
@RunWith(RobolectricTestRunner.class)
public class VideoPublishActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The file's content; upload tests compare the uploaded file's bytes against it.
     */
    private static final byte[] VIDEO = {1, 2, 3, 4};

    /** A 3 s video file that the platform's retriever reads, uploads going to a folder of their own. */
    private File video() throws Exception {
        // Set on every call, so each test's uploads go to its own temporary folder and uploaded
        // finds exactly one file.
        System.setProperty("ttuploader.dir", folder.newFolder("uploads").getPath());
        File video = folder.newFile("clip.mp4");
        Files.write(video.toPath(), VIDEO);
        // The shadow retriever reports 720×1280 and 3000 ms for this path, whatever the four bytes
        // hold.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        return video;
    }

    /** The editor as a user reaches it: a video handed to the jump page. */
    private static VEVideoPublishEditActivity editorOn(File video) {
        // create alone is enough for the jump activity to start the editor, whose intent is then
        // replayed.
        PublishVideoJumpActivity jump = Robolectric.buildActivity(PublishVideoJumpActivity.class,
                new Intent().putExtra("video_path", video.getPath())).create().get();
        return Robolectric.buildActivity(VEVideoPublishEditActivity.class,
                org.robolectric.Shadows.shadowOf(jump).getNextStartedActivity()).setup().get();
    }

    /** The publish page as a user reaches it: Next on the editor. */
    private static VideoPublishActivity publishPageOn(File video) {
        VEVideoPublishEditActivity editor = editorOn(video);
        // Asking the editor's view model for the next step and idling makes the editor start the
        // publish page, which is then built from that intent.
        new ViewModelProvider(editor).get(EditViewModel.class).nextStep();
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(VideoPublishActivity.class,
                org.robolectric.Shadows.shadowOf(editor).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * Checks up to 1001 times, sleeping 10 ms and idling the main looper between checks (about 10
     * s in all), and fails the test if the condition never holds.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int tries = 0; tries < 1000 && !met; tries++) {
            Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    /** Waits for the publish under way to end, then answers the one file uploaded. */
    public static File uploaded() throws Exception {
        // Reads the task that is current when called; a null task would throw when the method
        // reference is made.
        PublishManager.Task task = PublishManager.inst().getCurrentTask();
        waitFor(task::isFinished);
        File[] uploads = new File(System.getProperty("ttuploader.dir")).listFiles();
        // Exactly one file is expected, so any earlier upload into the same folder would fail
        // this.
        assertEquals(1, uploads.length);
        return uploads[0];
    }
    @Test
    public void publishPageTakesTheSessionAndClosesFromItsButton() {
        EditSession session = new EditSession();
        session.creationId = "c-1";
        Intent intent = new Intent().putExtra("args", session);
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class, intent).setup().get();
        VideoPublishFragment page = activity.fragment;
        // The fragment sits in publish_fragment_container, and its edit model, publish model and
        // publish args are all one object.
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(com.ss.android.ugc.aweme.R.id.publish_fragment_container));
        assertSame(page.editModel, page.publishModel);
        assertSame(page.editModel, page.getPublishArgs());
        assertTrue("c-1".equals(page.editModel.creationId));

        // A running publish step holds the button; a finished prepare step releases it.
        page.enablePublish(false);
        // With publishing disabled, running the finish-prepare function must turn the button back
        // on.
        new FinishPrepareFunction(page).invoke();
        assertTrue(page.publishButton.isEnabled());

        ((android.view.ViewGroup) page.getView()).getChildAt(0).performClick();
        // The click just before is on the first child of the page's root view; it closes the page
        // and leaves private off.
        assertTrue(activity.isFinishing());
        assertFalse(page.privateSwitch.isChecked());
    }

    @Test
    public void chosenSettingsReachThePageAndHoldBackSharing() {
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("args", new EditSession())).setup().get();
        VideoPublishFragment page = activity.fragment;
        // Permission 1 with allow-recommend 1 reaches the setting manager and publish model,
        // checks private, and marks the content modified.
        page.publishResultListener.onPublishResult(1, java.util.Collections.emptyList(), 1);
        assertEquals(1, page.settingManager.permission);
        assertEquals(1, page.publishModel.allowRecommend);
        assertTrue(page.privateSwitch.isChecked() && page.contentModified);
        // With the post made private, the share click delegate's test answers true.
        assertTrue(new ShareClickDelegate(page).test(null));
        assertEquals(1, page.privacySetting.getPermission());
        // No extension took part, so i18n privacy stays false.
        assertFalse(page.extensionDataRepo.getI18nPrivacy().getValue());
    }

    @Test
    public void anExtensionHoldsThePermissionUntilConfirmed() {
        VideoPublishFragment page = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("args", new EditSession())).setup().get().fragment;
        // An update anchor is present and the show-permission action always answers true, so the
        // chosen permission waits for confirmation.
        page.extensionDataRepo.getUpdateAnchor().setValue(new Object());
        page.extensionDataRepo.setShowPermissionAction(permission -> true);
        page.publishResultListener.onPublishResult(2, null, 1);
        // Before confirm the privacy setting still holds 0, not the chosen 2.
        assertEquals(0, page.privacySetting.getPermission());
        page.extensionDataRepo.getIPermissionAction().confirm();
        // After confirm it takes 2, allow-recommend becomes 0, and i18n privacy turns true.
        assertEquals(2, page.privacySetting.getPermission());
        assertEquals(0, page.privacySetting.getAllowRecommend());
        assertTrue(page.extensionDataRepo.getI18nPrivacy().getValue());
    }

    @Test
    @Config(application = TestShortVideoApplication.class)
    public void coverChooserShowsTheVideosFramesAndHandsThePickedTimeBack() throws Exception {
        File video = video();
        // A solid green 9×16 frame, registered below at 750_000 µs, that is 0.75 s.
        Bitmap frame = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF00FF00);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 750_000L, frame);
        VideoPublishActivity activity = publishPageOn(video);
        ViewGroup root = (ViewGroup) activity.fragment.getView();
        // The last child of the page's root view opens the cover chooser.
        root.getChildAt(root.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseCoverActivity.class.getName(), started.intent.getComponent().getClassName());
        // The chooser is started for a result with request code 4, and the fragment records that
        // the cover was clicked.
        assertEquals(4, started.requestCode);
        assertTrue(activity.fragment.coverClicked);

        // The strip shows eight frames of the 3 s video; the third (at 0.75 s) shows in the preview and is confirmed.
        ChooseCoverActivity chooser = Robolectric.buildActivity(ChooseCoverActivity.class, started.intent).setup().visible().get();
        RecyclerView strip = (RecyclerView) chooser.getSupportFragmentManager().getFragments().get(0).getView();
        // Over 3000 ms, eight frames put position 2 at 2 × 375 = 750 ms, the time the green frame
        // was registered at.
        waitFor(() -> strip.getAdapter().getItemCount() == 8);
        strip.measure(0, 0);
        // A 10000-pixel-wide layout gives all eight items view holders before one is clicked.
        strip.layout(0, 0, 10000, 200);
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> chooser.coverView.getDrawable() instanceof BitmapDrawable
                && frame.sameAs(((BitmapDrawable) chooser.coverView.getDrawable()).getBitmap()));
        chooser.confirmButton.performClick();
        assertTrue(chooser.isFinishing());
        // The chooser's result is passed to the publish activity by hand, with the intent it was
        // started from.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(started.intent, org.robolectric.Shadows.shadowOf(chooser).getResultCode(),
                org.robolectric.Shadows.shadowOf(chooser).getResultIntent());
        // The cover start time is kept in seconds: 0.75.
        assertEquals(0.75f, activity.fragment.editModel.mCoverStartTm, 0.001f);
    }

    @Test
    @Config(application = TestShortVideoApplication.class)
    public void publishSignsInThenUploadsTheCompiledEdit() throws Exception {
        // Clears any task left by another test so this one's publish can become current.
        PublishManager.inst().setCurrentTask(null);
        VideoPublishActivity activity = publishPageOn(video());
        assertFalse(AppContextHolder.accountService.isLoggedIn());
        // Sign-in completes with a local user; while another publish is under way the page only gives its button back.
        PublishManager.inst().setCurrentTask(new PublishManager.Task("other"));
        // Sign-in runs, but with another task current the page only re-enables the button and
        // stays open.
        activity.fragment.publishButton.performClick();
        assertTrue(AppContextHolder.accountService.isLoggedIn());
        assertTrue(activity.fragment.publishButton.isEnabled() && !activity.isFinishing());
        // Once it has ended, Publish publishes this edit: the page closes.
        PublishManager.inst().getCurrentTask().finish();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.fragment.publishButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        // The new current task is identified by this edit's creation id.
        assertEquals(activity.fragment.editModel.creationId, PublishManager.inst().getCurrentTask().getTaskId());
        // The uploaded file holds exactly the video's four bytes.
        assertArrayEquals(VIDEO, Files.readAllBytes(uploaded().toPath()));
        PublishManager.inst().setCurrentTask(null);
    }

    @Test
    @Config(application = TestShortVideoApplication.class)
    public void privateOnPublishesThePostPrivate() throws Exception {
        PublishManager.inst().setCurrentTask(null);
        VideoPublishActivity activity = publishPageOn(video());
        activity.fragment.privateSwitch.performClick();
        activity.fragment.publishButton.performClick();
        assertTrue(activity.isFinishing());
        // The private switch sets isPrivate to 1 on the edit model that was published.
        assertEquals(1, activity.fragment.editModel.isPrivate);
        // Waits for the upload to end before the task is cleared.
        uploaded();
        PublishManager.inst().setCurrentTask(null);
    }

    @Test
    @Config(application = TestShortVideoApplication.class)
    public void backAsksThenGoesBackToTheEditOrKeepsTheDraft() throws Exception {
        File video = video();
        VideoPublishActivity activity = publishPageOn(video);
        // Back opens a dialog instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The dialog content's first child holds the choices: child 0 goes back to the edit, child
        // 1 keeps the draft.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(buttons.isShown());
        buttons.getChildAt(0).performClick();
        // Going back to the edit logs an event starting with back_to_edit under the logger's tag.
        assertTrue(ShadowLog.getLogsForTag(EventLogger.TAG).stream().anyMatch(log -> log.msg.startsWith("back_to_edit")));
        assertTrue(activity.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());

        VideoPublishActivity again = publishPageOn(video);
        // A second publish page on the same video, used for the keep-draft choice.
        again.onBackPressed();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(again.isFinishing());
        // The draft is found by identity with this page's edit model.
        assertTrue(AppServices.getInstance().getDraftService().getAllDrafts().stream().anyMatch(draft -> draft.mediaInfo == again.fragment.editModel));
    }

    @Test
    @Config(application = TestShortVideoApplication.class)
    public void quickPublishFromTheEditorUploadsTheEdit() throws Exception {
        PublishManager.inst().setCurrentTask(null);
        VEVideoPublishEditActivity editor = editorOn(video());
        // Quick publish from the editor skips the publish page; idling lets it start the publish
        // task.
        new ViewModelProvider(editor).get(EditViewModel.class).shortCutPublish();
        ShadowLooper.idleMainLooper();
        assertEquals(editor.publishModel.creationId, PublishManager.inst().getCurrentTask().getTaskId());
        assertArrayEquals(VIDEO, Files.readAllBytes(uploaded().toPath()));
        PublishManager.inst().setCurrentTask(null);
        // The saved draft's frames were queued for upload (taken off again: the queue is process-wide).
        com.ss.android.ugc.aweme.tools.extract.upload.UploadQueue queue = com.ss.android.ugc.aweme.tools.extract.upload.UploadQueue.getInstance(editor);
        // Each poll removes a task; the wait ends at the first one whose framesModel is this
        // edit's, dropping others on the way.
        waitFor(() -> {
            com.ss.android.ugc.aweme.tools.extract.upload.UploadTask queued = queue.poll();
            return queued != null && queued.framesModel == editor.publishModel.extractFramesModel;
        });
    }

    @Test
    public void coverOpensThePreviewOverTheSession() {
        EditSession session = new EditSession();
        session.creationId = "c-3";
        // The workspace points at the app's cache directory, so the session has a real folder.
        session.workspace = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // Preview info for a single 720×1280 segment from /clips/a.mp4.
        session.previewInfo = new com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder(720, 1280).buildPreviewInfo(java.util.Collections.singletonList(
                new com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment("/clips/a.mp4", null, new com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo(720, 1280, 500L, 30, 0), null)));
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("args", session)).setup().get();
        // Clicking the cover starts the preview activity and marks previewClicked on the fragment.
        activity.fragment.coverView.performClick();
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VEVideoPublishPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.fragment.previewClicked);
        VEVideoPublishPreviewActivity preview = Robolectric.buildActivity(VEVideoPublishPreviewActivity.class, started).setup().visible().get();
        // The preview receives the same session, identified by its creation id.
        assertEquals("c-3", preview.editModel.creationId);
        // the player's surface is on the page (its content shows once the enter transition has run)
        assertTrue(((ViewGroup) preview.contentView).getChildAt(0) instanceof SurfaceView);
        assertTrue(((ViewGroup) preview.contentView).getChildAt(0).isAttachedToWindow());
        // the preview plays the session on the engine: its completion reports the subtitles
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("c-3", preview.subtitleParams.get("creation_id"));
    }
}
