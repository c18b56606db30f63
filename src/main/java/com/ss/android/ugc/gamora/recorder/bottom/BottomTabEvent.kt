package com.ss.android.ugc.gamora.recorder.bottom

/** The bottom tab switch, as the story tab component names it. */
typealias BottomTabEvent = TabEvent
