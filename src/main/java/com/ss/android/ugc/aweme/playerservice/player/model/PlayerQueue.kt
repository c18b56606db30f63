package com.ss.android.ugc.aweme.playerservice.player.model

/** The music player's queue: its items and the index of the one playing. */
interface PlayerQueue {
    val id: String
    val dataSet: List<PlayableItem>
    var index: Int
}
