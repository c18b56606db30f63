package com.ss.android.ugc.aweme.shortvideo.gesture;

import androidx.lifecycle.LifecycleObserver;

/**
 * A presenter that routes a screen's gestures; it follows the lifecycle of the owner it is
 * registered with.
 */
public interface IGesturePresenter extends LifecycleObserver {
}
