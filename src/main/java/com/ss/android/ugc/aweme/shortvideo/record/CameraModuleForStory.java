package com.ss.android.ugc.aweme.shortvideo.record;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.medialib.camera.CameraOpenListener;
import com.ss.android.medialib.camera.IESCameraManager;
import com.ss.android.ugc.aweme.shortvideo.util2.PerfTracer;

/**
 * The story recorder's camera: opens and releases the camera manager on the camera thread's
 * handler, and traces a switch of facing from its start to the first frame after it.
 */
public class CameraModuleForStory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IESCameraManager cameraManager;
    private final Handler cameraHandler;
    private int cameraState;
    private int cameraFacing;
    /** The camera type the last open gave (the manager's, e.g. the plain camera API). */
    int cameraType;
    /** The story screen this camera shoots for, whose shoot context a switch is logged with. */
    public FragmentActivity activity;
    /** Told of the facing after each switch; the preview gets the new preview's aspect ratio. */
    public CameraCallback cameraCallback;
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
        cameraFacing = facing;
        cameraHandler.post(new CameraOpenTask(this, facing, listener));
    }

    public void release() {
        cameraHandler.post(new CameraReleaseTask(this));
    }

    /** Releases the camera and opens the other facing; the trace ends at its first frame. */
    public void switchCamera(CameraOpenListener listener) {
        PerfTracer.getInstance().start("av_video_record_change_camera", "changeCamera");
        cameraManager.setOnFirstFrameListener(new StoryFirstFrameCallback(this));
        release();
        open(cameraFacing == 0 ? 1 : 0, listener);
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    void setCameraState(int cameraState) {
        this.cameraState = cameraState;
    }
}
