package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.tools.transform.ExtraConsumer;
import com.ss.android.ugc.aweme.tools.transform.ExtraProvider;

public final class PhotoMovieDataHolder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Fallback pair: this provider returns null for every key, and the consumer below drops every
     * value.
     */
    static final ExtraProvider emptyProvider = structKey -> null;
    private static final ExtraConsumer noOpCallback = (structKey, str) -> {
    };
}
