// Stand-in for the com.bytedance gesture view library: its move detector (the gesture library's).
package com.bytedance.gesture.view.core.detector;

public class MoveGestureDetector extends com.bytedance.gesture.lib.multi.detector.MoveGestureDetector {
}
