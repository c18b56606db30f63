package com.ss.android.ugc.aweme.feed.ui.landscape;

import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The feed's landscape mode. It learns from the panel, through Callback, which page and aweme are
 * current and where the feed comes from (its source tag).
 */
public class LandscapeFeedHelper {
    public interface Callback {
        String getSourceTag();

        IFeedViewHolder getCurrentHolder();

        Aweme getCurrentAweme();
    }
}
