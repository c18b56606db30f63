/*
 * Kotlin callback that starts the publish check for the publish page. It passes
 * PublishManager.checkPublish the host activity and four callbacks bound to the same fragment:
 * PublishConfirmFunction, FinishStepFunction, ResumeStepFunction and EnablePublishFunction.
 * Through these, finishPublishStep, finishPrepare and enablePublish(true) become reachable from
 * checkPublish.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishManager;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishLaunchFunction implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    PublishLaunchFunction(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181437);
        if (result.isSupported) {
            return result.result;
        }
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler and the method it calls each have their own hot-patch hook
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], fragment, VideoPublishFragment.patchRedirect, false, 181551);
        if (fragmentResult.isSupported) {
            return (Unit) fragmentResult.result;
        }
        // The inner hook guards the fragment method that does the actual launch; a patch there
        // skips checkPublish while this method still returns null.
        if (!PatchProxy.proxy(new Object[0], fragment, VideoPublishFragment.patchRedirect, false, 181500).isSupported) {
            // Each callback is a fresh object holding only the fragment reference, so none of them
            // carries state between publish attempts.
            PublishManager.checkPublish(fragment.getActivity(),
                    PublishScene.PUBLISH_PAGE, new PublishConfirmFunction(fragment), new FinishStepFunction(fragment), new ResumeStepFunction(fragment), new EnablePublishFunction(fragment));
        }
        return null;
    }
}
