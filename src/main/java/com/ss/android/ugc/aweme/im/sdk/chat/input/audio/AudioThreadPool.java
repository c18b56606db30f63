/*
 * Builds the executor for audio work as a FIXED-type pool with a thread count of one, unless a
 * patch redirect supplies the result.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.thread.TaskExecutors;
import com.ss.android.ugc.aweme.thread.ThreadPoolBuilder;
import com.ss.android.ugc.aweme.thread.ThreadPoolType;

import java.util.concurrent.ExecutorService;

public final class AudioThreadPool {
    public static ChangeQuickRedirect patchRedirect;

    static ExecutorService createExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 117639);
        if (result.isSupported) {
            return (ExecutorService) result.result;
        }
        // Each call builds a new pool; nothing here caches it or shares it between callers.
        return TaskExecutors.createExecutor(ThreadPoolBuilder.newBuilder(ThreadPoolType.FIXED).setThreadCount(1).build());
    }
}
