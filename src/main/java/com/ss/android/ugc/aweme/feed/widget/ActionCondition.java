package com.ss.android.ugc.aweme.feed.widget;

/** Asked by the feed's pull-to-refresh layout before it takes a touch gesture for itself. */
public interface ActionCondition {
    boolean isAllowed();
}
