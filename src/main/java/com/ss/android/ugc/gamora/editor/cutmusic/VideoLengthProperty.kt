package com.ss.android.ugc.gamora.editor.cutmusic

/**
 * Property reference that reads videoLength from an EditMusicCutState value.
 */
val VideoLengthProperty = EditMusicCutState::videoLength
