/*
 * Adapts a StoryGroupController into a Kotlin Function1 that maps an Aweme to its
 * StoryGroupStruct. This lets the controller's lookup be passed wherever a one-argument function
 * is expected.
 */
package com.ss.android.ugc.aweme.feed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.StoryGroupStruct;

import kotlin.jvm.functions.Function1;

public final class StoryGroupMapper implements Function1 {
    public static ChangeQuickRedirect patchRedirect;
    private final StoryGroupController arg$1;

    StoryGroupMapper(StoryGroupController storyGroupController) {
        this.arg$1 = storyGroupController;
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 98160);
        if (proxy.isSupported) {
            return proxy.result;
        }
        StoryGroupController controller = this.arg$1;
        // The cast assumes callers pass an Aweme; any other object makes invoke throw
        // ClassCastException.
        Aweme aweme = (Aweme) obj;
        // patch point of the controller's story group lookup
        PatchProxyResult controllerProxy = PatchProxy.proxy(new Object[]{aweme}, controller, StoryGroupController.patchRedirect, false, 98177);
        if (controllerProxy.isSupported) {
            return (StoryGroupStruct) controllerProxy.result;
        }
        return controller.storyGroupProvider.getStoryGroup(aweme);
    }
}
