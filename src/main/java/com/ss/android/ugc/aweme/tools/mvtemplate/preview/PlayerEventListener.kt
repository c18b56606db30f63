/*
 * Reacts to template player callbacks for the clip screen. prepare and seekToTime push progress
 * into the activity, while seekTo receives a player state code. Code 1005 marks the activity as
 * playing, 1003 launches a coroutine on the activity that sets up the editing controls, and any
 * other code marks it as not playing. The setup runs only once, guarded by isPrepared, and lays
 * out the change-material button, the time selector and the bottom title differently for photos
 * and videos. For videos the time selector gets a TimeSelectCallback for drags and a
 * TimeViewLayoutListener for its starting scroll position.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.graphics.Point
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.RtlUtils
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.core.ITemplatePlayer
import com.ss.android.ugc.cut_ui.core.listener.PlayerListenerAdapter
import com.ss.android.ugc.util.DisplayUtils
import kotlinx.coroutines.launch

class PlayerEventListener internal constructor(
    private val activity: MvCutClipActivity,
    private val mediaItem: MediaItem,
    private val point: Point
) : PlayerListenerAdapter() {

    override fun prepare() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 196343).isSupported) {
            return
        }
        // At prepare the video's duration is used as the position, or 0 when videoInfo is null,
        // against the media item's duration.
        activity.updatePlayProgress(
            activity.videoInfo
                ?.duration
                ?: 0L,
            mediaItem.duration
        )
    }

    override fun seekTo(
        player: ITemplatePlayer,
        state: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(player, state),
                this,
                changeQuickRedirect,
                false,
                196342
            ).isSupported
        ) {
            return
        }
        when (state) {
            // State 1003 does not touch isPlaying, so the flag keeps whatever the previous state
            // set.
            1003 -> activity.launch {
                // First prepared frame: set up the editing controls once
                if (!PatchProxy.proxy(
                        arrayOf<Any?>(),
                        activity,
                        MvCutClipActivity.changeQuickRedirect,
                        false,
                        196391
                    ).isSupported && !activity.isPrepared
                ) {
                    // Set before the rest of the setup so any later 1003 callback skips the whole
                    // block.
                    activity.isPrepared = true
                    val curMediaItem = activity.curMediaItem
                    // Moves playback to the item's source start so the preview begins at the
                    // selected clip rather than at zero.
                    activity.seekTo(curMediaItem.sourceStartTime.toInt())
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(curMediaItem),
                            activity,
                            MvCutClipActivity.changeQuickRedirect,
                            false,
                            196370
                        ).isSupported
                    ) {
                        activity.tvChangeMaterial.visibility = View.VISIBLE
                        // A photo has no time range to clip, so the time controls are hidden and
                        // the button is centred by constraining both sides to the parent with no
                        // side margins.
                        if (curMediaItem.type == "photo") {
                            activity.layoutTimeClip.visibility = View.GONE
                            val mvChangeParams = activity.tvChangeMaterial.layoutParams as ConstraintLayout.LayoutParams
                            mvChangeParams.apply {
                                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                rightMargin = 0
                                leftMargin = 0
                                bottomMargin = DisplayUtils.dp2px(40.0f)
                            }
                            activity.tvChangeMaterial.layoutParams = mvChangeParams
                            // INVISIBLE rather than GONE keeps the split view's space in the
                            // layout.
                            activity.vClipOperationSplit.visibility = View.INVISIBLE
                        } else {
                            activity.layoutTimeClip.visibility = View.VISIBLE
                            val mvChangeParams = activity.tvChangeMaterial.layoutParams as ConstraintLayout.LayoutParams
                            mvChangeParams.apply {
                                // UNSET drops the left constraint so the button pins to the
                                // end edge. The 16dp margin goes on the left side in RTL and on
                                // the right side otherwise.
                                leftToLeft = ConstraintLayout.LayoutParams.UNSET
                                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                if (RtlUtils.isRtl(activity)) {
                                    leftMargin = DisplayUtils.dp2px(16.0f)
                                } else {
                                    rightMargin = DisplayUtils.dp2px(16.0f)
                                }
                                bottomMargin = DisplayUtils.dp2px(144.0f)
                            }
                            activity.tvChangeMaterial.layoutParams = mvChangeParams
                            // When videoInfo is null the button is still moved, but the time
                            // selector is neither bound nor scrolled.
                            activity.videoInfo?.let { videoInfo ->
                                activity.timeSelectView.bind(
                                    curMediaItem,
                                    Point(videoInfo.width, videoInfo.height),
                                    videoInfo.duration,
                                    TimeSelectCallback(activity, curMediaItem, videoInfo)
                                )
                                // The starting scroll needs the selector's measured width, so it
                                // is done from a layout listener rather than right after bind.
                                activity.timeSelectView.viewTreeObserver.addOnGlobalLayoutListener(
                                    TimeViewLayoutListener(
                                        activity,
                                        videoInfo,
                                        curMediaItem
                                    )
                                )
                            }
                        }
                    }
                    // Runs for both photos and videos, after the controls above have been placed.
                    activity.updatePlayerLayout(curMediaItem, activity.previewSize)
                    val type = curMediaItem.type
                    if (!PatchProxy.proxy(arrayOf<Any?>(type), activity, MvCutClipActivity.changeQuickRedirect, false, 196358).isSupported) {
                        // Only the type string equal to photo gets the first title; any other
                        // type, video included, gets the second.
                        activity.tvBottomTitle.setText(if (type == "photo") 2131561383 else 2131561384)
                    }
                }
            }
            1005 -> activity.isPlaying = true
            else -> activity.isPlaying = false
        }
    }

    override fun seekToTime(
        player: ITemplatePlayer,
        position: Long
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(player, position), this, changeQuickRedirect, false, 196344).isSupported) {
            return
        }
        // Each position update is passed straight through, with the media item's duration as the
        // total.
        activity.updatePlayProgress(position, mediaItem.duration)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
