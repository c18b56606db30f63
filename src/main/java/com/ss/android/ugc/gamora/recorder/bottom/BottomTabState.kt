package com.ss.android.ugc.gamora.recorder.bottom

/** The bottom tab change, as the story toolbar names it. */
typealias BottomTabState = TabEvent
