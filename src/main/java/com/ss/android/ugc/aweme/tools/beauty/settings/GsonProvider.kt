/*
 * Hands out one shared Gson, built on the first getGson call. The companion's instance is the
 * single GsonProvider, and gsonLazy runs GsonInitializer once. GsonInitializer registers
 * IntAdapter for primitive int and enables complex map key serialization. Both getGson and invoke
 * first let PatchProxy supply the result, which they then cast to Gson.
 */
package com.ss.android.ugc.aweme.tools.beauty.settings

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class GsonProvider private constructor() {
    fun getGson(): Gson {
        val patchRedirect: ChangeQuickRedirect? = patchRedirect
        val redirect: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 192752)
        if (redirect.isSupported) {
            return redirect.result as Gson
        }
        // kotlin.lazy defaults to synchronized mode, so concurrent first calls still build the
        // Gson only once.
        return gsonLazy.value
    }

    private object GsonInitializer : () -> Gson {
        @kotlin.jvm.JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun invoke(): Gson {
            val patchRedirect: ChangeQuickRedirect? = patchRedirect
            val redirect: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 192751)
            if (redirect.isSupported) {
                return redirect.result as Gson
            }
            // Complex map key serialization writes maps whose keys are objects as arrays of
            // key-value pairs instead of using the keys' toString.
            return GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .registerTypeAdapter(Int::class.javaPrimitiveType, IntAdapter())
                    .create()
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmField
        val instance: GsonProvider = GsonProvider()

        private val gsonLazy: kotlin.Lazy<Gson> = kotlin.lazy(GsonInitializer)
    }
}
