/*
 * Wraps a native template player handle in Java methods: the constructor creates the handle, init
 * configures it and registers playerStatusCallback, setTemplateSource attaches a source,
 * prepareAsync prepares a clone of the handle on a worker thread, and start, pause and stop drive
 * playback. Native status events arrive in playerStatusCallback, which relays them to the public
 * statusListener, stopListener and infoListener fields. Editing calls go through a VEEditorAdapter
 * that is taken from the handle on first use and cached. Int-returning methods give -22 when
 * nativePtr is zero, and start, pause, stop, init and setSurface instead report -22 to
 * errorListener. destroyPlayer followed by releaseObject, or destroyAndRelease, ends the lifecycle
 * and leaves the handle at zero.
 */
package com.ss.android.ugc.cut_android;

import android.content.Context;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.ss.android.ugc.cut_ui.core.IPlaybackControl;
import com.ss.android.ugc.cut_ui.core.IPlayerListener;
import com.ss.android.ugc.cut_ui.core.ITemplatePlayer;
import com.ss.android.ugc.cutsame.model.autogen.Crop;
import com.ss.android.ugc.cutsame.model.autogen.TemplateModel;
import com.ss.android.ugc.cutsame.model.autogen.TextSegment;
import com.ss.android.ugc.cutsame.model.autogen.VeConfig;
import com.ss.android.ugc.cutsame.model.autogen.VideoCompileParam;
import com.ss.android.ugc.cutsame.model.autogen.VideoPreviewConfig;
import com.ss.android.ugc.cutsame.model.autogen.VideoSegment;
import com.ss.android.ugc.log.Logger;
import com.ss.android.ugc.monitor.Reporter;
import com.ss.android.ugc.util.Size;
import com.ss.android.ugc.veadapter.CompileListener;
import com.ss.android.ugc.veadapter.FirstFrameListener;
import com.ss.android.ugc.veadapter.StopListener;
import com.ss.android.ugc.veadapter.TemplatePlayerStatusListener;
import com.ss.android.ugc.veadapter.VEEditorAdapter;
import com.ss.android.ugc.veadapter.EditorFirstFrameForwarder;
import com.ss.android.ugc.veadapter.VideoData;
import com.ss.android.vesdk.VEEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 模版播放器
 */
public class TemplatePlayer extends ITemplatePlayer.TemplatePlayerStub {
    /**
     * Built once in the constructor from the handle modulo 10000, so handle 123456789 gives the
     * suffix 6789; players whose handles end in the same four digits share a tag.
     */
    public final String tag;
    /**
     * Read once per prepareAsync run; when it is null, no timing report is sent.
     */
    public Reporter reporter;

    static {
        // Loads the native library when the class initializes, so the native methods below are
        // linked before any instance calls them.
        NativeLibLoader.INSTANCE.load();
    }

    /**
     * Logs stack frame n of a fresh Throwable, but only when that frame's text contains
     * "TemplatePlayer", trimmed to start there; frame 0 is this method, so n=2 from isNativeValid
     * names the method that called isNativeValid.
     */
    private void logCaller(int n) {
        StackTraceElement[] calls = (new Throwable()).getStackTrace();
        String callerInfo = calls[n].toString();
        int index = callerInfo.indexOf("TemplatePlayer");
        if (index >= 0) {
            String substr = callerInfo.substring(index);
            Logger.error(tag, substr);
        }
    }

    /**
     * Each native method takes a handle as its first argument: nativePtr or, inside prepareAsync,
     * the cloned handle.
     */
    private static native void nativeChangeText(long nativePtr, String materialID, String inText);

    private static native String nativeGetTextSegments(long nativePtr);

    private static native String nativeGetJsonFilePath(long nativePtr);

    private static native String nativeGetVideoSegments(long nativePtr);

    private static native String nativeGetTailSegment(long nativePtr);

    private static native String nativeGetVideoSegmentId(long nativePtr, String videoTag);

    private static native long nativeGetDuration(long nativePtr);

    private static native long nativeGetCurrentPosition(long nativePtr);

    /**
     * Used by releaseObject, finalize and the prepareAsync worker, which releases its clone with
     * it.
     */
    public static native void nativeReleasePtr(long nativePtr);

    private static native long nativeCreate();

    private static native void nativeDestroy(long nativePtr);

    private static native int nativeInit(long nativePtr, Context context, String veConfigJson);

    private static native void nativeSetPlayerStatusListener(long nativePtr, TemplatePlayerStatusListener listener);

    private static native void nativeTextAnimSwitch(long nativePtr, String tag, boolean open);

    private static native void nativeSetSurface(long nativePtr, SurfaceView surface);

    private static native void nativeStart(long nativePtr);

    private static native void nativeSetVideoPreviewConfig(long nativePtr, String json);

    private static native void nativePause(long nativePtr);

    private static native void nativeStop(long nativePtr);

    static native int nativeRemoveKeyframe(long nativePtr, String materialId, int index);

    private static native void nativeAddWatermark(long nativePtr, String watermarkPath, float x, float y, float scale);

    private static native void nativeRemoveWatermark(long nativePtr);

    private static native int nativeSetVideoTimeClip(long nativePtr, String tag, long startTime);

    private static native int nativeSetVideoPath(long nativePtr, String tag, String path);

    private static native int nativeSetVideoSpaceClip(long nativePtr, String tag, String json);

    static native int nativeAddMetaData(long nativePtr, String key, String value);

    /**
     * Read from the cloned handle after nativePrepare has succeeded.
     */
    public static native TemplateModel nativeGetTemplateModel(long nativePtr);

    /**
     * Zero after nativePrepare means success; prepareAsync reads it twice, once for the report and
     * once to pick the listener path.
     */
    public static native int nativeGetErrorCode(long nativePtr);

    public static native String nativeGetErrorMsg(long nativePtr);

    public static native void nativePrepare(long nativePtr);

    private static native VEEditorAdapter nativeGetVEEditorAdapter(long nativePtr);

    private static native void nativeSetSinglePlaySource(long nativePtr, String sourcePath, String tag);

    private static native void nativeSetEpilogueSource(long nativePtr, String prologuePath, String mainBodyPath, String epiloguePath);

    static native int nativeSetKeyframe(long nativePtr, String templateTextId, long time, String text);

    /**
     * Receives 0 as the source handle when the TemplateSource was already released.
     */
    private static native int nativeSetDataSource(long nativePtray, long source);

    /**
     * The returned handle is prepared on a worker thread and released there after the listeners
     * run.
     */
    private static native long nativeClone(long nativePtr);

    private static native int nativeCompile(long nativePtr, String outFilePath, String param, CompileListener listener);

    private static native void nativeSetOnInfoListener(long nativePtr, TemplateInfoListener listener);

    private static native float[] nativeGetTextPosition(long nativePtr, String tag);

    /**
     * The returned int is used as an index into PlayerState.values().
     */
    private static native int nativeGetState(long nativePtr);

    /**
     * Zero means there is no native player; set by the constructor and cleared only by
     * releaseObject or finalize.
     */
    private long nativePtr;

    /**
     * Filled lazily by ensureEditor and reused after that.
     */
    private VEEditorAdapter editorAdapter;

    public IPlayerListener errorListener;

    public PrepareListener prepareListener;

    public IPlaybackControl infoListener;

    public TemplatePlayerStatusListener statusListener;

    /**
     * Only the onStop event reaches this listener.
     */
    private StopListener stopListener;

    /**
     * Keeps the last source given to setTemplateSource, even if that source was already released.
     */
    public TemplateSource source;

    /**
     * Registered with the native player in init; each event goes to statusListener first, then to
     * the other listeners, and null listeners are skipped.
     */
    private TemplatePlayerStatusListener playerStatusCallback = new TemplatePlayerStatusListener() {
        @Override
        public final void onFrameRefresh(int remainTimeMs, int bufferMs) {
            super.onFrameRefresh(remainTimeMs, bufferMs);
            if (TemplatePlayer.this.statusListener != null) {
                TemplatePlayer.this.statusListener.onFrameRefresh(remainTimeMs, bufferMs);
            }
        }

        @Override
        public final void onPlay() {
            super.onPlay();
            Logger.info(TemplatePlayer.this.tag, "onPlay");
            if (TemplatePlayer.this.statusListener != null) {
                TemplatePlayer.this.statusListener.onPlay();
            }
            if (TemplatePlayer.this.infoListener != null) {
                // A play event is passed on to infoListener as code 1005.
                TemplatePlayer.this.infoListener.seekTo(TemplatePlayer.this, 1005);
            }
        }

        @Override
        public final void onPause() {
            super.onPause();
            Logger.info(TemplatePlayer.this.tag, "onPause");
            if (TemplatePlayer.this.statusListener != null) {
                TemplatePlayer.this.statusListener.onPause();
            }
            if (TemplatePlayer.this.infoListener != null) {
                // Pause and stop both reach infoListener as code 1004.
                TemplatePlayer.this.infoListener.seekTo(TemplatePlayer.this, 1004);
            }
        }

        @Override
        public final void onStop() {
            super.onStop();
            Logger.info(TemplatePlayer.this.tag, "onStop");
            if (TemplatePlayer.this.statusListener != null) {
                TemplatePlayer.this.statusListener.onStop();
            }
            if (TemplatePlayer.this.stopListener != null) {
                // Runs after statusListener and before infoListener.
                TemplatePlayer.this.stopListener.onStop();
            }
            if (TemplatePlayer.this.infoListener != null) {
                TemplatePlayer.this.infoListener.seekTo(TemplatePlayer.this, 1004);
            }
        }

        @Override
        public final void onPrepared() {
            super.onPrepared();
            Logger.info(TemplatePlayer.this.tag, "onPrepared");
            if (TemplatePlayer.this.statusListener != null) {
                TemplatePlayer.this.statusListener.onPrepared();
            }
            if (TemplatePlayer.this.infoListener != null) {
                // Prepared reaches infoListener as code 1003; a successful prepareAsync sends 1002
                // separately.
                TemplatePlayer.this.infoListener.seekTo(TemplatePlayer.this, 1003);
            }
        }

        @Override
        public final void onPlayEOF() {
            super.onPlayEOF();
            Logger.info(TemplatePlayer.this.tag, "onPlayEOF");
            if (TemplatePlayer.this.statusListener != null) {
                TemplatePlayer.this.statusListener.onPlayEOF();
            }
            if (TemplatePlayer.this.infoListener != null) {
                // At end of playback, infoListener gets a prepare call instead of a code.
                TemplatePlayer.this.infoListener.prepare();
            }
        }

        @Override
        public final void onPlayProgress(long progress) {
            super.onPlayProgress(progress);
            if (TemplatePlayer.this.statusListener != null) {
                TemplatePlayer.this.statusListener.onPlayProgress(progress);
            }
            if (TemplatePlayer.this.infoListener != null) {
                // The progress value is forwarded unchanged to seekToTime.
                TemplatePlayer.this.infoListener.seekToTime(TemplatePlayer.this, progress);
            }
        }
    };

    /**
     * getState maps the native int by ordinal, so 0 is UNKNOWN and 4 is PAUSED; reordering or
     * inserting constants changes that mapping.
     */
    public enum PlayerState {
        UNKNOWN,
        IDLE,
        ERROR,
        PLAYING,
        PAUSED
    }

    public TemplatePlayer() {
        // The handle is created before tag, because the tag is derived from it.
        nativePtr = nativeCreate();
        tag = "cut.TemplatePlayer_" + (nativePtr % 10000);
        Logger.info(this.tag, "constructor : " + nativePtr);
    }

    /**
     * Returns false and logs the caller when the handle has been released or was never created.
     */
    private boolean isNativeValid() {
        boolean ok = nativePtr != 0;
        if (!ok) {
            // Frame 2 is the caller of this method, which identifies the public method that was
            // called on a dead player.
            logCaller(2);
            Logger.error(tag, "makeSureNativeValid find nativePlayer is 0");
        }
        return ok;
    }

    /**
     * The pointer check runs on every call, so once releaseObject zeroes the handle this returns
     * false even though an adapter is still cached; a null adapter from native is retried on the
     * next call.
     */
    private boolean ensureEditor() {
        if (!isNativeValid()) {
            return false;
        }
        if (editorAdapter != null) {
            return true;
        }
        editorAdapter = nativeGetVEEditorAdapter(nativePtr);
        return editorAdapter != null;
    }

    /**
     * Returns 0 even when the adapter is released and the display state is not applied; -22 only
     * when the handle or adapter is missing.
     */
    public final int setDisplayState(float cx, float cy, float degree, int scaleWidth, int scaleHeight) {
        if (!ensureEditor()) {
            return -22;
        }

        Logger.debug("cut.VEEditorAdapter", "setDisplayState: " + cx + " " + cy + " " + degree + " " + scaleWidth + " " + scaleHeight);
        if (!editorAdapter.isReleased()) {
            editorAdapter.veEditor.setDisplayState(cx, cy, degree, scaleWidth, scaleHeight);
        }
        return 0;
    }

    public final int seek(int frameTime) {
        if (!ensureEditor()) {
            return -22;
        }

        Logger.debug("cut.VEEditorAdapter", "onGoingSeek: ");
        // Unlike setDisplayState, a released adapter gives its own code, -23, rather than success.
        if (editorAdapter.isReleased()) {
            return -23;
        }
        // Returns the editor's own seek result and always uses the ongoing seek flag.
        return editorAdapter.veEditor.seek(frameTime, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_OnGoing);
    }

    public final int setEditorParam(int option, int param) {
        if (!ensureEditor()) {
            return -22;
        }

        return editorAdapter.setParam(option, param);
    }

    public final int setEditorFlag(int flag, boolean enable) {
        if (!ensureEditor()) {
            return -22;
        }

        return editorAdapter.setFlag(flag, enable, null);
    }

    /**
     * The source must be non-null, because its nativePtr is read after the pointer check.
     */
    public final int setTemplateSource(TemplateSource source) {
        Logger.info(tag, "setDataSource, source=" + source);
        if (!isNativeValid()) {
            return -22;
        }

        this.source = source;
        Logger.debug("cut.TemplateSource", "getNativeSource : " + source.nativePtr);
        long nativeSource;
        // A released source is sent as handle 0 instead of its stale pointer.
        if (source.isReleased()) {
            nativeSource = 0L;
        } else {
            nativeSource = source.nativePtr;
        }
        return nativeSetDataSource(this.nativePtr, nativeSource);
    }

    public final int setEditorDataSource(VideoData source) {
        Logger.debug(tag, "setDataSource: " + source);
        if (!ensureEditor()) {
            return -22;
        }

        return editorAdapter.setDataSource(source);
    }

    public final int setFirstFrameListener(FirstFrameListener listener) {
        if (!ensureEditor()) {
            return -22;
        }

        // A null listener clears the editor callback; otherwise the listener is wrapped together
        // with the adapter before it is registered.
        if (listener == null) {
            editorAdapter.veEditor.setFirstFrameListener(null);
        } else {
            editorAdapter.veEditor.setFirstFrameListener(new EditorFirstFrameForwarder(editorAdapter, listener));
        }
        return 0;
    }

    public final int updateVideoTransform(String path, float degree, float cx, float dx, float cy, float dy, boolean needHdr, String filterParam) {
        if (!ensureEditor()) {
            return -22;
        }

        return editorAdapter.updateVideoTransform(path, degree, cx, dx, cy, dy, needHdr, filterParam);
    }

    public final int setVideoClip(String tag, long startTime) {
        Logger.info(this.tag, "setVideoClip, materialId=" + tag + ", startTime" + startTime);
        if (!isNativeValid()) {
            return -22;
        }
        return nativeSetVideoTimeClip(nativePtr, tag, startTime);
    }

    public final int setVideoCrop(String tag, Crop crop) {
        Logger.info(this.tag, "setVideoCrop, materialId=" + tag + ", crop=" + crop);
        if (!isNativeValid()) {
            return -22;
        }
        // checkAlive runs before toJson reads crop.handle; the JSON form is what reaches native
        // code.
        crop.checkAlive();
        String param = crop.toJson(crop.handle);
        return nativeSetVideoSpaceClip(nativePtr, tag, param);
    }

    public final int compile(String outFilePath, VideoCompileParam param, CompileListener listener) {
        Logger.info(tag, "compile, outFilePath=" + outFilePath);
        if (!isNativeValid()) {
            return -22;
        }
        // The compile parameters are serialized to JSON the same way, and the listener is passed
        // to native code for completion callbacks.
        param.checkAlive();
        String paramString = param.toJson(param.handle);

        return nativeCompile(nativePtr, outFilePath, paramString, listener);
    }

    public final int setVideoPath(String tag, String path) {
        Logger.info(this.tag, "setVideoPath, materialId=" + tag + ", videoPath" + path);
        if (!isNativeValid()) {
            return -22;
        }
        return nativeSetVideoPath(nativePtr, tag, path);
    }

    public final int setTextAnimEnabled(String tag, boolean enable) {
        if (!isNativeValid()) {
            return -22;
        }
        // Returns 0 without any result from native code.
        nativeTextAnimSwitch(nativePtr, tag, enable);
        return 0;
    }


    /**
     * The native player is destroyed first, while the handle is still valid, and then the handle
     * is released and zeroed.
     */
    public final void destroyAndRelease() {
        destroyPlayer();
        releaseObject();
    }

    /**
     * Uses a freshly constructed VeConfig with its default values.
     */
    public final void initDefault(Context context) {
        VeConfig config = new VeConfig();
        init(context, config);
    }

    public final void init(Context context, VeConfig config) {
        if (isNativeValid()) {
            Logger.info(tag, "init : " + config);
            String configString = config.toJsonString();
            // The result of nativeInit is ignored; the status callback is registered right after
            // it.
            nativeInit(nativePtr, context, configString);
            nativeSetPlayerStatusListener(nativePtr, playerStatusCallback);
        } else {
            // A dead handle is reported to errorListener as event -22 with extra 0, and nothing is
            // initialized.
            if (errorListener != null) {
                errorListener.onPlayerEvent(this, -22, 0);
            }
        }
    }

    public final void setSurface(SurfaceView surface) {
        Logger.info(tag, "setSurface : " + surface);
        if (isNativeValid()) {
            nativeSetSurface(nativePtr, surface);
        } else {
            if (errorListener != null) {
                errorListener.onPlayerEvent(this, -22, 0);
            }
        }
    }

    public final void setStopListener(StopListener listener) {
        stopListener = listener;
    }

    public final void setErrorListener(IPlayerListener listener) {
        errorListener = listener;
    }


    public final void setInfoListener(IPlaybackControl listener) {
        infoListener = listener;
    }

    /**
     * When the handle is zero, nothing is sent and no listener is notified.
     */
    public final void setVideoPreviewConfig(VideoPreviewConfig config) {
        Logger.info(tag, "setVideoPreviewConfig, config = " + config.toString());
        if (isNativeValid()) {
            config.checkAlive();
            String json = config.toJson(config.handle);
            nativeSetVideoPreviewConfig(nativePtr, json);
        }
    }

    /**
     * Fills outRect with the text's bounds in a 0..1 space with y pointing down, converted from a
     * centered -1..1 space with y pointing up; outRect is left unchanged when no position is
     * available.
     */
    public final void getTextRect(String tag, RectF outRect) {
        if (!isNativeValid()) {
            return;
        }

        StickerBorder sb = null;

        // The do-while(false) loop lets each failed check break out to the same null test.
        do {
            if (!isNativeValid()) {
                break;
            }

            float[] targetValues = nativeGetTextPosition(nativePtr, tag);
            // Fewer than five values means there is no usable position; only the first five are
            // read.
            if (targetValues == null || targetValues.length < 5) {
                break;
            }
            sb = new StickerBorder(targetValues[0], targetValues[1], targetValues[2], targetValues[3], targetValues[4]);
        } while (false);
        // No position known for this text: leave the rect untouched
        if (sb == null) {
            return;
        }
        // Example: x=0, width=0.4 gives horizontalMin -0.2, left 0.4, right 0.6; halving the width
        // converts a span in -1..1 units into 0..1 units.
        float horizontalMin = sb.x - (sb.width / 2f);
        outRect.left = 0.5f * (horizontalMin + 1f);
        outRect.right = outRect.left + sb.width / 2f;
        // y is flipped: y=0, height=0.4 gives verticalMin 1.2, bottom 0.6, top 0.4.
        float verticalMin = 1 - (sb.y - (sb.height / 2f));
        outRect.bottom = 0.5f * verticalMin;
        outRect.top = outRect.bottom - sb.height / 2f;
    }

    public final int setBackgroundColor(int color) {
        if (!ensureEditor()) {
            return -22;
        }

        Logger.debug("cut.VEEditorAdapter", "setBackgroundColor: " + color);
        editorAdapter.veEditor.setBackgroundColor(color);
        return 0;
    }

    /**
     * Returns 0 as soon as the call is made; native code reports no result.
     */
    public final int changeText(String tag, String inText) {
        Logger.info(this.tag, "changeText, materialId=" + tag + ", text=" + inText);
        if (isNativeValid()) {
            nativeChangeText(nativePtr, tag, inText);
            return 0;
        } else {
            return -22;
        }
    }

    /**
     * Returns null when the handle is zero, but an empty list when the JSON is null or empty or
     * the parse yields null.
     */
    public final List<VideoSegment> getVideoSegments() {
        if (isNativeValid()) {
            String json = nativeGetVideoSegments(nativePtr);
            if (json == null || json.isEmpty()) {
                return new ArrayList<>();
            }
            ArrayList<VideoSegment> result = new ArrayList<>();
            VideoSegment[] segments = VideoSegment.listFromJson(json);
            if (segments != null) {
                Collections.addAll(result, segments);
            }
            return result;
        }
        return null;
    }

    public final int updateVideoPath(String tag, String path) {
        if (!ensureEditor()) {
            return -22;
        }

        return editorAdapter.updateVideoPath(tag, path);
    }

    /**
     * Example: native 3 gives PLAYING; a negative value or 5 and above gives UNKNOWN, as does a
     * zero handle.
     */
    public final PlayerState getState() {
        if (isNativeValid()) {

            int resultState = nativeGetState(nativePtr);

            if (resultState < 0 || resultState >= PlayerState.values().length) {
                return PlayerState.UNKNOWN;
            }
            return PlayerState.values()[resultState];

        } else {
            return PlayerState.UNKNOWN;
        }
    }

    public final void prepareAsync() {
        Logger.info(tag, "prepareAsync");
        if (isNativeValid()) {
            // Preparation runs on a clone, so the worker never touches nativePtr, and the clone is
            // released at the end of run.
            final long clonePlayerPtr = nativeClone(nativePtr);

            new Thread(new Runnable() {
                @Override
                public final void run() {
                    // The elapsed uptime from here to the end of nativePrepare is the duration
                    // sent to the reporter.
                    long beginTime = SystemClock.uptimeMillis();
                    nativePrepare(clonePlayerPtr);
                    // Each listener field is copied into a local before use, so a field cleared
                    // meanwhile cannot change between the null check and the call.
                    Reporter reporter = TemplatePlayer.this.reporter;
                    if (reporter != null) {
                        // Sends event kind 2 with the error code and the elapsed milliseconds,
                        // both as strings.
                        reporter.report(2, String.valueOf(nativeGetErrorCode(clonePlayerPtr)), String.valueOf(SystemClock.uptimeMillis() - beginTime), null, "1.8.56.e5d77ce3");
                    }
                    int errorCode = nativeGetErrorCode(clonePlayerPtr);
                    if (errorCode == 0) {
                        Logger.info(tag, "prepareAsync success");
                        PrepareListener prepareListener = TemplatePlayer.this.prepareListener;
                        // All listener callbacks run on this worker thread, not on the thread that
                        // called prepareAsync.
                        if (prepareListener != null) {
                            TemplateModel model = nativeGetTemplateModel(clonePlayerPtr);
                            // One model from the clone is passed to onPreSuccess and onSuccess,
                            // with progress reported as 1 in between.
                            prepareListener.onPreSuccess(model);
                            prepareListener.onProgress(1f, "");
                            prepareListener.onSuccess(model);
                        }
                        IPlaybackControl infoListener = TemplatePlayer.this.infoListener;
                        if (infoListener != null) {
                            infoListener.seekTo(TemplatePlayer.this, 1002);
                        }
                    } else {
                        // On failure, prepareListener gets the native message, infoListener gets
                        // code 1006, and errorListener gets event -10 with the native error code.
                        Logger.error(tag, "prepareAsync error : " + errorCode);
                        PrepareListener prepareListener = TemplatePlayer.this.prepareListener;
                        if (prepareListener != null) {
                            String errorMsg = nativeGetErrorMsg(clonePlayerPtr);
                            prepareListener.onError(errorCode, errorMsg);
                        }
                        IPlaybackControl infoListener = TemplatePlayer.this.infoListener;
                        if (infoListener != null) {
                            infoListener.seekTo(TemplatePlayer.this, 1006);
                        }
                        IPlayerListener errorListener = TemplatePlayer.this.errorListener;
                        if (errorListener != null) {
                            errorListener.onPlayerEvent(TemplatePlayer.this, -10, errorCode);
                        }
                    }
                    // The clone is released only after every listener has returned.
                    nativeReleasePtr(clonePlayerPtr);
                }
            }).start();
        }
    }

    public final void start() {
        Logger.info(tag, "start");
        if (isNativeValid()) {
            nativeStart(nativePtr);
        } else {
            if (errorListener != null) {
                errorListener.onPlayerEvent(this, -22, 0);
            }
        }
    }

    public final void pause() {
        Logger.info(tag, "pause");
        if (isNativeValid()) {
            nativePause(nativePtr);
        } else {
            if (errorListener != null) {
                errorListener.onPlayerEvent(this, -22, 0);
            }
        }
    }

    /**
     * Releases a handle that was never released explicitly, but does not call nativeDestroy as
     * destroyPlayer does.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            if (nativePtr != 0) {
                Logger.warn(tag, "You forget to release TemplatePlayer !!");
                nativeReleasePtr(nativePtr);
                nativePtr = 0;
            }
        } finally {
            super.finalize();
        }
    }

    public final void stop() {
        Logger.info(tag, "stop");
        if (isNativeValid()) {
            nativeStop(nativePtr);
        } else {
            if (errorListener != null) {
                errorListener.onPlayerEvent(this, -22, 0);
            }
        }
    }

    /**
     * -1 marks a zero handle; otherwise the native duration is returned unchanged.
     */
    public final long getDuration() {
        if (!isNativeValid()) {
            return -1;
        }
        return nativeGetDuration(nativePtr);
    }

    /**
     * Same contract as getVideoSegments: null for a zero handle, an empty list for missing or
     * unparsable JSON.
     */
    public final List<TextSegment> getTextSegments() {
        if (isNativeValid()) {
            String json = nativeGetTextSegments(nativePtr);
            if (json == null || json.isEmpty()) {
                return new ArrayList<>();
            }
            ArrayList<TextSegment> result = new ArrayList<>();
            TextSegment[] segments = TextSegment.listFromJson(json);
            if (segments != null) {
                Collections.addAll(result, segments);
            }
            return result;
        }
        return null;
    }

    /**
     * Leaves nativePtr set, so releaseObject must still be called to free the handle; until then
     * the other methods still pass the pointer check.
     */
    public final void destroyPlayer() {
        Logger.info(tag, "destroyPlayer");
        if (nativePtr != 0) {
            nativeDestroy(nativePtr);
        }
    }

    /**
     * After this call every pointer check fails, so int methods return -22, and finalize has
     * nothing left to release.
     */
    public final void releaseObject() {
        Logger.info(tag, "releaseObject");
        if (nativePtr != 0) {
            nativeReleasePtr(nativePtr);
            nativePtr = 0;
        }
        // Clears only prepareListener; the other listener fields and editorAdapter keep their
        // references.
        prepareListener = null;
    }

    public final int getEditorStatus() {
        if (!ensureEditor()) {
            return -22;
        }

        return editorAdapter.getStatus();
    }

    /**
     * Returns a -1 by -1 size when the handle or editor is missing.
     */
    public final Size getEditorCanvasSize() {
        if (!ensureEditor()) {
            return new Size(-1, -1);
        }

        return editorAdapter.getCanvasSize();
    }

    public final Size getConfigCanvasSize() {
        if (!ensureEditor()) {
            return new Size(-1, -1);
        }

        Logger.debug("cut.VEEditorAdapter", "getConfigCanvasSize: " + editorAdapter.configCanvasSize.width + " " + editorAdapter.configCanvasSize.height);
        // A configured size is used only when both sides are non-zero, so 1080 by 0 falls back to
        // the editor's current canvas size.
        if (editorAdapter.configCanvasSize.width != 0 && editorAdapter.configCanvasSize.height != 0) {
            return editorAdapter.configCanvasSize;
        }
        return editorAdapter.getCanvasSize();
    }

    public final int commitEditor() {
        if (!ensureEditor()) {
            return -22;
        }

        // commit returns no status, so 0 only means the call was made.
        editorAdapter.commit();
        return 0;
    }

    public final int prepareEditor() {
        if (!ensureEditor()) {
            return -22;
        }

        return editorAdapter.prepare();
    }

}
