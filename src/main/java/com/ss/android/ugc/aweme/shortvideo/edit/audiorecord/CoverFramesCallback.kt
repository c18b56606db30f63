/*
 * Hands each loaded list of cover bitmaps straight to the adapter's setCovers, with nothing
 * filtered in between.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverAdapter
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvCoverListListener

internal class CoverFramesCallback(private val adapter: MvChooseCoverAdapter) : MvCoverListListener {
    override fun onCoversLoaded(covers: List<Bitmap>) {
        adapter.setCovers(covers)
    }
}
