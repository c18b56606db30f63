/*
 * Holds the application, Gson instance, logger, toast and sticker config that the sticker editor
 * reads through static getters. init must run before any getter, because each backing field is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException. Each getter defers
 * to PatchProxy when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.editSticker

import android.app.Application
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object StickerEnvironment {

    private lateinit var gson: Gson

    private lateinit var application: Application

    private lateinit var log: EditStickerLogger

    private lateinit var toast: StickerToast

    private lateinit var stickerConfig: EditStickerConfig

    /**
     * Only init sets this to true, and nothing in this object clears it. Because it is public,
     * callers can check it before using the getters.
     */
    var initialized = false


    /**
     * Sets what the sticker editor works with; called once as the editor starts.
     */
    @JvmStatic
    fun init(application: Application, gson: Gson, log: EditStickerLogger, toast: StickerToast, stickerConfig: EditStickerConfig) {
        // Unlike EditStickerManager.init, there is no guard here. A later call replaces all five
        // values, and the getters then return the newest ones.
        this.application = application
        this.gson = gson
        this.log = log
        this.toast = toast
        this.stickerConfig = stickerConfig
        // The flag flips only after every field is assigned, so once it is true every getter has a
        // value to return.
        initialized = true
    }

    @JvmStatic
    fun getApplication(): Application {
        val proxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 90938);
        if(proxyResult.isSupported) {
            return proxyResult.result as Application;
        }
        return application
    }

    @JvmStatic
    fun getGson(): Gson {
        val proxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 90941);
        if(proxyResult.isSupported) {
            return proxyResult.result as Gson;
        }
        return gson
    }

    @JvmStatic
    fun getStickerConfig(): EditStickerConfig {
        val proxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 90946);
        if(proxyResult.isSupported) {
            return proxyResult.result as EditStickerConfig;
        }
        return this.stickerConfig
    }

    @JvmStatic
    fun getLog(): EditStickerLogger {
        val proxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 90945);
        if(proxyResult.isSupported) {
            return proxyResult.result as EditStickerLogger;
        }
        return this.log
    }

    @JvmStatic
    fun getToast(): StickerToast {
        val proxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 90943);
        if(proxyResult.isSupported) {
            return proxyResult.result as StickerToast;
        }
        return toast
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
