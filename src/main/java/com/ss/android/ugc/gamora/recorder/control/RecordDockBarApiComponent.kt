package com.ss.android.ugc.gamora.recorder.control

/** The dock bar's api, as the story record scene registers it. */
typealias RecordDockBarApiComponent = DockBarApi
