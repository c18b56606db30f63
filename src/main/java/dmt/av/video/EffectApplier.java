package dmt.av.video;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.List;

/** Replays an edit's saved effects: each goes to the page's effect operations, in the order they were laid. */
public final class EffectApplier {
    private EffectApplier() {
    }

    public static void applyEffects(List<EffectPointModel> effects, MutableLiveData<EffectPointModel> operations) {
        for (EffectPointModel effect : effects) {
            operations.setValue(effect);
        }
    }
}
