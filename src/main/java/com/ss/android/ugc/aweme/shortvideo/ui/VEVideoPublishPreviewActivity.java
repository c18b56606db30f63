/*
 * Shows the edit session passed as "args" (an empty session when none comes) full screen: a
 * FrameLayout holding a SurfaceView for the player. When the session has a workspace and the
 * player's init succeeds, the player's own prepare-done events are copied into this page's
 * prepareDoneEvent, which PrepareDoneObserver turns into a subtitle report. During a
 * shared-element enter transition the content stays invisible until EnterTransitionListener
 * reveals it.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

import java.util.HashMap;
import androidx.lifecycle.Observer;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.log.AppLog2;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleModule;
import com.ss.android.ugc.aweme.transition.SimpleTransitionListener;

/**
 * The publish page's full-screen preview of the edit session it is started with ("args"): its
 * content shows once the shared-element enter transition ends (EnterTransitionListener), and the player's prepare-done
 * event (PrepareDoneObserver) reports the subtitles: the player plays the session on the engine (a stand-in)
 * and its first completion is that event.
 */
public class VEVideoPublishPreviewActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditSession editModel;
    public View contentView;
    /** The parameters the prepare-done report carries, refilled on each event. */
    public HashMap<String, String> subtitleParams;
    /** The preview player's settings (none: the player is a stand-in). */
    public Object previewConfig;
    /**
     * Relay for the player's prepare-done events; its observer is bound to this activity's
     * lifecycle, so reports run only while the page is started.
     */
    public final MutableLiveData<Void> prepareDoneEvent = new MutableLiveData<>();
    public final dmt.av.video.editor.DefaultVideoEditor player = new dmt.av.video.editor.DefaultVideoEditor(com.ss.android.ugc.tools.utils.ErrorLogger.ANDROID_LOG, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falling back to an empty session keeps the later reads of workspace, fillParams and
        // subtitleData from failing on a missing extra.
        editModel = (EditSession) getIntent().getSerializableExtra("args");
        if (editModel == null) {
            editModel = new EditSession();
        }
        contentView = new FrameLayout(this);
        setContentView(contentView);
        // The player draws on a surface that fills the page.
        android.view.SurfaceView surfaceView = new android.view.SurfaceView(this);
        ((FrameLayout) contentView).addView(surfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Registered before the player starts, so the first relayed event already has an observer.
        prepareDoneEvent.observe(this, new PrepareDoneObserver(this));
        // Without a workspace, or when the mapped init result is false, nothing is prepared or
        // played and no subtitle report is ever made.
        if (editModel.workspace != null && player.mapResult(player.initEditor(this, editModel, surfaceView, this))) { player.prepareDoneEvent.observe(this, prepareDoneEvent::setValue); player.getEditor().prepare(); player.getEditor().play(); }
        // Null when the page was not opened with a scene transition; the content then stays
        // visible from the start.
        Transition enter = getWindow().getSharedElementEnterTransition();
        if (enter != null) {
            contentView.setVisibility(View.INVISIBLE);
            enter.addListener(new EnterTransitionListener(this));
        }
    }

    /** The enter transition has ended: the preview is in place. */
    public void onEnterTransitionEnd() {
    }

    /**
     * Handles each relayed prepare-done event by rebuilding the report parameters and passing them
     * to SubtitleModule.
     */
    public static final class PrepareDoneObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final VEVideoPublishPreviewActivity activity;

        PrepareDoneObserver(VEVideoPublishPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object obj) {
            // When the patch proxy reports the call as supported, the handler body is skipped.
            if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 181311).isSupported) {
                return;
            }
            VEVideoPublishPreviewActivity previewActivity = this.activity;
            Void event = (Void) obj;
            // hot-patch check of the activity's prepare-done handler
            if (!PatchProxy.proxy(new Object[]{event}, previewActivity, VEVideoPublishPreviewActivity.changeQuickRedirect, false, 181329).isSupported) {
                AppLog2.log("receive prepare done event in publish preview page");
                // The map is reused across events and cleared first, so keys from an earlier event
                // never leak into the next report.
                if (previewActivity.subtitleParams == null) {
                    previewActivity.subtitleParams = new HashMap<>();
                } else {
                    previewActivity.subtitleParams.clear();
                }
                // The session fills the parameters before SubtitleModule reads them; swapping
                // these two steps would send an empty map.
                previewActivity.editModel.fillParams(previewActivity.subtitleParams);
                SubtitleModule.handlePrepareDone(previewActivity.editModel.subtitleData, AppContextHolder.application,
                        previewActivity.previewConfig, previewActivity.subtitleParams);
            }
        }
    }

    /**
     * Reveals the hidden content once the shared-element transition ends.
     */
    public static final class EnterTransitionListener extends SimpleTransitionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VEVideoPublishPreviewActivity activity;

        @Override
        public final void onTransitionStart(Transition transition) {
        }

        EnterTransitionListener(VEVideoPublishPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onTransitionEnd(Transition transition) {
            if (!PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 181315).isSupported) {
                this.activity.contentView.setVisibility(View.VISIBLE);
                // Moves the content to the top of its parent's drawing order after it becomes
                // visible.
                this.activity.contentView.bringToFront();
                this.activity.onEnterTransitionEnd();
            }
        }
    }

    /**
     * Its redirect guards the startActivity call the publish page makes when its cover preview is
     * clicked.
     */
    public static final class LaunchRedirectHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
