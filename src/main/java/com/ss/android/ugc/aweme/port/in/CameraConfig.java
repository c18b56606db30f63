package com.ss.android.ugc.aweme.port.in;

/**
 * The camera's state as the app keeps it: a story camera switch stores its state here after a
 * successful open (what the state means beyond that is not told by its caller: a guess).
 */
public final class CameraConfig {
    private volatile boolean state;

    public void updateState(boolean state) {
        this.state = state;
    }

}
