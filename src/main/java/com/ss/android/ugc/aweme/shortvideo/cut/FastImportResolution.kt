/*
 * Chooses the fast-import resolution string from the FastImportResolutionLimit setting.
 * getResolution keeps the setting only if its format is valid and uses "720*1280" otherwise. It
 * also drops to "720*1280" when the shorter side is 1080 or more while Enable1080pFastImport is
 * not 1.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.property.Enable1080pFastImport
import com.ss.android.ugc.aweme.property.FastImportResolutionLimit
import kotlin.jvm.JvmStatic

class FastImportResolution {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private fun isResolutionValid(resolution: String): Boolean {
            val proxy = PatchProxy.proxy(arrayOf<Any>(resolution), this, changeQuickRedirect, false, 171979)
            return if (proxy.isSupported) {
                proxy.result as Boolean
            } else {
                if (TextUtils.isEmpty(resolution)) {
                    false
                } else {
                    // matches requires the whole string to fit: one or more digits, a literal
                    // star, then optional digits. So "1080*1920" and "720*" pass, while
                    // "1080x1920" or " 720*1280" fail.
                    val regex = Regex("[0-9]+\\*[0-9]*")
                    regex.matches(resolution)
                }
            }
        }

        private fun getMinSideLength(resolution: String): Int {
            val proxy = PatchProxy.proxy(arrayOf<Any>(resolution), this, changeQuickRedirect, false, 171982)
            return if (proxy.isSupported) {
                proxy.result as Int
            } else {
                // Empty pieces are dropped, and any piece that fails to parse, such as a number
                // too large for Int, counts as 720. With no pieces left the result is 720.
                // Example: "1080*1920" gives 1080 and "720*" gives 720.
                val array: List<String> = resolution.split("*").filter {
                    !it.isEmpty()
                }
                array.map {
                    try {
                        Integer.parseInt(it)
                    } catch (e: Exception) {
                        720
                    }
                }.minOrNull() ?: 720
            }
        }

        private fun is1080pFastImportEnabled(): Boolean {
            val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 171981)
            return if (proxy.isSupported) {
                proxy.result as Boolean
            } else {
                val is1080pFastImportEnabled = Enable1080pFastImport.value
                is1080pFastImportEnabled == 1
            }
        }

        @JvmStatic
        fun getResolution(): String {
            val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 171980)
            return if (proxy.isSupported) {
                proxy.result as String
            } else {
                val resolution = FastImportResolutionLimit.value
                val checkedResolution = if (isResolutionValid(resolution)) {
                    resolution
                } else {
                    "720*1280"
                }
                val is1080p = is1080pFastImportEnabled()
                // Example: a setting of "1080*1920" becomes "720*1280" when Enable1080pFastImport
                // is not 1 and stays as it is when it is 1; "540*960" passes through either way.
                if (!is1080p && (getMinSideLength(checkedResolution) >= 1080)) {
                    "720*1280"
                } else {
                    checkedResolution
                }
            }
        }
    }
}
