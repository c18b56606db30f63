package com.ss.android.ugc.aweme.feed.ui.seekbar;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Posted at each scroll state of the feed pager (ViewPager's states), so the seek bar of the shown
 * aweme hides while the page moves.
 */
public class SeekBarScrollStateEvent {
    public final Aweme aweme;
    public final int state;
    public final String sourceTag;

    public SeekBarScrollStateEvent(Aweme aweme, int state, String sourceTag) {
        this.aweme = aweme;
        this.state = state;
        this.sourceTag = sourceTag;
    }
}
