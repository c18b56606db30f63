package com.ss.android.ugc.aweme.shortvideo.record;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.asve.recorder.view.ASCameraView;
import com.ss.android.ugc.aweme.shortvideo.util2.PerfTracer;

/**
 * The record screen's camera module: the recorder whose camera it drives, and the callback that
 * hears the camera's opening, preview size, changes and errors. A switch of camera is traced from
 * its start to the first frame after it.
 */
public class CameraModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PerfTracer perfTracer = PerfTracer.getInstance();
    final ASCameraView recorder;

    /** What the camera reports to the record screen's camera logic. */
    public interface Callback {
        void onOpenSuccess(int cameraType);

        void onOpenFail(int code);

        void onPreviewSize(int width, int height);

        void onCameraChanged(long value, String str, String str2);

        void onError(int what, int extra, String info);
    }

    final Callback callback;
    /** The type of the camera opened last. */
    public int cameraType;

    public CameraModule(ASCameraView recorder, Callback callback) {
        this.recorder = recorder;
        this.callback = callback;
    }

    /** Opens the camera: the stand-in's opens at once with the plain camera API (type 1). */
    public void open() {
        cameraType = 1;
        callback.onOpenSuccess(cameraType);
    }

    /** Starts the change-camera trace; the first frame after the switch ends it. */
    public void changeCamera() {
        perfTracer.start("av_video_record_change_camera", "changeCamera");
        recorder.setOnFirstFrameRefreshListener(new CameraModuleFirstFrameCallback(this));
    }
}
