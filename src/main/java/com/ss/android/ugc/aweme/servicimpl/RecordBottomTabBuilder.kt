package com.ss.android.ugc.aweme.servicimpl

import com.ss.android.ugc.gamora.recording.RecordingContext

/** What the record tab hands with its bar item: the tab itself and the record page's context it was built in. */
class RecordBottomTabBuilder(val tab: RecordBottomTab, val tabEnv: RecordingContext)
