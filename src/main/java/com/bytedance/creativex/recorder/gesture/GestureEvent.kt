/*
 * Base type for gesture events, each carrying a GestureEventType tag.
 */
package com.bytedance.creativex.recorder.gesture

sealed class GestureEvent(val type: GestureEventType)
