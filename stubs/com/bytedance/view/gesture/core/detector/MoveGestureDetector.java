// Stand-in for the com.bytedance view gesture library: its move detector (the gesture library's).
package com.bytedance.view.gesture.core.detector;

public class MoveGestureDetector extends com.bytedance.gesture.lib.multi.detector.MoveGestureDetector {
}
