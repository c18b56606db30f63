// Stand-in for the com.bytedance view gesture library: its rotate detector (the gesture library's).
package com.bytedance.view.gesture.core.detector;

public class RotateGestureDetector extends com.bytedance.gesture.lib.multi.detector.RotateGestureDetector {
}
