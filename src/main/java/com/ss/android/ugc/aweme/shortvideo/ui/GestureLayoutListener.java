package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.MotionEvent;

/**
 * The pointer callbacks of the record screen's gesture layout (VideoRecordGestureLayout): each
 * gets the event and the layout's offset on the screen (x, y). A second pointer going down or up,
 * a move while more than one pointer is down, a cancelled touch and a hover.
 */
public interface GestureLayoutListener {
    void onPointerDown(MotionEvent motionEvent, int[] location);

    void onPointerUp(MotionEvent motionEvent, int[] location);

    default void onPointerMove(MotionEvent motionEvent, int[] location) {
    }

    default void onPointerCancel(MotionEvent motionEvent, int[] location) {
    }

    default void onPointerHover(MotionEvent motionEvent, int[] location) {
    }
}
