/*
 * Unchecked exception carrying a feed API failure as its cause.
 */
package com.ss.android.ugc.aweme.feed.api;

public final class FeedApiException extends RuntimeException {
    public FeedApiException(Throwable th) {
        super(th);
    }
}
