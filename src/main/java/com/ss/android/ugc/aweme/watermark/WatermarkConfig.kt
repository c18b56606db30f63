/*
 * Describes the watermark picture as a drawable resource id plus an optional directory, built
 * through WatermarkConfigBuilder. The builder's resource id is fixed and only the directory can be
 * set. So build() yields that id, with a null picDir unless setWaterPicDir was called first.
 */
package com.ss.android.ugc.aweme.watermark

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class WatermarkConfig(@JvmField val resId: Int, @JvmField val picDir: String?) {
    class WatermarkConfigBuilder {
        // drawable resource id of the watermark picture
        private var picResId = 2130840930
        private var picDir: String? = null
        /**
         * Returns the same builder so calls can be chained; a second call overwrites the first
         * directory.
         */
        fun setWaterPicDir(waterPicDir: String): WatermarkConfigBuilder {
            val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(waterPicDir), this, patchRedirect, false, 202177)
            if (patchRedirectResult.isSupported) {
                return patchRedirectResult.result as WatermarkConfigBuilder
            }
            picDir = waterPicDir
            return this
        }

        fun build(): WatermarkConfig {
            val patchRedirectResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 202178)
            if (patchRedirectResult.isSupported) {
                return patchRedirectResult.result as WatermarkConfig
            }
            return WatermarkConfig(picResId, picDir)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }
}
