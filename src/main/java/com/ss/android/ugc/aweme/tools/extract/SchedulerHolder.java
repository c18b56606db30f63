/*
 * Builds a scheduled executor with one thread through the app's thread pool builder, so tasks
 * scheduled on it run one at a time. A Robust patch check can return a different executor.
 */
package com.ss.android.ugc.aweme.tools.extract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.threadpool.TaskExecutors;
import com.ss.android.ugc.aweme.threadpool.ThreadPoolBuilder;
import com.ss.android.ugc.aweme.threadpool.ThreadPoolType;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerHolder {
    public static ChangeQuickRedirect redirect;

    static ScheduledExecutorService createScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, redirect, true, 194567);
        if (result.isSupported) {
            return (ScheduledExecutorService) result.result;
        }
        // The factory's return is cast, so this relies on the SCHEDULED pool type producing a
        // ScheduledExecutorService.
        return (ScheduledExecutorService) TaskExecutors.createExecutor(ThreadPoolBuilder.newBuilder(ThreadPoolType.SCHEDULED).setThreadCount(1).build());
    }
}
