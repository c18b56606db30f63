/*
 * Adapts a SmartCompileModel to MlModelConfig, reporting itself as always enabled and reading the
 * scene, package URL and model type from the model. Each getter first calls PatchProxy.proxy with
 * its own numeric id. When that result reports isSupported, the getter returns the result cast to
 * String instead of running its body.
 */
package com.ss.android.ugc.aweme.shortvideo.publish

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ml.MlModelConfig

class SmartCompileConfig(@JvmField val model : SmartCompileModel) : MlModelConfig {

    override fun isEnabled(): Boolean = true

    override fun getScene(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178278)
        if (result.isSupported) {
            return result.result as String
        }
        val scene = model.scene
        return if (scene.isEmpty()) "default" else scene
    }

    override fun getPackageUrl(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178280)
        if (result.isSupported) {
            return result.result as String
        }
        return model.packageUrl
    }

    override fun getModelType(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178279)
        if (result.isSupported) {
            return result.result as String
        }
        // Only type 3 gives "bytenn"; type 2 and every other value, e.g. 0 or 5, give "tflite".
        return when {
            model.type == 2 -> "tflite"
            model.type == 3 -> "bytenn"
            else -> "tflite"
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
