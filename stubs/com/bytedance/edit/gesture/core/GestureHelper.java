// Stand-in for the com.bytedance edit gesture library: the helper a sticker gesture handler keeps
// for reading touches. The callers here only hold it, so it has no members of its own; the
// gesture reading is com.bytedance.gesture.lib.multi.GestureEngine.
package com.bytedance.edit.gesture.core;

public class GestureHelper {
}
