package com.ss.android.ugc.aweme.shortvideo.util2;

import android.content.Context;

import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;

/** The tips the short-video pages show. */
public final class ShortVideoTipUtils {
    private ShortVideoTipUtils() {
    }

    /** A tip was tapped: logged with where it showed ("toast", ...). */
    public static void handleTipClick(Context context, String source) {
        EventLogger.onEvent("click_tip", EventMapBuilder.newBuilder().appendParam("enter_from", source).params);
    }
}
