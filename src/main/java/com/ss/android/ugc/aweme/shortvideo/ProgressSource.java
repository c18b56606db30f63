package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future for long work (an upload, a synthesis) that also tells how far the work has got, in
 * percent, while it runs. The work succeeds or fails it once.
 */
public class ProgressSource<T> extends AbstractFuture<T> {
    private final String name;
    private volatile int progress;

    public ProgressSource() {
        this(null);
    }

    public ProgressSource(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean succeed(T value) {
        return set(value);
    }

    public boolean fail(Throwable throwable) {
        return setException(throwable);
    }

    @Override
    public String toString() {
        return (name == null ? "ProgressSource" : name) + " " + progress + "%";
    }
}
