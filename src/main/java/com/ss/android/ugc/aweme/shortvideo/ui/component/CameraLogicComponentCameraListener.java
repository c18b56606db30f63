/*
 * Receives camera lifecycle callbacks from CameraModule and writes their effects into the shared
 * CameraLogicComponent fields. A successful open marks the camera ready, runs any pending task and
 * installs a one-shot frame listener. On the first frame that listener logs timings, marks the
 * first-frame record stage, notifies the component and removes itself; if a fragment add was
 * deferred, it also posts a FlagSetterTask to the main handler. Open failures reset zoom and post
 * the code, only the first preview size is kept, camera changes are posted as events, and errors
 * go to handleCameraError.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import android.opengl.EGLContext;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.asve.monitor.AsveInitTimer;
import com.ss.android.ugc.aweme.br.util.MonitorReporter;
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder;
import com.ss.android.ugc.aweme.shortvideo.record.CameraModule;
import com.ss.android.ugc.aweme.shortvideo.ui.record.RecordStage;
import com.ss.android.ugc.aweme.shortvideo.ui.perf.RecordStageTracker;
import com.ss.android.ugc.tools.utils.LogUtils;
import com.ss.android.vesdk.aj;

public final class CameraLogicComponentCameraListener implements CameraModule.Callback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The anonymous frame listener reads and writes the component's fields through
     * CameraLogicComponentCameraListener.this.component.
     */
    final CameraLogicComponent component;

    CameraLogicComponentCameraListener(CameraLogicComponent cameraLogicComponent) {
        this.component = cameraLogicComponent;
    }

    /**
     * The open is ignored when the camera view exists and is GONE. A null view counts as visible,
     * so the open still proceeds.
     */
    @Override
    public final void onOpenSuccess(int code) {
        // 8 is View.GONE
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, this, patchRedirect, false, 181878).isSupported && (this.component.getCameraView() == null || this.component.getCameraView().getVisibility() != 8)) {
            this.component.notifyCameraOpened();
            this.component.cameraReady = true;
            // runCameraTask is called only when pendingTask is non-null, after cameraReady has
            // been set to true.
            if (this.component.pendingTask != null) {
                this.component.runCameraTask();
            }
            // A fresh frame listener is installed on each successful open, and it removes itself
            // after its first frame.
            this.component.recorder.setOnFrameAvailableListener(new aj.f() {
                public ChangeQuickRedirect patchRedirect;

                public final boolean a() {
                    return true;
                }

                // The frame arguments (context, four ints and a long) go only to the PatchProxy
                // check and are not otherwise used.
                public final void a(EGLContext eGLContext, int i, int i2, int i3, int i4, long j) {
                    String str;
                    EGLContext eGLContext2 = eGLContext;
                    int i5 = i;
                    int i6 = i2;
                    int i7 = i3;
                    int i8 = i4;
                    long j2 = j;
                    if (!PatchProxy.proxy(new Object[]{eGLContext2, Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8), new Long(j2)}, this, patchRedirect, false, 181874).isSupported) {
                        LogUtils.info("CameraLogicComponent => OnFrameAvailable");
                        // firstFrameTime is stored on the component, and the log reports it minus
                        // AsveInitTimer.startTime. For example, a start at 1000 ms and a first
                        // frame at 1450 ms logs a cost of 450.
                        CameraLogicComponentCameraListener.this.component.firstFrameTime = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder(" => asve OnFrameAvailable cost time: ");
                        sb.append(CameraLogicComponentCameraListener.this.component.firstFrameTime - AsveInitTimer.startTime);
                        sb.append("  mode is ");
                        // sandboxMode only changes the label appended to the log line.
                        if (AsveInitTimer.sandboxMode) {
                            str = "sandbox ";
                        } else {
                            str = "normal";
                        }
                        sb.append(str);
                        LogUtils.info(sb.toString());
                        // A static PatchProxy check on CameraOpenTimer can skip only this
                        // open-to-first-frame debug log; the rest of the handler still runs.
                        if (!PatchProxy.proxy(new Object[0], null, CameraOpenTimer.patchRedirect, true, 182154).isSupported) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long openStartTime = CameraOpenTimer.openStartTime;
                            StringBuilder costBuilder = new StringBuilder("open camera to first frame cost = ");
                            costBuilder.append(currentTimeMillis - openStartTime);
                            LogUtils.debug(costBuilder.toString());
                        }
                        RecordStageTracker.mark(RecordStage.RECORD_ON_FIRST_FRAME);
                        CameraLogicComponentCameraListener.this.component.traceMonitor.getTracer().step("av_video_record_init", "camera frame available");
                        CameraLogicComponentCameraListener.this.component.notifyFirstFrame();
                        // Clearing the listener here keeps the timing, stage mark and
                        // notifyFirstFrame to one run per open.
                        CameraLogicComponentCameraListener.this.component.recorder.setOnFrameAvailableListener(null);
                        // The flag is cleared before posting, so a later first frame does not post
                        // FlagSetterTask again.
                        if (CameraLogicComponentCameraListener.this.component.pendingAddFragment) {
                            CameraLogicComponentCameraListener.this.component.pendingAddFragment = false;
                            LogUtils.info("CameraLogicComponent => addFragment Open Camera Frame Optimize");
                            CameraLogicComponentCameraListener.this.component.mainHandler.post(new FlagSetterTask(CameraLogicComponentCameraListener.this));
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onOpenFail(int code) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, this, patchRedirect, false, 181875).isSupported) {
            // Zoom is reset to 0 first, then the failure code is posted to openFailEvent.
            this.component.zoomLevel.set(0.0f);
            this.component.openFailEvent.post(Integer.valueOf(code));
        }
    }

    @Override
    public final void onPreviewSize(int width, int height) {
        // previewSizeReported limits the log and the stored width and height to the first
        // callback. For example, 1280x720 followed by 1920x1080 keeps 1280x720.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, patchRedirect, false, 181877).isSupported && !this.component.previewSizeReported) {
            EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
            StringBuilder sb = new StringBuilder("w = ");
            sb.append(width);
            sb.append("   h = ");
            sb.append(height);
            // The size is logged under camera_preview_size as text such as "w = 1280   h = 720".
            MonitorReporter.reportLog("zoom_info_log", eventParamsBuilder.appendParam("camera_preview_size", sb.toString()).build());
            this.component.previewWidth = width;
            this.component.previewHeight = height;
            this.component.previewSizeReported = true;
        }
    }

    @Override
    public final void onCameraChanged(long value, String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{new Long(value), str, str2}, this, patchRedirect, false, 181876).isSupported) {
            // The long and both strings are wrapped unchanged in a CameraChangedEvent and posted
            // to cameraEvents.
            this.component.cameraEvents.post(new CameraChangedEvent(value, str, str2));
        }
    }

    @Override
    public final void onError(int what, int extra, String info) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(what), Integer.valueOf(extra), info}, this, patchRedirect, false, 181879).isSupported) {
            CameraLogicComponent cameraLogicComponent = this.component;
            // currentCamera is read when the error arrives and passed along with what, extra and
            // info.
            cameraLogicComponent.handleCameraError(cameraLogicComponent.currentCamera, what, extra, info);
        }
    }
}
