package com.ss.android.ugc.aweme.shortvideo

/** The source whose duration bounds a clip: none, the music, or the video. */
enum class SourceType {
    NONE,
    MUSIC,
    VIDEO
}
