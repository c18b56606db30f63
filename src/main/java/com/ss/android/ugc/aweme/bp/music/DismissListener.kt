package com.ss.android.ugc.aweme.bp.music

/** Told when the music panel is closed; the panel service hands it on (IAnotherMusicService.MusicPanel). */
interface DismissListener
