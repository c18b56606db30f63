/*
 * Applies a publish result to the publish fragment. It updates the fragment's own state, publishes
 * a PublishStateEvent carrying all three values, stores the recommend setting in the publish model
 * and marks the content as modified.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.photo.publish.PublishStateEvent;
import com.ss.android.ugc.aweme.shortvideo.PublishResultListener;

import java.util.List;

public final class PublishResultCallback implements PublishResultListener {
    public static ChangeQuickRedirect redirect;
    private final VideoPublishFragment fragment;

    PublishResultCallback(VideoPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPublishResult(int i, List list, int allowRecommend) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), list, Integer.valueOf(allowRecommend)}, this, redirect, false, 181450).isSupported) {
            VideoPublishFragment publishFragment = this.fragment;
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), list, Integer.valueOf(allowRecommend)}, publishFragment, VideoPublishFragment.patchRedirect, false, 181485).isSupported) {
                // applyPublishResult receives only the code and allowRecommend; the list reaches
                // publishState only through the event.
                publishFragment.applyPublishResult(i, allowRecommend);
                publishFragment.publishState.setValue(new PublishStateEvent(i, list, allowRecommend));
                // The model keeps the latest allowRecommend, so a later result overwrites an
                // earlier one.
                publishFragment.publishModel.allowRecommend = allowRecommend;
                // Any publish result counts as a change, whatever its values.
                publishFragment.contentModified = true;
            }
        }
    }
}
