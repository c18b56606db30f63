package dmt.av.video;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

/** An effect laid over the edited video as the edit page posts it: the effect and the span of the timeline it covers, in ms. */
public class VideoEffectItem {
    public final EffectPointModel effect;
    public final int start;
    public final int end;

    public VideoEffectItem(EffectPointModel effect, int start, int end) {
        this.effect = effect;
        this.start = start;
        this.end = end;
    }
}
