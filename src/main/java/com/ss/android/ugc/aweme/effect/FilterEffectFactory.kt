package com.ss.android.ugc.aweme.effect

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.effect.panel.EffectPanel

/** The edit page's effect panel (EditEffectComponent configures its scene with it), for the page's activity. */
class FilterEffectFactory(val activity: FragmentActivity) : EffectPanel
