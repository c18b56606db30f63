/*
 * The concrete gesture event, tagged only by its type.
 */
package com.bytedance.creativex.recorder.gesture

class TypedGestureEvent(type: GestureEventType) : GestureEvent(type)
