package com.ss.android.ugc.aweme.shortvideo.edit;

import android.view.ScaleGestureDetector;

/**
 * What a gesture listener over the sticker layer answers: the start and end of a pinch (false
 * declines it), a horizontal drag by a distance, and a fling with its speed and offset.
 */
public abstract class BaseStickerGestureListener {
    public abstract boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector);

    public abstract boolean onScaleEnd(ScaleGestureDetector scaleGestureDetector);

    public abstract void onDrag(float distance);

    public abstract void onFling(float velocityX, float offset);
}
