/*
 * Component API for toggling auto enhance and, as a separate call, applying it.
 */
package com.ss.android.ugc.gamora.editor.enhance

import com.bytedance.als.ComponentApi

interface EditAutoEnhanceActions : ComponentApi {
    fun setAutoEnhance(autoEnhance: Boolean)
    fun applyAutoEnhance()
}
