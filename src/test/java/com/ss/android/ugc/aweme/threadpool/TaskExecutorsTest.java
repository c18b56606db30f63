/*
 * Builds executors through TaskExecutors.createExecutor from ThreadPoolBuilder configurations. A
 * SCHEDULED pool must run a delayed callable through the ScheduledExecutorService interface. A
 * SERIAL pool must run twenty tasks in submission order on a single thread named after the pool.
 */
package com.ss.android.ugc.aweme.threadpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A scheduled pool can schedule (the rx lancet code casts it), and a serial pool keeps order on
 * one named thread.
 */
public class TaskExecutorsTest {

    @Test
    public void scheduledPoolSchedulesAndSerialPoolKeepsOrder() throws Exception {
        ExecutorService scheduled = TaskExecutors.createExecutor(
                ThreadPoolBuilder.newBuilder(ThreadPoolType.SCHEDULED).setCorePoolSize(2).build());
        assertTrue(scheduled instanceof ScheduledExecutorService);
        // A callable delayed by 1 ms that returns 5 shows that scheduling works, not just
        // submission.
        assertEquals(5, (int) ((ScheduledExecutorService) scheduled).schedule(() -> 5, 1, TimeUnit.MILLISECONDS).get());
        scheduled.shutdown();

        ExecutorService serial = TaskExecutors.createExecutor(
                ThreadPoolBuilder.newBuilder(ThreadPoolType.SERIAL).name("draft-executor").build());
        // The list is synchronized because tasks add to it on the pool's thread and the test
        // thread reads it afterwards.
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 20; i++) {
            int n = i;
            serial.execute(() -> order.add(n + "@" + Thread.currentThread().getName()));
        }
        // Shutting down and then awaiting termination lets every queued task finish before the
        // order is read.
        serial.shutdown();
        assertTrue(serial.awaitTermination(5, TimeUnit.SECONDS));
        for (int i = 0; i < 20; i++) {
            // Each entry must be its own index on draft-executor-1, which is the builder's name
            // with a -1 suffix.
            assertEquals(i + "@draft-executor-1", order.get(i));
        }
    }
}
