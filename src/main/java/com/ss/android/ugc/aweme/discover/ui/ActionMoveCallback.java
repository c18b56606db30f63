/*
 * Callback through which a view asks its owner to start a scroll after a delay given in
 * milliseconds.
 */
package com.ss.android.ugc.aweme.discover.ui;

interface ActionMoveCallback {
    void scheduleScroll(Long delayMillis);
}
