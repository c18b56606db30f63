package com.ss.android.ugc.aweme.greenscreen

/**
 * Keeps the picture chosen for the green screen tab (the name is this project's guess: its
 * callers only call setPicturePath). The tab scene applies the background from it.
 */
class GreenScreenController {
    var picturePath: String? = null
        private set

    fun setPicturePath(path: String?) {
        picturePath = path
    }
}
