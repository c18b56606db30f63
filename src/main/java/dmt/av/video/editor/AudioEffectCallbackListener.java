/*
 * Forwards audio data from the VE SDK to an AudioEffectHandler, but only when the callback's
 * return code is zero or positive. Two patch-hook checks come first: one for this listener and one
 * against VideoEditorBase's hook. If either hook takes the call, the data is not forwarded.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectHandler;
import com.ss.android.vesdk.VEListener;

public final class AudioEffectCallbackListener implements VEListener.AudioDataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final AudioEffectHandler audioEffect;

    AudioEffectCallbackListener(AudioEffectHandler audioEffect) {
        this.audioEffect = audioEffect;
    }

    @Override
    public final void onAudioData(String id, int ret, byte[] data) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{id, ret, data}, this, redirect, false, 211749).isSupported) {
            return;
        }
        AudioEffectHandler audioEffect = this.audioEffect;
        ChangeQuickRedirect editorRedirect = VideoEditorBase.changeQuickRedirect;
        // Negative codes drop the data. For example, ret -1 forwards nothing, while ret 0 passes
        // id and data to handle unchanged.
        if (!PatchProxy.proxy(new Object[]{audioEffect, id, ret, data}, null, editorRedirect, true, 211778).isSupported
                && ret >= 0) {
            audioEffect.handle(id, data);
        }
    }
}
