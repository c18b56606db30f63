/*
 * Supplies default implementations for the pointer callbacks of GestureLayoutListener and for tap,
 * fling, scroll, scale, rotate, touch and zoom hooks, so a subclass overrides only the gestures it
 * reacts to. Each boolean hook returns false and each void hook has an empty body. No state is
 * kept between calls, so the order in which a caller invokes them makes no difference here.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ss.android.ugc.asve.gesture.detector.ZoomGestureDetector;
import com.ss.android.ugc.asve.gesture.detector.ZoomGestureState;

/**
 * Declared abstract, so it is only used through a subclass.
 */
public abstract class VideoRecordGestureAdapter implements GestureLayoutListener {
   public boolean onDoubleTap(MotionEvent motionEvent) {
      return false;
   }

   public boolean onDown(MotionEvent motionEvent) {
      return false;
   }

   public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f1) {
      return false;
   }

   public boolean onFlingDistance(float f) {
      return false;
   }

   public boolean onLongPress(MotionEvent motionEvent) {
      return false;
   }

   public boolean onPinch(float f) {
      return false;
   }

   public boolean onRotate(float f) {
      return false;
   }

   /**
    * Receives the detector itself, so an override reads the scale factor from it.
    */
   public boolean onScaleEvent(ScaleGestureDetector scaleGestureDetector) {
      return false;
   }

   public boolean onScaleEnd(ScaleGestureDetector arg1) {
      return false;
   }

   public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f1) {
      return false;
   }

   public boolean onSingleTapUp(MotionEvent motionEvent) {
      return false;
   }

   public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
      return false;
   }

   public boolean onTouchUp() {
      return false;
   }

   public boolean onTouchDown() {
      return false;
   }

   /**
    * Unlike the touch up and down hooks, cancel returns nothing and receives the event.
    */
   public void onTouchCancel(MotionEvent motionEvent) {
   }

   public boolean onZoomStart(ZoomGestureDetector detector) {
      return false;
   }

   public boolean onZoomMove(ZoomGestureDetector detector, float f, float f1) {
      return false;
   }

   /**
    * Takes a ZoomGestureState instead of the detector, unlike the other zoom hooks.
    */
   public boolean onZoomEnd(ZoomGestureState result) {
      return false;
   }

   public void onZoomFinished(ZoomGestureDetector detector) {
   }

   /**
    * These five pointer hooks are the only members marked as overrides, and the int array is
    * ignored.
    */
   @Override
   public void onPointerDown(MotionEvent motionEvent, int[] v) {
   }

   @Override
   public void onPointerUp(MotionEvent motionEvent, int[] v) {
   }

   @Override
   public void onPointerMove(MotionEvent motionEvent, int[] v) {
   }

   @Override
   public void onPointerCancel(MotionEvent eventTime, int[] v) {
   }

   @Override
   public void onPointerHover(MotionEvent motionEvent, int[] v) {
   }
}
