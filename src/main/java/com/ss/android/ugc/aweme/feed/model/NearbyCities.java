package com.ss.android.ugc.aweme.feed.model;

/**
 * Cities near the user; CityViewTagLayout shows them as tags.
 */
public class NearbyCities {
    /** One city; its name is the tag's text. */
    public static class CityBean {
        public String name;
    }
}
