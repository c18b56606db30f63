/*
 * Forwards VE SDK audio data to an AudioEffectHandler only when the return code is zero or
 * positive. It gates on the same rule as AudioEffectCallbackListener but is checked against its
 * own pair of patch ids. Either hook can take the call over and skip the forwarding.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectHandler;
import com.ss.android.vesdk.VEListener;

public final class AudioEffectDataListener implements VEListener.AudioDataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final AudioEffectHandler audioEffect;

    AudioEffectDataListener(AudioEffectHandler audioEffect) {
        this.audioEffect = audioEffect;
    }

    @Override
    public final void onAudioData(String id, int ret, byte[] data) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{id, ret, data}, this, redirect, false, 211748).isSupported) {
            return;
        }
        AudioEffectHandler audioEffect = this.audioEffect;
        ChangeQuickRedirect editorRedirect = VideoEditorBase.changeQuickRedirect;
        // With ret below zero the bytes are discarded. With ret 0 or higher, handle receives the
        // id and data as delivered.
        if (!PatchProxy.proxy(new Object[]{audioEffect, id, ret, data}, null, editorRedirect, true, 211774).isSupported
                && ret >= 0) {
            audioEffect.handle(id, data);
        }
    }
}
