/*
 * Wraps a value with one of three type codes. The constructor is private, so instances come from
 * success or failure, or from a PatchProxy redirect that supplies a finished result.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit.intercept

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InterceptResult<T> private constructor(private val type: Int, val value: T) {
    fun isContinue() = type == CONTINUE
    fun isBlocked() = type == BLOCKED
    fun isRedirected() = type == REDIRECTED

    companion object Factory {
        var patchRedirect: ChangeQuickRedirect? = null
        var factoryPatchRedirect: ChangeQuickRedirect? = null

        fun <T> success(o: T): InterceptResult<T> {
            // A handled proxy call's result is cast unchecked to InterceptResult<T> and returned
            // as is.
            val result = PatchProxy.proxy(arrayOf<Any?>(o), this, factoryPatchRedirect, false, 173965)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as InterceptResult<T>
            }
            // A success is tagged REDIRECTED, so isRedirected() is true and isContinue() is false
            // for it.
            return InterceptResult(REDIRECTED, o)
        }

        fun <T> failure(o: T): InterceptResult<T> {
            val result = PatchProxy.proxy(arrayOf<Any?>(o), this, factoryPatchRedirect, false, 173966)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as InterceptResult<T>
            }
            // A failure still keeps its value, readable after isBlocked() returns true.
            return InterceptResult(BLOCKED, o)
        }

        const val CONTINUE = 0
        const val REDIRECTED = 1
        const val BLOCKED = 2
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 173967)
        if (result.isSupported) {
            return result.result as String
        }
        // For example, failure(0.5f) prints as InterceptResult(type=2, result=0.5).
        return "InterceptResult(type=$type, result=$value)"
    }
}
