/*
 * The class runs the story recorder's camera work by posting open and release tasks to the given
 * handler, so they execute on that handler's thread in the order posted. A facing switch starts a
 * perf trace, sets a first-frame listener on the manager, then queues a release followed by an
 * open of the other facing. SwitchCameraOpenListener handles an open's result: on success it may
 * log a flip event, notifies the callback and state listener, sets the preview's aspect ratio from
 * the manager's preview size, reports a zero status and steps the trace. On failure it resets its
 * stopwatch and reports the error code.
 */
package com.ss.android.ugc.aweme.shortvideo.record;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.medialib.camera.CameraOpenListener;
import com.ss.android.medialib.camera.IESCameraManager;
import com.ss.android.ugc.aweme.shortvideo.util2.PerfTracer;
import androidx.lifecycle.ViewModelProviders;
import com.google.common.base.Stopwatch;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.br.util.MonitorReporter;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;
import com.ss.android.ugc.aweme.shortvideo.util2.CameraInitEntrance;
import com.ss.android.ugc.aweme.common.EventLogger;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The story recorder's camera: opens and releases the camera manager on the camera thread's
 * handler, and traces a switch of facing from its start to the first frame after it.
 */
public class CameraModuleForStory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IESCameraManager cameraManager;
    private final Handler cameraHandler;
    private int cameraState;
    /**
     * Holds 0 or 1; switchCamera flips between the two, and the flip event logs 0 as "front" and
     * any other value as "back".
     */
    private int cameraFacing;
    /** The camera type the last open gave (the manager's, e.g. the plain camera API). */
    int cameraType;
    /** The story screen this camera shoots for, whose shoot context a switch is logged with. */
    public FragmentActivity activity;
    /** Told of the facing after each switch; the preview gets the new preview's aspect ratio. */
    public CameraCallback cameraCallback;
    /**
     * Must be set, together with activity, cameraCallback and cameraStateListener, before a
     * switch's open succeeds: onOpenSuccess dereferences all four without null checks.
     */
    public PreviewPresenter recordPresenter;
    public CameraStateListener cameraStateListener;

    public interface CameraCallback {
        void onCameraChanged(int facing);
    }

    public interface CameraStateListener {
        void onCameraFacingChanged(int facing);
    }

    /** The story preview's presenter, whose controller shows the camera at its aspect ratio. */
    public interface PreviewPresenter {
        PreviewController getPreviewController();
    }

    public interface PreviewController {
        void setAspectRatio(float widthOverHeight);
    }

    public CameraModuleForStory(IESCameraManager cameraManager, Handler cameraHandler) {
        this.cameraManager = cameraManager;
        this.cameraHandler = cameraHandler;
    }

    public void open(int facing, CameraOpenListener listener) {
        // Set on the caller's thread before the task is queued, so getCameraFacing already returns
        // the requested facing while the open is still pending.
        cameraFacing = facing;
        cameraHandler.post(new CameraOpenTask(this, facing, listener));
    }

    public void release() {
        // Shares the handler with open, so a release posted first finishes before a later open
        // starts.
        cameraHandler.post(new CameraReleaseTask(this));
    }

    /** Releases the camera and opens the other facing; the trace ends at its first frame. */
    public void switchCamera(CameraOpenListener listener) {
        PerfTracer.getInstance().start("av_video_record_change_camera", "changeCamera");
        // Registered before the release and reopen are queued, so the reopened camera's first
        // frame ends the trace that the line above starts.
        cameraManager.setOnFirstFrameListener(new StoryFirstFrameCallback(this));
        release();
        // Facing 0 reopens as 1; facing 1 or any other value reopens as 0.
        open(cameraFacing == 0 ? 1 : 0, listener);
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    void setCameraState(int cameraState) {
        this.cameraState = cameraState;
    }

    public static final class SwitchCameraOpenListener implements CameraOpenListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Passed negated to the camera config's updateState when the open succeeds.
         */
        final boolean switchFlag;

        final CameraModuleForStory cameraModuleForStory;
        final Stopwatch stopwatch;

        SwitchCameraOpenListener(CameraModuleForStory cameraModuleForStory, Stopwatch stopwatch, boolean switchFlag) {
            this.cameraModuleForStory = cameraModuleForStory;
            this.stopwatch = stopwatch;
            this.switchFlag = switchFlag;
        }

        @Override
        public final void onOpenFail(int cameraType, int errorCode, String errorDesc) {
            // When the proxy reports the call as supported, the method returns without touching
            // the stopwatch or reporting anything.
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(cameraType), Integer.valueOf(errorCode), errorDesc}, this, changeQuickRedirect, false, 178622).isSupported) {
                return;
            }
            // Stops and zeroes the stopwatch, so a later success through this listener finds it
            // not running and logs no flip event.
            this.stopwatch.reset();
            // A failure reports its error code as the status, while a success reports 0 under the
            // same key.
            MonitorReporter.monitorStatusRate("aweme_open_camera_error_rate", errorCode, new EventParamsBuilder().addParam("useVERecoder", Boolean.TRUE).addParam("errorDesc", errorDesc).build());
        }

        @Override
        public final void onOpenSuccess(int cameraType) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(cameraType)}, this, changeQuickRedirect, false, 178621).isSupported) {
                return;
            }
            ShortVideoContext shortVideoContext = ViewModelProviders.of(this.cameraModuleForStory.activity).get(ShortVideoContextViewModel.class).shortVideoContext;
            // The flip is only logged while the stopwatch started for it is still running.
            if (shortVideoContext != null && this.stopwatch.isRunning()) {
                this.stopwatch.stop();
                // Elapsed milliseconds as a plain decimal string, e.g. 350 ms becomes "350";
                // Locale.US keeps the digits ASCII whatever the device locale.
                String format = String.format(Locale.US, "%d", Long.valueOf(this.stopwatch.elapsed(TimeUnit.MILLISECONDS)));
                EventLogger.INSTANCE.onEvent("flip_camera", EventMapBuilder.newBuilder().appendParam("creation_id", shortVideoContext.creationId).appendParam("shoot_way", shortVideoContext.shootWay).appendParam("draft_id", shortVideoContext.draftId).appendParam("to_status", this.cameraModuleForStory.getCameraFacing() == 0 ? "front" : "back").appendParam("enter_from", "video_shoot_page").appendParam("camera_type", CameraInitEntrance.getCameraTypeName(cameraType)).appendParam("duration", format).params);
            }
            this.cameraModuleForStory.cameraCallback.onCameraChanged(this.cameraModuleForStory.getCameraFacing());
            AppContextHolder.cameraConfig.updateState(!this.switchFlag);
            // Multiplying by 1.0f makes this a float division; a 720 by 1280 preview gives 0.5625,
            // where integer division would give 0.
            this.cameraModuleForStory.recordPresenter.getPreviewController().setAspectRatio((this.cameraModuleForStory.cameraManager.getPreviewWidth() * 1.0f) / this.cameraModuleForStory.cameraManager.getPreviewHeight());
            this.cameraModuleForStory.cameraStateListener.onCameraFacingChanged(this.cameraModuleForStory.getCameraFacing());
            MonitorReporter.monitorStatusRate("aweme_open_camera_error_rate", 0, new EventParamsBuilder().addParam("useVERecoder", Boolean.TRUE).build());
            // Recorded only after every listener has run, so those callbacks still see the
            // previous open's type in this field.
            this.cameraModuleForStory.cameraType = cameraType;
            PerfTracer.getInstance().step("av_video_record_change_camera", "changeCamera#onOpenSuccess");
        }
    }
}
