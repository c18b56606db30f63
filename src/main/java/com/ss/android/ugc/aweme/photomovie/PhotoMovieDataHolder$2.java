package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.tools.transform.ExtraConsumer;
import com.ss.android.ugc.aweme.tools.transform.StructKey;

/**
 * Write side of the provider. Each key stores its string in the matching context field, so reading
 * that key back returns what was stored.
 */
public final class PhotoMovieDataHolder$2 implements ExtraConsumer {
    public static ChangeQuickRedirect quickRedirect;
    final BaseShortVideoContext context;

    PhotoMovieDataHolder$2(BaseShortVideoContext baseShortVideoContext) {
        this.context = baseShortVideoContext;
    }

    @Override
    public final void accept(StructKey structKey, String str) {
        if (PatchProxy.proxy(new Object[]{structKey, str}, this, quickRedirect, false, 147728).isSupported) {
            return;
        }
        // Uses the same table and case numbers as the provider. A key with no case drops the value
        // without notice. For the plain fields, null overwrites the old value.
        switch (PhotoMovieDataHolder$5.structKeyOrdinals[structKey.ordinal()]) {
            case 1:
                this.context.setMainBusinessData(str);
                return;
            case 2:
                this.context.socialData = str;
                return;
            case 3:
                this.context.poiData = str;
                return;
            case 4:
                this.context.commerceData = str;
                return;
            case 5:
                this.context.ugData = str;
                return;
            case 6:
                this.context.techData = str;
                return;
            case 7:
                this.context.globalData = str;
                return;
            default:
                return;
        }
    }
}
