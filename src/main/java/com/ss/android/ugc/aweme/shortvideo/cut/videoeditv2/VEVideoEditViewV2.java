package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditView;

/**
 * The second form of the cut timeline: the same kept range and ends, where a seek goes to the
 * range's start and the scene hands the range to the presenter when the cut is saved.
 */
public class VEVideoEditViewV2 extends VideoEditView {
    public VEVideoEditViewV2(Context context) {
        super(context);
    }

    public VEVideoEditViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
