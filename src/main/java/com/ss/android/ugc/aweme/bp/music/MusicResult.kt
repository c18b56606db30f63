package com.ss.android.ugc.aweme.bp.music

/** The outcome of choosing music in the chooser (IAnotherMusicService.chooseMusic). */
class MusicResult
