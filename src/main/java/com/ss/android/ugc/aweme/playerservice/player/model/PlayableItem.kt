package com.ss.android.ugc.aweme.playerservice.player.model

/** One item the music player can play, known by its id. */
interface PlayableItem {
    val id: String
}
