package com.ss.android.ugc.aweme.effect;

import android.content.Context;
import android.util.AttributeSet;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditView;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;

/**
 * The effect panel's timeline: the cut timeline (play boundary, cursor, its model's events) with
 * the model it is bound to and a redraw that can tell when it is done.
 */
public class EffectTimelineView extends VideoEditView {
    public EffectTimelineView(Context context) {
        this(context, null);
    }

    public EffectTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEditViewModel getVideoEditViewModel() {
        return viewModel;
    }

    /** Redraws the range (and the cursor when asked) and then runs done, if any. */
    public void refresh(boolean range, boolean cursor, Runnable done) {
        if (range || cursor) {
            invalidate();
        }
        if (done != null) {
            done.run();
        }
    }
}
