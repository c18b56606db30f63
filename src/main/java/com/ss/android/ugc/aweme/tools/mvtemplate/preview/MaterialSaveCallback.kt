/*
 * Receives the result of a mask request for a cropped material and dismisses the loading dialog in
 * both cases. On failure it shows an error toast and leaves the screen open. On success it reports
 * save_mv_material, returns the cropped item and the mask results to the caller through setResult,
 * and finishes. It reads the activity and the media item through the SaveMaterialCoroutine that
 * created it.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.Intent
import android.os.Parcelable
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mask.MaskResult
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog
import com.ss.android.ugc.aweme.tools.mvtemplate.net.MaskResultCallback
import java.util.ArrayList

class MaterialSaveCallback internal constructor(
    private val dialog: LoadingDialog?,
    private val path: String,
    private val owner: SaveMaterialCoroutine
) : MaskResultCallback {

    override fun onSaveFailure(
        list: ArrayList<MaskResult>,
        message: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(list, message),
                this,
                changeQuickRedirect,
                false,
                196327
            ).isSupported
        ) {
            return
        }
        dialog!!.dismiss()
        // A non-empty message from the service is shown as it is; an empty one falls back to a
        // fixed string resource.
        if (message.isNotEmpty()) {
            DmtToast.makeErrorToast(owner.activity, message).show()
            return
        }
        DmtToast.makeErrorToast(
            owner.activity,
            owner.activity.resources.getString(
                2131558522
            )
        ).show()
    }

    override fun onSaveSuccess(list: ArrayList<MaskResult>) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(list),
                this,
                changeQuickRedirect,
                false,
                196328
            ).isSupported
        ) {
            return
        }
        dialog!!.dismiss()
        ClipEventReporter.report(
            "save_mv_material",
            owner.activity.templateInfo,
            owner.activity.clickPosition,
            owner.activity.eventExtra
        )
        // The copy keeps every other field of the original item and only points cropPath at the
        // file written by the crop step.
        val mediaItem = owner.mediaItem.copy(
            cropPath = path
        )
        Intent().apply {
            this.putExtra("clip_click_pos", owner.activity.clickPosition)
            this.putExtra("clip_click_item", mediaItem as Parcelable)
            // The mask results travel with the item, so the receiver gets both in one Intent under
            // result code 10001.
            this.putParcelableArrayListExtra("clip_back_item_mask_result", list)
            owner.activity.setResult(10001, this)
            owner.activity.finish()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
