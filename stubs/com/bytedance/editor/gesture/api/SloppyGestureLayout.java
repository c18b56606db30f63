// Stand-in for the com.bytedance editor gesture library: the frame the editor's gestures are read
// on, which may be laid out larger than the screen; its sloppy extra is the margin (px) past the
// screen that it is laid out over.
package com.bytedance.editor.gesture.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SloppyGestureLayout extends FrameLayout {
    public SloppyGestureLayout(Context context) {
        super(context);
    }

    public SloppyGestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int sloppyExtra;

    public void setSloppyExtra(int extra) {
        sloppyExtra = extra;
    }
}
