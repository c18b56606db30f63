package com.ss.android.ugc.aweme.feed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.StoryGroupStruct;

import kotlin.jvm.functions.Function1;

/**
 * Looks up the story group of an aweme through the provider it is given, and hands the lookup on
 * as a function (StoryGroupMapper).
 */
public final class StoryGroupController {
    public static ChangeQuickRedirect patchRedirect;
    final StoryGroupProvider storyGroupProvider;

    /** Where the story groups come from. */
    public interface StoryGroupProvider {
        StoryGroupStruct getStoryGroup(Aweme aweme);
    }

    public StoryGroupController(StoryGroupProvider storyGroupProvider) {
        this.storyGroupProvider = storyGroupProvider;
    }

    public StoryGroupStruct getStoryGroup(Aweme aweme) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{aweme}, this, patchRedirect, false, 98177);
        if (proxy.isSupported) {
            return (StoryGroupStruct) proxy.result;
        }
        return storyGroupProvider.getStoryGroup(aweme);
    }

    /** The lookup as a function of an aweme. */
    public Function1 storyGroupMapper() {
        return new StoryGroupMapper(this);
    }
}
