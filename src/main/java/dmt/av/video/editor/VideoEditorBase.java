package dmt.av.video.editor;

import android.app.Dialog;
import android.content.Context;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import bolts.Task;

import com.bytedance.creativex.editor.AudioEffectParam;
import com.bytedance.creativex.editor.EditorParams;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectHandler;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.tools.utils.ErrorLogger;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.vesdk.EditorModel;
import com.ss.android.vesdk.VEEditor;

import java.util.concurrent.ScheduledExecutorService;

import dmt.av.video.EditorState;
import dmt.av.video.PrepareDoneListener;
import dmt.av.video.PreprocessRequest;

/**
 * Drives the preview editor: applies the play, pause and seek states posted to it, starts and
 * resets the preview, and publishes the prepared audio effect through liveData. The handler and
 * dialog are bound to the hosting screen; work that must leave the main thread goes to thread.
 */
public class VideoEditorBase extends dmt.av.video.VideoEditor {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected final ErrorLogger logger;
    protected final ScheduledExecutorService thread;
    protected VideoEditor veEditor;
    Context context;
    Dialog dialog;
    SafeHandler handler;
    final MutableLiveData<Object> liveData = new MutableLiveData<>();
    EditorCallbacks.Callback completeCallback;
    /** What the editor was opened with: the params, and the engine model they carry (null for plain clips). */
    EditorParams data;
    EditorModel model;
    /** Set at the engine's first completion (PrepareDoneListener), when prepareDoneEvent posts. */
    public boolean prepareDone;
    public final MutableLiveData<Void> prepareDoneEvent = new MutableLiveData<>();
    /** Posted at each completion while subtitles are on. */
    public final MutableLiveData<Void> persistEvent = new MutableLiveData<>();

    /** The editor's preparation as its completion callback sees it: its state is the editor's. */
    public static class PrepareSession {
        public static ChangeQuickRedirect patchRedirect;
        public final VideoEditorBase editorState;

        public PrepareSession(VideoEditorBase editorState) {
            this.editorState = editorState;
        }
    }

    public VideoEditorBase(ErrorLogger logger, ScheduledExecutorService thread) {
        this.logger = logger;
        this.thread = thread;
    }

    /**
     * Base setup of an editor for a screen: the engine's editor on the params' workspace. Subclasses
     * open its timeline; the preview surface and lifecycle are the screen's.
     */
    public int initEditor(Context context, EditorParams params, SurfaceView surfaceView, LifecycleOwner lifecycleOwner) {
        this.context = context;
        data = params;
        model = params.getEditorModel();
        veEditor = new VideoEditor(params.getWorkspace());
        // The engine's completion (VeEventListener) tells the preparation that it is done.
        completeCallback = new PrepareDoneListener(new PrepareSession(this));
        veEditor.getVeEditor().addOnInfoListener(new VeEventListener(this));
        veEditor.getVeEditor().addOnInfoListener(createVideoCallback());
        return 0;
    }

    public VideoEditor getEditor() {
        return veEditor;
    }

    /** Play and pause move the preview; seek and position move its play point. */
    public void applyState(EditorState state) {
        switch (state.op) {
            case EditorState.OP_PLAY:
                veEditor.play();
                break;
            case EditorState.OP_PAUSE:
                veEditor.pause();
                break;
            case EditorState.OP_SEEK:
            case EditorState.OP_POSITION:
                veEditor.seek((int) state.time, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek);
                break;
            default:
                break;
        }
    }

    /** Applies the state, then runs the callback, if any, on the same thread. */
    public void execute(EditorState state, Runnable callback) {
        applyState(state);
        if (callback != null) {
            callback.run();
        }
    }

    public void start() {
        stopped = false;
        veEditor.play();
    }

    /** Stops the preview and brings it back to its first frame. */
    public void reset() {
        stopped = true;
        veEditor.pause();
        veEditor.seek(0, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek);
    }

    /**
     * Where clip {@code index} starts on the timeline, in ms: the clips before it, each from its
     * trim in to its trim out at its speed. Opened from plain paths, the params carry no lengths and
     * every clip starts at 0.
     */
    public Integer mapIndex(int index) {
        int[] trimIn = data.getVTrimIn();
        int[] trimOut = data.getVTrimOut();
        float[] speeds = data.getSpeedArray();
        if (trimIn == null || trimOut == null) {
            return 0;
        }
        long start = 0L;
        for (int i = 0; i < index && i < trimIn.length; i++) {
            float speed = speeds == null || i >= speeds.length || speeds[i] <= 0f ? 1f : speeds[i];
            start += (long) ((trimOut[i] - trimIn[i]) / speed);
        }
        return (int) start;
    }

    /**
     * Prepares the audio effect of {@code request} on the engine in place of the one of
     * {@code replaced} (whose preparation is dropped): its preparation result is the key the engine
     * keeps the prepared sound under. With {@code useCache} an effect prepared before stays as it
     * is; {@code forceRefresh} refreshes the preview after. Answers whether the effect can be applied.
     */
    public Boolean prepare(PreprocessRequest request, PreprocessRequest replaced, boolean useCache, boolean forceRefresh) {
        return prepareWithAudio(request, replaced, useCache, forceRefresh, null);
    }

    /** As {@link #prepare}; the prepared sound also goes to {@code audioEffect}, as it is read. */
    public Boolean prepareWithAudio(PreprocessRequest request, PreprocessRequest replaced, boolean useCache,
                                    boolean forceRefresh, AudioEffectHandler audioEffect) {
        AudioEffectParam param = request.audioEffectParam;
        if (replaced != null && replaced.audioEffectParam != null && replaced.audioEffectParam != param) {
            replaced.audioEffectParam.setPreprocessResult(null);
        }
        if (param == null || (useCache && param.getPreprocessResult() != null)) {
            return param != null;
        }
        String effectId = "audio_effect_" + System.identityHashCode(param);
        int ret = veEditor.getVeEditor().prepareAudioEffect(effectId,
                audioEffect == null ? null : new AudioEffectDataListener(audioEffect));
        if (!mapResult(ret)) {
            return false;
        }
        param.setPreprocessResult(effectId);
        if (forceRefresh) {
            veEditor.refreshPreview();
        }
        return true;
    }

    /**
     * Prepares the audio effect of {@code request} on the editor's thread in place of the one of
     * {@code replaced}, keeping one prepared before and refreshing the preview; back on the main
     * thread the prepared effect is published on {@link #liveData}, or the failure tip shows.
     */
    public Task<Object> preprocessAudioEffect(PreprocessRequest request, PreprocessRequest replaced) {
        return Task.call(new PrepareCallable(this, request, replaced, true, true), thread)
                .continueWith(new ShowResultContinuation(this, request), Task.UI_THREAD_EXECUTOR);
    }

    /** Engine calls answer with a code; a negative one is a failure. */
    public Boolean mapResult(int ret) {
        return ret >= 0;
    }
}
