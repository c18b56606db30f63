package com.ss.android.ugc.aweme.utils.ad;

import com.ss.android.ugc.aweme.commercialize.utils.CommercialUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Whether an ad item may be played; only ads are ever blocked.
 */
public final class AdPlayUtils {
    private AdPlayUtils() {
    }

    public static boolean isBlocked(Aweme aweme) {
        return CommercialUtils.isAdAweme(aweme) && CommercialUtils.shouldBlockAutoScroll(aweme);
    }
}
