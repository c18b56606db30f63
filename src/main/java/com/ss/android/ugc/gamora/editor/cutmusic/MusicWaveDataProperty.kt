package com.ss.android.ugc.gamora.editor.cutmusic

/**
 * Property reference that reads musicWaveData from an EditMusicCutState value.
 */
val MusicWaveDataProperty = EditMusicCutState::musicWaveData
