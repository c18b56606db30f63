package com.ss.android.ugc.aweme.port.in;

/** A hashtag recommendation request in flight (RecommendHashService.createRequest). */
public interface RecommendCall {
}
