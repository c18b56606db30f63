/*
 * Callable that fetches a music list from the app's music service on whatever thread runs it. When
 * keyword is non-empty it searches by keyword; otherwise it gets the plain list for type and
 * source. Exceptions are logged and turned into a null result, so callers must treat null as
 * failure.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices
import java.util.concurrent.Callable

class MusicListFetcher internal constructor(private val keyword: String?,
                                            private val type: Int,
                                            private val source: String?,
                                            private val extra: String?) : Callable<Any> {

    override fun call(): Any? {
        return fetchMusicList()
    }

    private fun fetchMusicList(): List<*>? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 173366)
        if (result.isSupported) {
            // A Robust patch that handles the call supplies the returned list itself.
            return result.result as List<*>?
        }
        try {
            // A null or empty keyword both fall to getMusicList. For example, keyword "" gives
            // isEmpty() true, and null gives null, so neither equals false.
            return if (keyword?.isEmpty() == false) {
                AppServices.getInstance()
                        .getMusicService()
                        .searchMusicList(type, source, keyword, extra)
            }
            else {
                AppServices.getInstance()
                        .getMusicService()
                        .getMusicList(type, source)
            }
        }
        catch (e: Exception) {
            StickPointLogger.logException(false, e)
            return null
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
