/*
 * Posts to the main looper only while its lifecycle owner is alive. The constructor watches for
 * the owner's destroy event. After that event, new sends are refused, queued work is cleared, and
 * nothing more is dispatched.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * A main-thread handler bound to a lifecycle owner: once the owner is destroyed, pending work is
 * dropped and nothing more is run.
 */
public class SafeHandler extends Handler implements LifecycleObserver {
    private boolean destroyed;

    public SafeHandler(LifecycleOwner owner) {
        super(Looper.getMainLooper());
        // An owner that is already destroyed will never send ON_DESTROY, so the flag is set at
        // once instead of observing.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            destroyed = true;
        } else {
            owner.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        destroyed = true;
        // Passing null removes every callback and message this handler has queued.
        removeCallbacksAndMessages(null);
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // Calls to post, postDelayed and sendMessage reach this method, so returning false turns
        // them away after destroy.
        if (destroyed) {
            return false;
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Checked again at dispatch, so a message delivered after destroy is still dropped.
        if (!destroyed) {
            super.dispatchMessage(msg);
        }
    }
}
