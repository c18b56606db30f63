package com.ss.android.ugc.gamora.recorder.bottom

/** A switch of the bottom tab bar: the tag of the tab switched to, and of the tab left. */
class TabEvent(@JvmField val toTab: String?, @JvmField val fromTab: String? = null)
