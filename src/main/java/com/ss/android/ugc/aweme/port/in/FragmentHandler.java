package com.ss.android.ugc.aweme.port.in;

/** Handles the hashtag recommendation for a host fragment (RecommendHashService.createFragmentHandler). */
public interface FragmentHandler {
}
