package com.ss.android.ugc.tools.listener

/** A listener told of an event that concerns one value. */
fun interface Listener<T> {
    fun onEvent(value: T)
}
