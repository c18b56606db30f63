// Stand-in for the com.bytedance gesture view library: its rotate detector (the gesture library's).
package com.bytedance.gesture.view.core.detector;

public class RotateGestureDetector extends com.bytedance.gesture.lib.multi.detector.RotateGestureDetector {
}
