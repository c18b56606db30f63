package com.ss.android.ugc.aweme.story.shootvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The story editor's listener for an effect that shows a poi: the poi chosen for the effect
 * ({@link PoiSelectCallback}) goes to the editor's poi interactor.
 */
public final class EffectPoiListener {
    public static ChangeQuickRedirect robustRedirect;
    public final StoryEditor view;

    public EffectPoiListener(StoryEditor view) {
        this.view = view;
    }
}
