package com.ss.android.ugc.aweme.shortvideo;

import java.util.List;

/**
 * Told the publish settings chosen for a post: who may see it (permission), the users left out
 * of it, and whether it may be recommended.
 */
public interface PublishResultListener {
    void onPublishResult(int permission, List excludeUserList, int allowRecommend);
}
