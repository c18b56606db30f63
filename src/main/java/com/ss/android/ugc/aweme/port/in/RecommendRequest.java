package com.ss.android.ugc.aweme.port.in;

/** What a hashtag recommendation is asked for (RecommendHashService.createRequest). */
public final class RecommendRequest {
}
