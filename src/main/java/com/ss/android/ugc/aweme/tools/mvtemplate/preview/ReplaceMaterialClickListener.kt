/*
 * Handles the change-material button, taking at most one click per 1000 ms through
 * AbstractClickListener. It reports replace_mv_material and then opens MvChoosePhotoActivity for a
 * result with request code 1000. The picker is limited to exactly one item and gets a hint text,
 * plus algorithm data when needed.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.aweme.utils.AbstractClickListener

class ReplaceMaterialClickListener internal constructor(
    private val activity: MvCutClipActivity,
    interval: Long
) : AbstractClickListener(1000L) {

    override fun doClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 196336).isSupported) {
            return
        }
        ClipEventReporter.report(
            "replace_mv_material",
            activity.templateInfo,
            activity.clickPosition,
            activity.eventExtra
        )
        // Opens the picker for exactly one replacement photo or video
        if (!PatchProxy.proxy(arrayOf<Any?>(), activity, MvCutClipActivity.changeQuickRedirect, false, 196360).isSupported) {
            Intent(
                activity,
                MvChoosePhotoActivity::class.java
            ).apply {
                // Copies all extras from the activity's own launch Intent first; the keys put
                // after this replace any copied values with the same name.
                this.putExtras(activity.intent)
                this.putExtra("key_photo_select_min_count", 1)
                this.putExtra("key_photo_select_max_count", 1)
                this.putExtra("key_video_select_min_count", 1)
                this.putExtra("key_video_select_max_count", 1)
                this.putExtra("key_mv_hint_text", activity.getString(2131565750))
                // Algorithm data is only passed on when the activity says it is needed; otherwise
                // the key is absent from the Intent.
                if (activity.needAlgorithmData()) {
                    this.putExtra("key_algorithm_data", activity.algorithmData as Parcelable?)
                }
                activity.startActivityForResult(this, 1000)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
