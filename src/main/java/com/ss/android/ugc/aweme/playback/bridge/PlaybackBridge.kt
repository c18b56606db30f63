/*
 * Subclasses BasePlaybackBridge without adding or overriding any member.
 */
package com.ss.android.ugc.aweme.playback.bridge

import com.ss.android.ugc.aweme.playback.bridge.base.BasePlaybackBridge

class PlaybackBridge : BasePlaybackBridge() {
}
