/*
 * Process-wide store for passing MV objects between screens. Most references are held weakly, so
 * this object never keeps them alive, and each getter may return null once the target has been
 * collected; selectedList and selectedIndex are held strongly. The nullable setters ignore null
 * and keep the previous reference, while setModel and setItemList always replace it. Most
 * accessors consult quickRedirect first and use its result when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.cache

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.cutsamemv.model.ListenableLoader
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadResultEvent
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import java.lang.ref.WeakReference

object CutSameMvCache {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * Written by setItemList; it is public, so callers can also assign it directly.
     */
    @JvmField
    var shortVideoListRef: WeakReference<ArrayList<MvItem>>? = null

    /** The list the detail page pages through (from its launching intent). */
    @JvmField
    var selectedList: List<MvItem> = emptyList()

    /**
     * This object has no setter for it; callers assign it directly, and getLiveData reads it.
     */
    @JvmField
    var liveDataRef: WeakReference<MutableLiveData<LoadResultEvent>>? = null
    
    private var modelRef: WeakReference<ListenableLoader>? = null
    private var itemRef: WeakReference<MvItem>? = null
    private var shortVideoRef: WeakReference<ShortVideoContext>? = null
    /**
     * Stays -1 until setSelectedIndex is called.
     */
    private var selectedIndex = -1

    
    @JvmStatic
    fun setSelectedIndex(value: Int) {
        selectedIndex = value
    }

    @JvmStatic
    fun getSelectedIndex() = selectedIndex
    
    fun setShortVideo(value: ShortVideoContext?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, quickRedirect, false, 193961).isSupported) {
            return
        }
        
        // Passing null leaves the earlier reference in place instead of clearing it.
        if (value != null) {
            shortVideoRef = WeakReference(value)
        }
    }

    fun getShortVideo(): ShortVideoContext? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 193962)
        // Returns null if nothing was ever set or if the context has been garbage collected.
        return if (result.isSupported) result.result as ShortVideoContext? else shortVideoRef?.get()
    }

    fun setModel(model: ListenableLoader) {
        if (PatchProxy.proxy(arrayOf<Any?>(model), this, quickRedirect, false, 193960).isSupported) {
            return
        }
        
        // Each call replaces the reference, even when the model is the same object.
        modelRef = WeakReference(model)
    }

    @Suppress("UNCHECKED_CAST")
    fun getLiveData(): MutableLiveData<LoadResultEvent>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 193963)
        return if (result.isSupported) result.result as MutableLiveData<LoadResultEvent>? else liveDataRef?.get()
    }

    fun setItem(value: MvItem?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, quickRedirect, false, 193966).isSupported) {
            return
        }
        
        // As with setShortVideo, a null value keeps the previously stored item.
        if (value != null) {
            itemRef = WeakReference(value)
        }
    }

    fun setItemList(list: ArrayList<MvItem>) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, quickRedirect, false, 193965).isSupported) {
            return
        }
        
        shortVideoListRef = WeakReference(list)
    }

    fun getModel(): ListenableLoader? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 193968)
        // Null when no model was set or the weakly held model has been collected.
        return if (result.isSupported) result.result as ListenableLoader? else modelRef?.get()
    }

    fun getItem(): MvItem? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 193967)
        return if (result.isSupported) result.result as MvItem? else itemRef?.get()
    }
}
