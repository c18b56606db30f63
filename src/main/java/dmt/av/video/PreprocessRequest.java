package dmt.av.video;

import com.bytedance.creativex.editor.AudioEffectParam;

/**
 * A request to the editor to prepare an audio effect before it is applied: the effect, whose
 * preparation result the editor fills in and which it publishes once prepared.
 */
public class PreprocessRequest {
    public final AudioEffectParam audioEffectParam;

    public PreprocessRequest(AudioEffectParam audioEffectParam) {
        this.audioEffectParam = audioEffectParam;
    }
}
