/*
 * Pairs a completion signal with a result handler that takes any arguments and returns a boolean.
 */
package com.ss.android.ugc.aweme.port.in;

public interface VoidCallback {
    void onDone();

    boolean onResult(Object... params);
}
