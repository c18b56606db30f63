package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.MediaClip
import java.io.File

/**
 * The mixed picker's chosen footage over its [VideoImageMixedModel], written from what
 * [ThrottledShowClickListener] asks of it. A kind of footage is refused when the model has no
 * chooser page for it (neither its own page nor the mixed one): our guess at the rule.
 */
class MixedMediaPresenter(val model: VideoImageMixedModel) {
    /** Whether the panel submits the chosen footage (else it only tells its state). */
    var isSubmitMode = false

    val footageCount: Int get() = model.footageCount
    val footageList: List<String> get() = model.pathList
    val viewStateListener get() = model.viewStateListener

    fun currentPosition(): Int = model.selectedPosition

    fun isFootageNumInvalid(): Boolean = footageList.size != footageCount

    fun hasVideoFootage(): Boolean =
        model.videoFragment == null && model.mixFragment == null && footageList.any { !MediaLoader.isImage(it) }

    fun hasImageFootage(): Boolean =
        model.imageFragment == null && model.mixFragment == null && footageList.any { MediaLoader.isImage(it) }

    fun isFootageListValid(list: List<String>): Boolean = list.isNotEmpty() && list.all { File(it).isFile }

    /** The loaded clips replace the model's and the panel is told it closed. */
    fun onFootageLoaded(clips: List<MediaClip>) {
        model.clipList = ArrayList(clips)
        model.hasChanged = true
        viewStateListener?.onViewStateChanged(false, currentPosition())
    }
}
