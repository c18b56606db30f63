package com.ss.android.ugc.aweme.effect.panel

/** The editor's effect panel, as EffectPanelService gives it and the effect scene's panel controller takes it. */
interface EffectPanel
