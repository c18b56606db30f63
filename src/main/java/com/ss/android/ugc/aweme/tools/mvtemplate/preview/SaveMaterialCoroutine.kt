/*
 * Saves an edited image material. It shows an indeterminate loading dialog, crops the image to a
 * file on the IO dispatcher, and then either hands the file to the mask service or returns it
 * directly. In the mask branch, MaterialSaveCallback does the dismissing, reporting and setResult,
 * reading activity and mediaItem through this object, which is why both are public. The direct
 * branch does those same steps itself.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.Intent
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog
import com.ss.android.ugc.cut_ui.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveMaterialCoroutine internal constructor(
    val activity: MvCutClipActivity,
    val mediaItem: MediaItem
) {

    suspend fun invokeSuspend() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 196332).isSupported) {
            return
        }
        val dialog = LoadingDialog.showLoading(
            activity,
            activity.resources.getString(
                2131558524
            )
        )
        dialog?.setIndeterminate(true)
        // cropBitmapToFile runs inside withContext(Dispatchers.IO). A null path closes the screen without
        // setting a result.
        val path =
            withContext(Dispatchers.IO) { cropBitmapToFile(mediaItem.path, mediaItem) }
        if (path == null) {
            dialog?.dismiss()
            activity.finish()
            return
        }
        // A mask is requested only when the activity needs algorithm data; the loading dialog then
        // stays up until the callback answers.
        if (activity.needAlgorithmData()) {
            activity.maskService.requestMask(
                path,
                activity.algorithmData!!,
                MaterialSaveCallback(
                    dialog,
                    path,
                    this
                )
            )
        } else {
            dialog!!.dismiss()
            ClipEventReporter.report(
                "save_mv_material",
                activity.templateInfo,
                activity.clickPosition,
                activity.eventExtra
            )
            // As in MaterialSaveCallback, only cropPath changes in the copied item.
            val videoCutMediaItem = mediaItem.copy(
                cropPath = path
            )
            Intent().apply {
                putExtra(
                    "clip_click_pos",
                    activity.clickPosition
                )
                putExtra(
                    "clip_click_item",
                    videoCutMediaItem as Parcelable
                )
            }.let {
                // Uses the same result code 10001 and extras keys as the other save paths, without
                // mask results.
                activity.setResult(10001, it)
                activity.finish()
            }
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
