/*
 * Turns MV resource beans into media clips whose length is seqOut minus seqIn. For example, seqIn
 * 1000 and seqOut 3500 give a clip of 2500. A null list gives an empty list.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.ss.android.ttve.model.MVResourceBean
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.MediaClip

object MvClipConverter {
    @JvmStatic
    fun convert(list: List<MVResourceBean>?): ArrayList<MediaClip> {
        val mediaClipList = ArrayList<MediaClip>()
        list?.let {
            for (vs in it) {
                mediaClipList.add(MediaClip((vs.seqOut - vs.seqIn).toLong()))
            }
        }
        return mediaClipList
    }
}
