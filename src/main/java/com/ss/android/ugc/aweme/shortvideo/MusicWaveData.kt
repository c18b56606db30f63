package com.ss.android.ugc.aweme.shortvideo

/** The editor's name for a music track's wave: the same data as [AudioWaveData]. */
typealias MusicWaveData = AudioWaveData
