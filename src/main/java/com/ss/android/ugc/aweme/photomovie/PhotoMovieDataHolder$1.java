package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.tools.transform.ExtraProvider;
import com.ss.android.ugc.aweme.tools.transform.StructKey;

/**
 * Reads one extra string from the context for each key.
 */
public final class PhotoMovieDataHolder$1 implements ExtraProvider {
    public static ChangeQuickRedirect quickRedirect;
    final BaseShortVideoContext context;

    PhotoMovieDataHolder$1(BaseShortVideoContext baseShortVideoContext) {
        this.context = baseShortVideoContext;
    }

    @Override
    public final String extract(StructKey structKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{structKey}, this, quickRedirect, false, 147727);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Cases follow the structKeyOrdinals table, not the raw ordinal, and a key that maps to no
        // case returns null. Keep this switch in step with the consumer's switch.
        switch (PhotoMovieDataHolder$5.structKeyOrdinals[structKey.ordinal()]) {
            case 1:
                // Only the main business data goes through a getter; the other fields are read
                // directly.
                return this.context.getMainBusinessData();
            case 2:
                return this.context.socialData;
            case 3:
                return this.context.poiData;
            case 4:
                return this.context.commerceData;
            case 5:
                return this.context.ugData;
            case 6:
                return this.context.techData;
            case 7:
                return this.context.globalData;
            default:
                return null;
        }
    }
}
