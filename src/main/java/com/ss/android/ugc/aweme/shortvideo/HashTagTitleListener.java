/*
 * Keeps the recommended hashtag info in step with the title. On each title change it formats new
 * hashtag text from the module's hashtag list and the new title, stores it on the module's info
 * object and hands that object back through updateHashInfo.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.port.RecommendHashInfo;
import com.ss.android.ugc.aweme.shortvideo.publish.util.HashTagTextUtils;
import com.ss.android.ugc.aweme.video.hashtag.helper.BaseTitleHelper;

public final class HashTagTitleListener implements BaseTitleHelper.OnTitleChangedListener {
    public static ChangeQuickRedirect changeRedirect;

    private final HashTagsModule module;

    HashTagTitleListener(HashTagsModule module) {
        this.module = module;
    }

    public final void onTitleChanged(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeRedirect, false, 170472).isSupported) {
            return;
        }
        HashTagsModule hashTagsModule = this.module;
        // A second patch-proxy check, against the module, can take over the whole update.
        if (PatchProxy.proxy(new Object[]{str}, hashTagsModule, HashTagsModule.changeRedirect, false, 170490).isSupported) {
            return;
        }
        RecommendHashInfo recommendHashInfo = hashTagsModule.hashInfo;
        // While the module has no hash info, title changes are ignored, and no info object is
        // created here.
        if (recommendHashInfo != null) {
            recommendHashInfo.hashTagText = HashTagTextUtils.format(hashTagsModule.hashTagList, str);
            hashTagsModule.updateHashInfo(recommendHashInfo);
        }
    }
}
