/*
 * Two callbacks, onShow and onDismiss, each passed a KeyEventListener.
 */
package com.ss.android.ugc.tools.view.a;

public interface DialogStateListener {
    void onShow(KeyEventListener listener);
    void onDismiss(KeyEventListener listener);
}
