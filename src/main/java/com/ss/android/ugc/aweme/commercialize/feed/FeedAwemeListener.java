/*
 * Two callbacks, each handed a list of Aweme: appended or updated.
 */
package com.ss.android.ugc.aweme.commercialize.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedAwemeListener {
    void onAwemesAppended(List<Aweme> list);

    void onAwemesUpdated(List<Aweme> list);
}
