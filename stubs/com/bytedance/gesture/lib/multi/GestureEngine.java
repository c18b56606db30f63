// Stand-in for the com.bytedance gesture library: one touch stream read at once by Android's
// GestureDetector and ScaleGestureDetector and by the move and rotate detectors, each gesture told
// to a Callback. The library's listeners and layouts are fronts over it.
package com.bytedance.gesture.lib.multi;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.gesture.lib.multi.detector.MoveGestureDetector;
import com.bytedance.gesture.lib.multi.detector.RotateGestureDetector;

public class GestureEngine {
    /** The gestures, each answering whether it was used. */
    public interface Callback {
        boolean onDown(MotionEvent e);

        boolean onUp(MotionEvent e);

        boolean onCancel(MotionEvent e);

        boolean onSingleTapConfirmed(MotionEvent e);

        boolean onDoubleTap(MotionEvent e);

        void onLongPress(MotionEvent e);

        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        boolean onScaleBegin(ScaleGestureDetector detector);

        boolean onScale(ScaleGestureDetector detector, float totalScale);

        void onScaleEnd(ScaleGestureDetector detector);

        boolean onMoveBegin(MoveGestureDetector detector);

        boolean onMove(MoveGestureDetector detector, float dx, float dy);

        void onMoveEnd(MoveGestureDetector detector);

        boolean onRotate(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    private final Callback callback;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scale;
    private final MoveGestureDetector move;
    private final RotateGestureDetector rotate;
    private float totalScale = 1f;

    public GestureEngine(Context context, Callback callback, MoveGestureDetector move, RotateGestureDetector rotate) {
        this.callback = callback;
        this.move = move;
        this.rotate = rotate;
        this.gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return callback.onDown(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return callback.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return callback.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                callback.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return callback.onScroll(e1 == null ? e2 : e1, e2, dx, dy);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                return callback.onFling(e1 == null ? e2 : e1, e2, vx, vy);
            }
        });
        this.scale = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                totalScale = 1f;
                return callback.onScaleBegin(d);
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                totalScale *= d.getScaleFactor();
                return callback.onScale(d, totalScale);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                callback.onScaleEnd(d);
            }
        });
    }

    /** Reads one event; true when some gesture used it. */
    public boolean onTouchEvent(MotionEvent e) {
        boolean used = gestures.onTouchEvent(e);
        used |= scale.onTouchEvent(e);
        boolean wasMoving = move.isInProgress();
        boolean moving = move.onTouchEvent(e);
        int action = e.getActionMasked();
        if (moving && action == MotionEvent.ACTION_DOWN) {
            used |= callback.onMoveBegin(move);
        } else if (moving && action == MotionEvent.ACTION_MOVE) {
            used |= callback.onMove(move, move.getDeltaX(), move.getDeltaY());
        } else if (wasMoving && !moving) {
            callback.onMoveEnd(move);
        }
        boolean wasRotating = rotate.isInProgress();
        if (rotate.onTouchEvent(e)) {
            if (action == MotionEvent.ACTION_MOVE) {
                used |= callback.onRotate(rotate);
            }
        } else if (wasRotating) {
            callback.onRotateEnd(rotate);
        }
        if (action == MotionEvent.ACTION_UP) {
            used |= callback.onUp(e);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            used |= callback.onCancel(e);
        }
        return used;
    }
}
