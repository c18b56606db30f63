/*
 * Declares life-story operations: an asynchronous request from an entry source and ordered string
 * data that resolves to editor parameters, error handling with a Context, and saving a LifeStory
 * under a key.
 */
package com.ss.android.ugc.aweme.port.in;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.shortvideo.EditorParams;
import com.ss.android.ugc.aweme.story.api.model.LifeStory;

import java.util.LinkedHashMap;

public interface LifeStoryService {
    ListenableFuture<? extends EditorParams> requestLifeStory(String enterFrom, LinkedHashMap<String, String> data);

    void handleStoryError(Context context, Throwable throwable);

    void saveLifeStory(String key, LifeStory value);
}
