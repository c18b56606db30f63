/*
 * Declares the callback a template session reports through: loaded and updated media item lists
 * with their selected compress results, Float progress, and errors as a code with an optional
 * reason.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.MediaItem

interface ITemplateCallback : IInterface {
    fun onItemsLoaded(loaded: ArrayList<MediaItem>?, selected: ArrayList<CompressResultMeta>?)
    fun onItemsUpdated(loaded: ArrayList<MediaItem>?, selected: ArrayList<CompressResultMeta>?)
    fun onProgress(progress: Float)
    fun onError(code: Int, reason: String?)

    /**
     * Because it is a Binder, a subclass instance can be passed across processes and returns
     * itself as its binder.
     */
    abstract class ITemplateCallbackStub : Binder(), ITemplateCallback {
        override fun asBinder(): IBinder {
            return this
        }

        companion object
    }
}
