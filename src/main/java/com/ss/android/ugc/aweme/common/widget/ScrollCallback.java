/*
 * Single-method callback invoked with no arguments when a scroll finishes.
 */
package com.ss.android.ugc.aweme.common.widget;

public interface ScrollCallback {

    void onScrollFinished();
}
