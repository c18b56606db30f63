package com.ss.android.ugc.aweme.port;

/** The hashtags recommended for a post, as the text put after its title. */
public class RecommendHashInfo {
    public String hashTagText;
}
