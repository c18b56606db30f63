package com.ss.android.ugc.aweme.shortvideo.shutter

import android.content.Context
import android.media.AudioManager
import android.media.MediaActionSound

/**
 * Plays the camera's shutter sound, only while the ringer is not silenced or on vibrate, then
 * calls back. A failure to play goes to [onError]; the callback runs either way.
 */
class VolumeShutterPlayer(private val context: Context) {
    var onError: (() -> Unit)? = null

    fun play(onComplete: (() -> Unit)?) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (audio != null && audio.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            try {
                shutterSound.play(MediaActionSound.SHUTTER_CLICK)
            } catch (e: RuntimeException) {
                onError?.invoke()
            }
        }
        onComplete?.invoke()
    }

    companion object {
        // One sound for every player: a player is made for each shot.
        private val shutterSound by lazy { MediaActionSound() }
    }
}
