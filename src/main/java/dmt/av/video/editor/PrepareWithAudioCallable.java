/*
 * Callable that runs editor.prepareWithAudio with two PreprocessRequests, the useCache and
 * forceRefresh flags, and an AudioEffectHandler, all captured at construction. It can be handed to
 * an executor or task framework, and its result is whatever prepareWithAudio returns. Exceptions
 * from that call propagate out of call unchanged.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectHandler;

import java.util.concurrent.Callable;

import dmt.av.video.PreprocessRequest;

public final class PrepareWithAudioCallable implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;
    private final PreprocessRequest first;
    private final PreprocessRequest second;
    private final boolean useCache;
    private final boolean forceRefresh;
    /**
     * The handler is passed straight through to prepareWithAudio. The audio data listeners in this
     * package forward data to the same handler type.
     */
    private final AudioEffectHandler audioEffect;

    PrepareWithAudioCallable(VideoEditorBase editor, PreprocessRequest first, PreprocessRequest second,
                             boolean useCache, boolean forceRefresh, AudioEffectHandler audioEffect) {
        this.editor = editor;
        this.first = first;
        this.second = second;
        this.useCache = useCache;
        this.forceRefresh = forceRefresh;
        this.audioEffect = audioEffect;
    }

    @Override
    public final Object call() throws Exception {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 211760);
        if (result.isSupported) {
            return result.result;
        }
        // The argument order matches the constructor order: first and second requests, then
        // useCache, forceRefresh and the handler.
        return editor.prepareWithAudio(this.first, this.second, this.useCache, this.forceRefresh, this.audioEffect);
    }
}
