package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.port.RecommendHashInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The publish page's recommended hashtags: the tags and the hash info built from them, which
 * HashTagTitleListener rebuilds as the title changes.
 */
public class HashTagsModule {
    public static ChangeQuickRedirect changeRedirect;

    final List<String> hashTagList = new ArrayList<>();
    RecommendHashInfo hashInfo;

    void updateHashInfo(RecommendHashInfo info) {
        hashInfo = info;
    }
}
