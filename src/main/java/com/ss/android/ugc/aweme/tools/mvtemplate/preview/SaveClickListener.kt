/*
 * Handles the save button, taking at most one click per 800 ms through AbstractClickListener. With
 * no material change it reports save_mv_material and finishes without a result. When something
 * changed, the clip edits are applied first. Videos are then returned at once with result code
 * 10001, while any other type goes through saveMaterial.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.AbstractClickListener

class SaveClickListener internal constructor(
    private val activity: MvCutClipActivity,
    interval: Long
) : AbstractClickListener(800L) {

    override fun doClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 196338).isSupported) {
            return
        }
        if (activity.isMaterialChanged()) {
            val mediaItem = activity.curMediaItem
            val videoCutMediaItem = activity.applyClipChanges(mediaItem)
            // Only the type string equal to video skips saveMaterial; photos and any other type go
            // through it.
            if (mediaItem.type != "video") {
                activity.saveMaterial(videoCutMediaItem)
            } else {
                ClipEventReporter.report(
                    "save_mv_material",
                    activity.templateInfo,
                    activity.clickPosition,
                    activity.eventExtra
                )
                // The video result carries the position and the clipped item but no mask results,
                // unlike the result built by MaterialSaveCallback.
                Intent().apply {
                    this.putExtra(
                        "clip_click_pos",
                        activity.clickPosition
                    )
                    this.putExtra(
                        "clip_click_item",
                        videoCutMediaItem as Parcelable
                    )
                }.let {
                    activity.setResult(10001, it)
                    activity.finish()
                }
            }
        } else {
            ClipEventReporter.report(
                "save_mv_material",
                activity.templateInfo,
                activity.clickPosition,
                activity.eventExtra
            )
            // Finishing without setResult leaves the caller with the platform's default cancelled
            // result.
            activity.finish()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
