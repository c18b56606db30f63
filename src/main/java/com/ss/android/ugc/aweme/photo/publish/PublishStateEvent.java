package com.ss.android.ugc.aweme.photo.publish;

import java.util.List;

/**
 * The publish settings chosen on the publish page: who may see the video, the users left out of
 * it, and whether it may be recommended.
 */
public final class PublishStateEvent {
    private final int permission;
    private final List excludeUserList;
    private final int allowRecommend;

    public PublishStateEvent(int permission, List excludeUserList, int allowRecommend) {
        this.permission = permission;
        this.excludeUserList = excludeUserList;
        this.allowRecommend = allowRecommend;
    }

    public int getPermission() {
        return permission;
    }

    public List getExcludeUserList() {
        return excludeUserList;
    }

    public int getAllowRecommend() {
        return allowRecommend;
    }
}
