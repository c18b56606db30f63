package com.ss.android.ugc.aweme.shortvideo.model

/**
 * A piece of music as the music lists hand it on: its title, its singer, and the local file it
 * was saved to (null until it is).
 */
open class MusicModel {
    var name: String? = null
    var singer: String? = null
    var localPath: String? = null
}
