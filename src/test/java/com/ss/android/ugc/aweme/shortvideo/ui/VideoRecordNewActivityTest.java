/*
 * Robolectric tests that build VideoRecordNewActivity through its lifecycle and then inspect it
 * from outside. They check the scene under the record root, components fetched from
 * ApiCenter.of(activity), the session context read from the launching Intent, and the view tree
 * searched by shown text. The main looper is advanced by fixed amounts to drive the countdown.
 * Several tests assert that two lookup keys return the very same object. Process-wide state (the
 * beauty flag, the default EventBus, ShadowLog) is changed only inside try/finally or cleared
 * first, so each test starts from defaults.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.als.ApiCenter;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import com.ss.android.ugc.aweme.shortvideo.SpeedMode;

import com.ss.android.ugc.asve.sandbox.face.FaceInfo;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.beauty.BeautyConfig;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyLogicComponent;
import com.ss.android.ugc.aweme.shortvideo.event.FirstFrameEvent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent;
import com.ss.android.ugc.aweme.shortvideo.PlanC;
import com.ss.android.ugc.aweme.shortvideo.reuse.MainReuseViewModel;
import com.bytedance.ui_component.state.VisibleUiState;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.story.experiment.ExperimentConfig;
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost;
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabComponent;
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabScene;

import com.ss.android.ugc.gamora.recorder.speed.RecordSpeedApi;
import com.ss.android.ugc.gamora.recorder.sticker.panel.RecordStickerPanelViewModel;
import com.ss.android.ugc.gamora.recorder.speed.SpeedComponent;
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem;
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarLogicComponent;
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The launcher hosts the record root scene and hands out its ApiCenter. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordNewActivityTest {
    @Test
    public void hostsRecordRootSceneOnlyForPlanC() {
        // setup() drives the activity through creation and resume, so the root scene and its
        // ApiCenter exist before any assertion.
        VideoRecordNewActivity activity = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.record_root));
        // The record root view must be the PlanC scene's own view, not a wrapper around it, or
        // assertSame fails.
        assertSame(activity.planCScene.getView(), activity.findViewById(R.id.record_root));
        // The lazily created ApiCenter must be the same instance that ApiCenter.of returns for the
        // activity, so components registered through either are visible to both.
        assertSame(ApiCenter.of(activity), activity.apiCenterLazy.getValue());

        // The provider resolves scene class names to instances: the PlanC name returns the
        // activity's existing scene rather than a new one.
        RecordSceneProvider provider = new RecordSceneProvider(activity);
        assertSame(activity.planCScene, provider.a(getClass().getClassLoader(), PlanC.class.getName(), null));
        // Any other class name, such as the PlanD string, yields null rather than a new scene or
        // an exception.
        assertNull(provider.a(getClass().getClassLoader(), "com.ss.android.ugc.aweme.shortvideo.PlanD", null));
    }

    @Test
    public void sharesOneSessionContextKeepingTheCallersCreationId() {
        // Extras passed by the caller must reach the session context unchanged.
        Intent intent = new Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot");
        VideoRecordNewActivity given = Robolectric.buildActivity(VideoRecordNewActivity.class, intent).setup().get();
        // The activity and its view model hold one shared context object, so writes through either
        // are seen by both.
        assertSame(given.shortVideoContext, given.shortVideoViewModel().shortVideoContext);
        assertEquals("c-1", given.shortVideoContext.creationId);
        assertEquals("direct_shoot", given.shortVideoContext.shootWay);

        // Without a creation_id extra each launch makes its own id: it is non-null, and two
        // launches get different ones.
        VideoRecordNewActivity first = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        VideoRecordNewActivity second = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        assertNotNull(first.shortVideoContext.creationId);
        assertNotEquals(first.shortVideoContext.creationId, second.shortVideoContext.creationId);
    }

    /** The first shown view of the page with this text. */
    private static TextView shownText(View view, String text) {
        // contentEquals compares CharSequence content, so styled text still matches. isShown also
        // needs every ancestor visible, so text inside a hidden panel is skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        // Children are searched depth-first in index order and the search stops at the first hit,
        // so when the same text appears twice the one earlier in the tree is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no shown match anywhere below this view. Callers that click the result rely
        // on a match, so a missing label fails with a NullPointerException rather than an
        // assertion message.
        return null;
    }

    /**
     * The speed bar's panel (one object serves the speed panel and the bar's offset) sets the speed the record
     * control records at; the countdown counts three seconds (a second tap meanwhile starts nothing) and then
     * starts a segment at that speed, which the shutter's press ends.
     */
    @Test
    public void pickedSpeedAndCountdownStartTheNextSegment() {
        Intent intent = new Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot");
        // visible() attaches the decor view to a window, so the page's views can report isShown;
        // shownText depends on that.
        VideoRecordNewActivity activity = Robolectric.buildActivity(VideoRecordNewActivity.class, intent).setup().visible().get();
        RecordSpeedApi speed = ApiCenter.of(activity).get(RecordSpeedApi.class);
        // Looking the component up by its interface or by its class gives the same instance.
        assertSame(speed, ApiCenter.of(activity).get(SpeedComponent.class));
        View decor = activity.getWindow().getDecorView();
        // Index 3 of the speed-mode labels is expected to be the FAST entry, as the later
        // SpeedMode.FAST check confirms. Its label is not shown until the speed bar is opened.
        String fast = activity.getResources().getStringArray(R.array.record_speed_modes)[3];
        assertNull(shownText(decor, fast));
        // Clicking the toolbar's speed item opens the bar; only after that can the FAST label be
        // found and clicked.
        shownText(decor, activity.getString(R.string.gamora_item_speed)).performClick();
        TextView fastItem = shownText(decor, fast);
        fastItem.performClick();
        assertEquals(SpeedMode.FAST, activity.getRecordControlApi().currentSpeedMode());
        assertTrue(fastItem.isSelected());

        List<Long> starts = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every record event is captured. The list
        // keeps the uptime of each start for the duration check below.
        activity.getRecordControlApi().getRecordEvent().observeForever(event -> starts.add(SystemClock.uptimeMillis()));
        TextView countdown = shownText(decor, activity.getString(R.string.record_countdown));
        // The second click comes while the countdown runs. The single start asserted later holds
        // only if this click starts no second countdown or segment.
        countdown.performClick();
        countdown.performClick();
        // The countdown shows 3 right after the tap.
        assertNotNull(shownText(decor, "3"));
        // The paused looper moves the clock only through idleFor. After 2500 ms, short of the
        // three-second countdown, nothing has started; after another 2500 ms, 5000 in all, exactly
        // one start is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(starts.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, starts.size());
        // stop is used both as the touch events' time and as the end for the expected segment
        // length.
        long stop = SystemClock.uptimeMillis();
        View shutter = activity.findViewById(R.id.record_shutter);
        // A DOWN then an UP at the same time and point is the shutter press that ends the segment.
        shutter.dispatchTouchEvent(MotionEvent.obtain(stop, stop, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(stop, stop, MotionEvent.ACTION_UP, 1f, 1f, 0));
        assertFalse(activity.getRecordControlApi().getMediaRecorder().isRecording());
        assertEquals(1, activity.shortVideoContext.videoSegments.size());
        // At FAST speed the stored duration is half the wall-clock gap, rounded. If the start was
        // seen 3000 ms after the tap and stop at 5000, the gap is 2000 and the expected duration
        // is 1000; a gap of 2001 gives round(1000.5) = 1001.
        assertEquals(Math.round((stop - starts.get(0)) / 2.0), activity.shortVideoContext.videoSegments.get(0).duration);
    }

    /** The registrar's components start with the launcher: the sticker panel is served from its scene. */
    @Test
    public void buildsTheRegistrarsStickerPanel() {
        VideoRecordNewActivity activity = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        // Non-null means the registrar's sticker panel component was built and registered during
        // setup, without the panel being opened.
        assertNotNull(ApiCenter.of(activity).get(RecordStickerPanelViewModel.class));
    }

    /** The plain record toolbar is shown in the root's toolbar slot with the binder's items. */
    @Test
    public void showsThePlainRecordToolbarThroughItsBinder() {
        VideoRecordNewActivity activity = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        // The toolbar is looked up by its view interface and cast to the logic component, so the
        // test fails with ClassCastException if another implementation is registered.
        ToolbarView view = ApiCenter.of(activity).get(ToolbarView.class);
        ToolbarLogicComponent toolbar = (ToolbarLogicComponent) view;
        List<Integer> types = new ArrayList<>();
        for (ToolbarItem item : toolbar.getToolbarManager().getItems()) {
            types.add(item.getType());
        }
        // Beauty, filter, magic, flash and the lens switch (in the manager's order).
        Collections.sort(types);
        // Sorting makes the check independent of the manager's order; exactly these five types
        // must be present, with no extras or duplicates.
        assertEquals(Arrays.asList(1, 5, 7, 10, 14), types);
        // The item of type 10 is the selected one when the toolbar first appears.
        assertEquals(10, toolbar.getToolbarManager().getSelectedItem().getType());
        // The toolbar's view must be the first child of the GALLERY_SCENE slot, so anything added
        // before it there breaks this check.
        ViewGroup slot = activity.findViewById(R.id.GALLERY_SCENE);
        assertSame(toolbar.getToolComponent().getView(), slot.getChildAt(0));
        // The adapter holds one row per manager item, five here, matching the type list.
        assertEquals(5, toolbar.getToolComponent().toolbarRecyclerView().getAdapter().getItemCount());
    }

    /** The page's bottom bar shows the shoot page's tabs (split, quick, MV template, green screen) and lands on the split one. */
    @Test
    public void showsTheShootPagesBottomTabs() {
        VideoRecordNewActivity activity = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        // The bottom tab host is registered as a RecordBottomTabComponent, whose tab scene holds
        // the bar's views.
        RecordBottomTabScene bar = ((RecordBottomTabComponent) ApiCenter.of(activity).get(BottomTabHost.class)).getTabScene();
        // The bar's second child is the group of tab labels, with the four labels as its direct
        // children and the split label first.
        ViewGroup labels = (ViewGroup) ((ViewGroup) bar.getView()).getChildAt(1);
        assertEquals(4, labels.getChildCount());
        assertEquals(ExperimentConfig.getSplitLabel(), ((TextView) labels.getChildAt(0)).getText().toString());
        // The current tab's index is 0, the split label's position.
        assertEquals(0, bar.indexOfTab(bar.getCurrentTabName()));
    }

    /** With beauty off, the laid-out page leaves face detection off: the camera's faces are not read. */
    @Test
    public void beautyOffLeavesFaceDetectionOff() {
        // The beauty flag is process-wide, so finally sets it back to true whatever the outcome,
        // keeping other tests on the default.
        BeautyConfig.setBeautyEnabled(false);
        try {
            VideoRecordNewActivity activity = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
            // A single face is pushed straight into the camera view; with beauty disabled, the
            // beauty component must not report it.
            ApiCenter.of(activity).get(CameraComponent.class).getCameraView().dispatchFaces(new FaceInfo[]{new FaceInfo(0.9f, FaceInfo.GENDER_FEMALE)});
            assertFalse(ApiCenter.of(activity).get(RecordBeautyLogicComponent.class).isFaceDetected());
        } finally {
            BeautyConfig.setBeautyEnabled(true);
        }
    }

    /** The reuse bar, hidden while segments are recorded, shows again once they are all deleted. */
    @Test
    public void reuseBarShowsAgainOnceNothingIsRecorded() {
        VideoRecordNewActivity activity = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        MainReuseViewModel reuse = ApiCenter.of(activity).get(MainReuseViewModel.class);
        // Hiding the bar first means its later visible state can come only from the duration
        // change.
        reuse.setVisibility(false);
        // A recorded duration of zero is the state with nothing left recorded, which must bring
        // the bar back.
        activity.getRecordControlApi().setRecordDuration(0);
        assertTrue(reuse.getState().getUi() instanceof VisibleUiState);
    }

    /** The camera's opening is the page's first frame: it goes out once on the app's event bus. */
    @Test
    public void firstFrameGoesOutOnTheEventBus() {
        FirstFrameSubscriber subscriber = new FirstFrameSubscriber();
        // Registering on the default bus before the build catches the event posted during setup.
        // Unregistering in finally stops this subscriber from counting in later tests.
        EventBus.getDefault().register(subscriber);
        try {
            Robolectric.buildActivity(VideoRecordNewActivity.class).setup();
            // One setup must yield exactly one event, so a repeated first frame fails here.
            assertEquals(1, subscriber.count);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Opening the page logs its entry once the camera's first frame comes, once, with the shoot's ids. */
    @Test
    public void firstFrameLogsThePageEntryOnce() {
        // Clearing first drops log lines from earlier tests, so only this launch's entries are
        // counted.
        ShadowLog.clear();
        Intent intent = new Intent().putExtra("creation_id", "c-9").putExtra("shoot_way", "direct_shoot");
        Robolectric.buildActivity(VideoRecordNewActivity.class, intent).setup();
        // Running the queued main-looper tasks lets any posted logging finish before the logs are
        // read.
        ShadowLooper.idleMainLooper();
        List<String> entries = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EventLogger.TAG)) {
            // The trailing space in the prefix keeps events whose names only begin with the same
            // word out of the count.
            if (item.msg.startsWith("enter_video_shoot_page ")) {
                entries.add(item.msg);
            }
        }
        assertEquals(1, entries.size());
        // The entry carries the Intent's ids as key=value pairs.
        assertTrue(entries.get(0).contains("creation_id=c-9"));
        assertTrue(entries.get(0).contains("shoot_way=direct_shoot"));
    }

    public static class FirstFrameSubscriber {
        int count;

        @Subscribe
        public void onFirstFrame(FirstFrameEvent event) {
            // Counts each FirstFrameEvent delivered while the subscriber is registered.
            count++;
        }
    }
}
