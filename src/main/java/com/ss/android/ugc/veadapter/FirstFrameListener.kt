package com.ss.android.ugc.veadapter

/** Told when the template player's editor has drawn its first frame. */
interface FirstFrameListener {
    fun onRendered()
}
