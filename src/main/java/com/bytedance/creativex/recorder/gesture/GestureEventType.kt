/*
 * Kinds of gesture event; only the end of scaling exists.
 */
package com.bytedance.creativex.recorder.gesture

enum class GestureEventType {
    SCALE_END
}
