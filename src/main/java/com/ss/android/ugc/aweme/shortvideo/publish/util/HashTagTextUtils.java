package com.ss.android.ugc.aweme.shortvideo.publish.util;

import java.util.List;

/** Builds the recommended hashtag text for a title. */
public final class HashTagTextUtils {
    private HashTagTextUtils() {
    }

    /**
     * The hashtags, each as "#tag" and separated by spaces, that the title does not hold yet (a
     * guess from the caller: the text is rebuilt on each title change).
     */
    public static String format(List<String> hashTags, String title) {
        StringBuilder text = new StringBuilder();
        if (hashTags == null) {
            return "";
        }
        for (String tag : hashTags) {
            String hashTag = "#" + tag;
            if (tag == null || tag.isEmpty() || (title != null && title.contains(hashTag))) {
                continue;
            }
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(hashTag);
        }
        return text.toString();
    }
}
