package com.ss.android.ugc.aweme.shortvideo

/** The music a recording session records to (ShortVideoContext.musicContext); none until one is set. */
class MusicContext : java.io.Serializable {
    @JvmField
    var music: AVMusic? = null
}
