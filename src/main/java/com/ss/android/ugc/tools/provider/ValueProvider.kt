package com.ss.android.ugc.tools.provider

/** Hands out a value on each call (the story page's empty JSON extras). */
interface ValueProvider {
    fun provide(): Any
}
