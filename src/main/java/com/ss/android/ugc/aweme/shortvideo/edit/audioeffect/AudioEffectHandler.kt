package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect

/** Takes the audio the engine gives back while it prepares an audio effect: the effect's id and its data. */
interface AudioEffectHandler {
    fun handle(id: String, data: ByteArray)
}
