package com.ss.android.ugc.aweme.port.`in`

/**
 * Handed to [MusicService.playMusic] by the caller that wants to follow the playback.
 */
interface PlayCallback
