package com.ss.android.ugc.aweme.bp.music

/** Told which music a filtered music list picks (IAnotherMusicService.MusicFilterBuilder). */
interface MusicSelectionListener
