package com.ss.android.ugc.gamora.recorder.bottom

/** A switch of the bottom tab bar: the tag of the tab switched to. */
class TabEvent(@JvmField val toTab: String?)
