package com.ss.android.ugc.aweme.story.shootvideo.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The story editor's layout, with a flag telling whether it is being interacted with.
 */
public class StoryEditLayout extends FrameLayout {
    boolean interactive;

    public StoryEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
