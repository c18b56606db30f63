package com.ss.android.ugc.aweme.shortvideo.synthesis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The synthesis drivers' executors: one daemon thread each, so an unfinished run keeps no process alive. */
final class SynthesisThreads {
    private SynthesisThreads() {
    }

    static ExecutorService newExecutor(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
