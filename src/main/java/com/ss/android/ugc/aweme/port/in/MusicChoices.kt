package com.ss.android.ugc.aweme.port.`in`

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.bp.music.MusicResult
import com.ss.android.ugc.aweme.port.`in`.MusicListCallback as ListCallback

/**
 * The music choosers' list loader: a session that loads a music list when it is asked to and hands
 * it to its [MusicListCallback] (or the error that stopped it), until it is done.
 */
interface MusicChoices {

    fun createMusicChoices(callback: MusicListCallback): VoidCallback

    /** Opens the music chooser from [fragment]; its result comes back through [listener]. */
    fun chooseMusic(fragment: Fragment, requestCode: Int, creationId: String?, shootWay: String?, challenge: Any?,
                    enterFrom: String?, musicId: String?, duration: Int, sticker: String?, videoPath: String?,
                    extras: Bundle?, listener: ((MusicResult) -> Unit)?)

    /** The loaded list with the directory its files are in, or the error with a message. */
    interface MusicListCallback : ListCallback

    interface VoidCallback {
        /** Loads the list; false when the session is already done. */
        fun onResult(vararg args: Any?): Boolean

        /** Ends the session: nothing more reaches the callback. */
        fun onDone()
    }
}
