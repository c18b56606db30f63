/*
 * A single no-argument hook; the unzip helper calls it after an IOException.
 */
package com.ss.android.ugc.aweme.tools.beauty.manager.callback

interface BeautyCallback {
    fun onComplete()
}
