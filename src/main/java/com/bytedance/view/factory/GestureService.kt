package com.bytedance.view.factory

import android.view.View

/**
 * A view that reads the touches over an editor and hands each gesture to the listeners
 * registered with it, highest priority first, until one consumes it.
 */
interface GestureService {
    fun register(event: GestureEvent)

    fun addGestureListener(event: GestureEvent) = register(event)

    fun enableGesture()

    fun disableGesture()

    fun getView(): View

    fun getGestureView(): View = getView()
}

/**
 * A listener registered with a [GestureService], with its priority (a higher one is asked
 * first) and an optional tag.
 */
open class GestureEvent(
    val priority: Int,
    val tag: Any?,
    val listener: com.bytedance.gesture.view.factory.GestureHandler.GestureListener
)
