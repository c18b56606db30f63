package com.ss.android.ugc.gamora.recorder.bottom

/** The bottom tab bar's api as the story tab component and the progress bar name it. */
typealias BottomTabApiComponent = BottomTabHost
