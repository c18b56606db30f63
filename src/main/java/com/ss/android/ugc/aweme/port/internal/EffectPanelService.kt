/*
 * Exposes the effect panel built for a FragmentActivity, together with effect ids, a count, and
 * nullable category and source strings.
 */
package com.ss.android.ugc.aweme.port.internal

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.effect.panel.EffectPanel

/**
 * To fetch information about effect panel
 */
interface EffectPanelService {

    fun getEffectPanel(activity: FragmentActivity): EffectPanel

    fun getEffectIds(): List<String>

    fun getEffectCount(): Int

    fun getEffectCategory(): String?

    fun getEffectSource(): String?
}
