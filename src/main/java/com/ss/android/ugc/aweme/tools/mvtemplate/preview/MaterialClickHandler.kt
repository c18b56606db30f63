/*
 * Handles a tap on a material item: it reports the click, then opens the clip cut screen for a
 * result unless a navigation is already under way. The launch intent carries the activity's own
 * extras plus the tapped position and item, the template id, the editing parameters, the matching
 * mixed-media entry, and an algorithm result when one can be built. The activity's isNavigating
 * flag is shared with the other preview click handlers.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.Intent
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.vesdk.VEUtils
import java.io.Serializable

/**
 * 点击素材后进入片段裁剪页
 */
class MaterialClickHandler internal constructor(private val activity: MvVideoPreviewActivity) :
    Function2<MediaItem, Int, Unit> {
    override fun invoke(mediaItem: MediaItem, position: Int) {
        // The event is reported before the navigation guard, so taps that are ignored below are
        // still counted.
        MvPreviewEventReporter.reportClipEvent(
            "edit_mv_material",
            activity.effectSelection?.mvId,
            position,
            activity.avEtParameter
        )
        if (activity.isNavigating) {
            return
        }
        // Set before the launch so that a second quick tap cannot open another cut screen.
        activity.isNavigating = true
        activity.apply {
            val intent = Intent(this, MvCutClipActivity::class.java)
            intent.putExtras(this.intent)
            intent.putExtra(
                "clip_click_pos",
                position
            )
            intent.putExtra(
                "clip_click_item",
                mediaItem
            )
            intent.putExtra(
                "clip_item_mv_id",
                effectSelection?.mvId ?: ""
            )
            intent.putExtra(
                "av_et_parameter",
                avEtParameter as Serializable?
            )

            // Only the entry at the tapped position is sent. If the position is 3 and mixedList
            // holds 3 items, nothing is added.
            if ((mixedList?.size ?: 0) > position) {
                val list = ArrayList<MixedMediaItem>()
                list.add(mixedList!![position])
                intent.putParcelableArrayListExtra("key_mixed_list_data", list)
            }

            // The extra is added only when algorithms are enabled, selection params exist and
            // buildAlgorithmResult returns non-null.
            if (isAlgorithmEnabled) {
                selectionParams?.let {
                    val mvConfig = VEUtils.getMVAlgorithmConfigs(
                        mvConfigPath,
                        it.selectMediaList
                    )
                    MvAlgorithmUtils.buildAlgorithmResult(
                        mediaItem.path,
                        mvConfig,
                        position,
                        it
                    )?.let { result ->
                        intent.putExtra(
                            "clip_click_item_algorithm",
                            result
                        )
                    }
                }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivityForResult(intent, 20012)
        }
    }
}
