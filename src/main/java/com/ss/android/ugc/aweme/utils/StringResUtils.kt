/*
 * Resolves string resource ids through the application held by AVEnv.
 */
package com.ss.android.ugc.aweme.utils

import com.ss.android.ugc.aweme.port.`in`.AVEnv

object StringResUtils {
    @JvmStatic
    fun getString(id: Int): String = AVEnv.application.getString(id)
}
