package com.ss.android.ugc.aweme.port.`in`

import com.ss.android.ugc.aweme.shortvideo.AVMusic
import java.io.File

/** Where downloaded music is kept: one file a music, named by its id, in the music directory. */
class MusicFileService {

    /** The music directory, made if missing. */
    fun getMusicDir(): String = AppServices.get().environment.fileProvider.getDirectory("music")

    /** The file the music is (or will be) saved to. */
    fun getMusicLocalPath(music: AVMusic): String = File(getMusicDir(), fileName(music)).absolutePath

    private fun fileName(music: AVMusic): String {
        val id = music.musicId?.takeIf { it.isNotEmpty() } ?: music.mid?.takeIf { it.isNotEmpty() }
            ?: music.id.toString()
        return id.replace(Regex("[^A-Za-z0-9_.-]"), "_") + ".mp3"
    }
}
