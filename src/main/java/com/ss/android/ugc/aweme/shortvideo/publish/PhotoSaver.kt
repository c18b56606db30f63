/*
 * Saves a draft's image stickers to the gallery one at a time on a background thread, with text
 * drawn onto each before it is stored. saveEndPhotoSticker builds the PhotoData list and starts a
 * SaveTask, which calls processNext. processNext hands the current item to TextWriter, whose
 * bitmap goes to BitmapSaveCallback, which writes a PNG and reports the outcome to
 * ProcessNextCallback. The shared counter and results list travel through that chain, and when the
 * counter reaches the list size, dispatchResults shows a toast and hands the results to the
 * ResultProcessor.
 */
package com.ss.android.ugc.aweme.shortvideo.publish

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.photo.PhotoPathHelper
import com.ss.android.ugc.aweme.photo.gallery.GalleryHelper
import com.ss.android.ugc.aweme.shortvideo.sticker.SaveToastHelper
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker
import bolts.Task
import com.ss.android.ugc.tools.utils.BitmapDecoder
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

class PhotoSaver(val context: Context,
                  private val resultProcessor: ResultProcessor) {

    class PhotoData(
            val srcPath: String,
            val displayName: String?,
            val toastText: String
    )

    /**
     * Built once, on first use.
     */
    private val photoHelperLazy = lazy {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178255)
        if (result.isSupported) result.result as PhotoPathHelper else PhotoPathHelper(context)
    }
    private val textWriter = TextWriter(context)
    /**
     * Formatted once from a string resource with the user's unique or short id, so a later account
     * change does not alter it.
     */
    private val toastTextLazy = lazy {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178254)
        if (result.isSupported) result.result as String else context.resources.getString(2131562553, getAwemeIdOrSecret())
    }
    /**
     * Parent directory of the save location, set by saveEndPhotoSticker and shown in the success
     * toast; null until a save starts.
     */
    var savedPath: String? = null
    /**
     * Read on the background thread that runs processNext; once true, processing stops before the
     * next item and no results are dispatched.
     */
    @Volatile
    private var cancelled = false

    fun processNext(list: List<PhotoData>, counter: AtomicInteger, results: ArrayList<PhotoData>) {
        if (PatchProxy.proxy(arrayOf<Any>(list, counter, results), this, changeQuickRedirect, false, 178259).isSupported) {
            return
        }
        if (cancelled) return
        // processNext never advances the counter itself; ProcessNextCallback receives the counter,
        // list and results. With two items, index 0 and 1 are processed and index 2 dispatches.
        val index = counter.get()
        if (index >= list.size) {
            dispatchResults(results)
            return
        }
        val data = list[index]
        val callback = ProcessNextCallback(this, results, data, counter, list)
        addText(data, callback)
    }

    private fun addText(data: PhotoData, callback: (Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(data, callback), this, changeQuickRedirect, false, 178263).isSupported) {
            return
        }
        // Uses the shared toastText rather than data.toastText; BitmapSaveCallback is given to
        // TextWriter as the receiver of the bitmap.
        textWriter.writeText(data.srcPath,
                data.displayName,
                toastText,
                BitmapSaveCallback(callback, data))
    }

    // Prefers the user's unique id and falls back to the short id when it is empty.
    private fun getAwemeIdOrSecret(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178266)
        if (result.isSupported) {
            return result.result as String
        } else {
            // With no current user, a fixed placeholder string is used instead of an id.
            val user = AppContextHolder.accountUserService.getCurrentUser() ?: return "illegal usr state"
            val uid = user.uniqueId
            return if (!TextUtils.isEmpty(uid)) {
                uid
            } else {
                user.shortId
            }
        }
    }

    /**
     * Saves the draft's photo stickers (its image stickers) to the gallery with the user's id
     * written on them, one after another in the background. A draft with none saves nothing.
     */
    fun saveEndPhotoSticker(draft: Draft) {
        val stickers = draft.mediaInfo?.infoStickerModel?.stickers ?: return
        val list = ArrayList<PhotoData>()
        for (sticker in stickers) {
            if (sticker.type == InfoSticker.TYPE_IMAGE && !sticker.path.isNullOrEmpty()) {
                list.add(PhotoData(sticker.path, sticker.text, toastText))
            }
        }
        // When no sticker qualifies, nothing starts, savedPath is unchanged and the
        // ResultProcessor is not called.
        if (list.isEmpty()) return
        // getSavePath(".") is used only to find the directory that saved files go into.
        savedPath = File(photoHelper().getSavePath(".")).parent
        Task.callInBackground(SaveTask(this, list, AtomicInteger(0), ArrayList()))
    }

    fun dispatchResults(list: List<PhotoData>) {
        if (PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 178264).isSupported) {
            return
        }
        // The toast appears only when at least one photo was collected, but the ResultProcessor is
        // called even with an empty list.
        if (list.isNotEmpty()) {
            showSavedToast()
        }
        resultProcessor.onResult(list)
    }

    private fun showSavedToast() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178265).isSupported) {
            return
        }
        SaveToastHelper.showSaveSuccToast(savedPath)
    }

    private val toastText: String
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178261)
            return if (result.isSupported) result.result as String else toastTextLazy.value
        }

    fun photoHelper(): PhotoPathHelper {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178260)
        return if (result.isSupported) result.result as PhotoPathHelper else photoHelperLazy.value
    }

    inner class BitmapSaveCallback(
            private val callback: (Boolean) -> Unit,
            private val photoData: PhotoData
    ) : (Bitmap?) -> Unit {

        override fun invoke(bmp: Bitmap?) {
            if (PatchProxy.proxy(arrayOf<Any?>(bmp), this, changeQuickRedirect, false, 178257).isSupported) {
                return
            }
            // A null bitmap counts as a failure and nothing is written.
            if (bmp == null) {
                callback(false)
                return
            }

            val src = File(photoData.srcPath)
            // For example, /a/stickers/s1.png is saved as stickers_s1.png, so same-named files
            // from differently named folders do not collide.
            val dstName = "${src.parentFile.name}_${src.name}"
            val dst = File(photoHelper().getSavePath(dstName))
            val result = BitmapDecoder.saveBitmap(bmp, dst, 100, CompressFormat.PNG)
            // The bitmap is recycled whether or not the save worked, so it must not be used after
            // this.
            BitmapDecoder.recycle(bmp)

            // Only a successful save is added to the gallery; the callback receives the save
            // result either way.
            if (result)
                GalleryHelper.addToGallery(context, dst.path)
            callback(result)
        }

    }

    /**
     * Run through Task.callInBackground, so the first processNext call runs off the caller's
     * thread.
     */
    class SaveTask(
            private val photoSaver: PhotoSaver,
            private val list: ArrayList<PhotoData>,
            private val counter: AtomicInteger,
            private val results: ArrayList<PhotoData>
    ) : Callable<Unit> {

        override fun call() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178256).isSupported) {
                return
            }
            photoSaver.processNext(list, counter, results)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
