/*
 * Callback that receives the path of a chosen media item.
 */
package com.ss.android.ugc.aweme.greenscreen.mediachoose

interface MediaSelectListener {
    fun onSelect(path: String)
}
