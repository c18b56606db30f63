/*
 * Runnable posted by dispatchTapDown. It sets the presenter's touchReady back to true, so
 * tap-downs are handled again after the delay.
 */
package com.bytedance.creativex.recorder.gesture;

final class TouchReadyReset implements Runnable {
    private final DefaultGesturePresenter presenter;

    TouchReadyReset(DefaultGesturePresenter defaultGesturePresenter) {
        this.presenter = defaultGesturePresenter;
    }

    @Override
    public final void run() {
        this.presenter.touchReady = true;
    }
}
