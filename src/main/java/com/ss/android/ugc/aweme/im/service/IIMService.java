package com.ss.android.ugc.aweme.im.service;

/**
 * The chat module's service, as the feed asks it.
 */
public interface IIMService {
    /** Whether a video opened from a chat keeps playing when the page changes. */
    boolean isNeedToContinuePlayInAct();
}
