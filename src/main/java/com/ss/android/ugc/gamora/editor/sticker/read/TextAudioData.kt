package com.ss.android.ugc.gamora.editor.sticker.read

/**
 * The audio read from a submitted text, as FetchTextAudioResponse carries it.
 */
class TextAudioData
