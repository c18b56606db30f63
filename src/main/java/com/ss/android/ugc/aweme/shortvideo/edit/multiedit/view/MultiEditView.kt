/*
 * Declares what callers can do with a multi-clip editor. They can set, add and remove VideoSegment
 * clips, play or pause them, and show loading. They can also read and set time, trim and progress
 * ranges, manage selection, and run entry animations inside a FragmentActivity. Range methods
 * exchange androidx Pair values holding two Floats. The animate methods take a nullable
 * AnimatorListenerAdapter for callers that want the end event.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.view

import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2 as VideoSegment
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditView as VideoEditor
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.callback.MultiEditCallback

/**
 * 多段编辑模块对外接口定义
 */
interface MultiEditView {
    fun setOperationClickListener(onClickListener: View.OnClickListener)

    fun setEditable(editable: Boolean)

    fun setEditCallback(callback: MultiEditCallback)

    fun setClips(segmentList: List<VideoSegment>)

    fun addClip(segment: VideoSegment)

    fun removeClip(segment: VideoSegment)

    fun playVideo()

    fun pauseVideo()

    fun showLoading()

    fun hideLoading()

    fun reset()

    fun initMultiEditData(
        owner: FragmentActivity,
        cutMultiVideoViewModel: CutMultiVideoViewModel,
        choosenMusic: List<MediaModel>,
        inDraft: Boolean
    )
    /**
     * Both init methods take the activity and a CutMultiVideoViewModel. initViews adds a
     * VideoEditViewModel and the clip list, while initMultiEditData adds the chosen music and a
     * draft flag.
     */
    fun initViews(
        owner: FragmentActivity,
        editViewModel: VideoEditViewModel,
        cutMultiVideoViewModel: CutMultiVideoViewModel,
        segments: List<VideoSegment>
    )

    fun canPlay(): Boolean

    fun getVideoEditor(): VideoEditor

    fun getTimeRange(): Pair<Float, Float>

    /**
     * Takes the video's pixel size as two Ints, unlike the float-pair range setters below.
     */
    fun setTrimRange(videoWidth: Int, videoHeight: Int)

    fun setTimeRange(range: Pair<Float, Float>)

    fun setProgressRange(range: Pair<Float, Float>)

    fun setScrollEnabled(enable: Boolean)

    fun isEditing(): Boolean
    fun clearSelection()
    fun updateSelection(back: Boolean, startOfStep: Int)
    fun animateIn(
        activity: FragmentActivity,
        pendingIndex: Int,
        adapter: AnimatorListenerAdapter?
    )

    /**
     * Takes the same inputs as animateIn plus two Boolean flags, and the adapter stays nullable
     * here too.
     */
    fun animateInWithOptions(activity: FragmentActivity, pendingIndex: Int, isFromMultiEdit: Boolean, isNeedLoadSticker: Boolean, adapter: AnimatorListenerAdapter?)

    fun showOverlay(owner: FragmentActivity, draftRootView: View, playerOnly: Boolean)
    fun refreshUi()

    fun setPlaying(play: Boolean)

    /** Lets the clips scroll and be edited, or not (once the panel's toggle animation ends). */
    fun setEditStatus(scrollEnabled: Boolean, editable: Boolean)

    /** Plays or pauses the video as the page's play state says; answers whether it plays. */
    fun syncPlayState(): Boolean

    /** A clip's speed changed (MultiEditListener): the timeline shows the new lengths. */
    fun onSpeedUpdated()

    /** The span of the clip that plays, in ms. */
    fun setPlayBoundary(start: Int, end: Int)
}
