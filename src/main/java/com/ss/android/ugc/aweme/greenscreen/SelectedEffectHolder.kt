/*
 * Holds one selected Effect and one path for the whole process, set through the static setters or
 * the fields, and nothing here ever resets them.
 */
package com.ss.android.ugc.aweme.greenscreen

import com.ss.android.ugc.effectmanager.effect.model.Effect

object SelectedEffectHolder {
    @JvmField
    var effect: Effect? = null
    @JvmField
    var path: String? = null
    @JvmStatic
    fun setEffect(effect: Effect?) {
        this.effect = effect
    }
    @JvmStatic
    fun setPath(path: String?) {
        this.path = path
    }

}
