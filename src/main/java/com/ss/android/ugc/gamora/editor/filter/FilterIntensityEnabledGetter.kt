/*
 * Reads EnableFilterIntensityJust.value on every invocation, so the result is never cached here.
 */
package com.ss.android.ugc.gamora.editor.filter

import com.ss.android.ugc.aweme.property.EnableFilterIntensityJust

object FilterIntensityEnabledGetter: Function0<Boolean> {
    override fun invoke(): Boolean {
        return EnableFilterIntensityJust.value
    }
}
