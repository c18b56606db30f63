package com.ss.android.ugc.aweme.shortvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish screen hosts the publish page over the edit session it is started with. */
@RunWith(RobolectricTestRunner.class)
public class VideoPublishActivityTest {
    @Test
    public void publishPageTakesTheSessionAndClosesFromItsButton() {
        EditSession session = new EditSession();
        session.creationId = "c-1";
        Intent intent = new Intent().putExtra("args", session);
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class, intent).setup().get();
        VideoPublishFragment page = activity.fragment;
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(com.ss.android.ugc.aweme.R.id.publish_fragment_container));
        assertSame(page.editModel, page.publishModel);
        assertSame(page.editModel, page.getPublishArgs());
        assertTrue("c-1".equals(page.editModel.creationId));

        // A running publish step holds the button; a finished prepare step releases it.
        page.enablePublish(false);
        new FinishPrepareFunction(page).invoke();
        assertTrue(page.publishButton.isEnabled());

        ((android.view.ViewGroup) page.getView()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(page.privateSwitch.isChecked());
    }

    @Test
    public void chosenSettingsReachThePageAndHoldBackSharing() {
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("args", new EditSession())).setup().get();
        VideoPublishFragment page = activity.fragment;
        page.publishResultListener.onPublishResult(1, java.util.Collections.emptyList(), 1);
        assertEquals(1, page.settingManager.permission);
        assertEquals(1, page.publishModel.allowRecommend);
        assertTrue(page.privateSwitch.isChecked() && page.contentModified);
        assertTrue(new ShareClickDelegate(page).test(null));
        assertEquals(1, page.privacySetting.getPermission());
        assertFalse(page.extensionDataRepo.getI18nPrivacy().getValue());
    }

    @Test
    public void anExtensionHoldsThePermissionUntilConfirmed() {
        VideoPublishFragment page = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("args", new EditSession())).setup().get().fragment;
        page.extensionDataRepo.getUpdateAnchor().setValue(new Object());
        page.extensionDataRepo.setShowPermissionAction(permission -> true);
        page.publishResultListener.onPublishResult(2, null, 1);
        assertEquals(0, page.privacySetting.getPermission());
        page.extensionDataRepo.getIPermissionAction().confirm();
        assertEquals(2, page.privacySetting.getPermission());
        assertEquals(0, page.privacySetting.getAllowRecommend());
        assertTrue(page.extensionDataRepo.getI18nPrivacy().getValue());
    }

    @Test
    public void coverButtonOpensTheCoverChooserForAResult() {
        EditSession session = new EditSession();
        session.parameter = new com.ss.android.ugc.aweme.shortvideo.model.AVETParameter();
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("args", session)).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) activity.fragment.getView();
        root.getChildAt(root.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity.class.getName(),
                started.intent.getComponent().getClassName());
        assertEquals(4, started.requestCode);
        assertTrue(activity.fragment.coverClicked);
    }

    @Test
    public void publishWaitsForSignInAndForThePublishUnderWay() {
        com.ss.android.ugc.aweme.shortvideo.PublishManager publishes = com.ss.android.ugc.aweme.shortvideo.PublishManager.inst();
        publishes.setCurrentTask(null);
        EditSession session = new EditSession();
        session.creationId = "c-2";
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("args", session)).setup().get();
        VideoPublishFragment page = activity.fragment;
        // Nobody is signed in: the publish button starts nothing.
        page.publishButton.performClick();
        assertEquals(null, publishes.getCurrentTask());

        // Signed in, a publish under way only gives the button back; with none the session publishes.
        publishes.setCurrentTask(new com.ss.android.ugc.aweme.shortvideo.PublishManager.Task("other"));
        page.enablePublish(false);
        page.publish();
        assertTrue(page.publishButton.isEnabled() && !activity.isFinishing());
        publishes.getCurrentTask().finish();
        page.publish();
        assertEquals("c-2", publishes.getCurrentTask().getTaskId());
        assertTrue(activity.isFinishing());
        publishes.setCurrentTask(null);
    }

    @Test
    public void coverOpensThePreviewOverTheSession() {
        EditSession session = new EditSession();
        session.creationId = "c-3";
        session.workspace = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir().getPath();
        session.previewInfo = new com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder(720, 1280).buildPreviewInfo(java.util.Collections.singletonList(
                new com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment("/clips/a.mp4", null, new com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo(720, 1280, 500L, 30, 0), null)));
        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("args", session)).setup().get();
        activity.fragment.coverView.performClick();
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VEVideoPublishPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.fragment.previewClicked);
        VEVideoPublishPreviewActivity preview = Robolectric.buildActivity(VEVideoPublishPreviewActivity.class, started).setup().get();
        assertEquals("c-3", preview.editModel.creationId);
        // the preview plays the session on the engine: its completion reports the subtitles
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("c-3", preview.subtitleParams.get("creation_id"));
    }
}
