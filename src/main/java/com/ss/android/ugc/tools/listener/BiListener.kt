package com.ss.android.ugc.tools.listener

/** A listener told of an event that concerns two values (such as the two stickers that swap places). */
fun interface BiListener<A, B> {
    fun onEvent(first: A, second: B)
}
