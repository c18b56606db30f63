package com.ss.android.ugc.aweme.tools.live.tab

import com.ss.android.ugc.gamora.recorder.bottom.BottomTab

/**
 * Stand-in: the recorder's live tab. Live broadcasting is a host service that is not part of this
 * program, so the tab has no content of its own; it only takes its place in the bottom tab bar.
 */
class LiveTabScene : BottomTab
