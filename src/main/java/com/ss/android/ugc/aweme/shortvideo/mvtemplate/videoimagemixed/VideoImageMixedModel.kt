/*
 * Mutable state holder for the mixed video and image selector. It has no logic of its own and
 * holds the listeners, the selected position, the three media-choosing fragments, and the chosen
 * paths and clips. Other classes read and write these fields directly.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.AVMediaChooseBaseFragment
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.MediaClip
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.listener.SelectionListener
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.listener.ViewStateListener

class VideoImageMixedModel {
    var selectionListener: SelectionListener? = null
    var viewStateListener: ViewStateListener? = null
    /**
     * RecyclerView.NO_POSITION marks that no item is selected yet.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    var hasPendingChange = false
    var videoFragment: AVMediaChooseBaseFragment? = null
    var imageFragment: AVMediaChooseBaseFragment? = null
    var mixFragment: AVMediaChooseBaseFragment? = null
    var mediaPath: String? = null
    var firstIndex = 0
    var footageCount = 0
    var lastIndex = 0
    var pathList: List<String> = ArrayList()
        set(pathList) {
            field = pathList
        }
    var clipList: ArrayList<MediaClip> = ArrayList()
    var hasChanged = false
}
