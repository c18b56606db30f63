package com.ss.android.ugc.aweme.tools.live.tab

import com.ss.android.ugc.aweme.utils.StringResUtils
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabItem
import com.ss.android.ugc.gamora.recording.RecordingContext

/**
 * Stand-in: the recorder's live tab. Live broadcasting is a host service that is not part of this
 * program, so the tab has no content of its own; it only takes its place in the bottom tab bar.
 */
class LiveTabScene : BottomTab {
    override fun createBottomTab(tabEnv: RecordingContext): BottomTabItem =
        BottomTabItem(StringResUtils.getString(2131567367), StringResUtils.getString(2131567367), "live", false)
}
