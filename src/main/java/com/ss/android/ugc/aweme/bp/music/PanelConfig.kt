package com.ss.android.ugc.aweme.bp.music

/** How the editor's music panel is shown (IAnotherMusicService.showMusicPanel). */
interface PanelConfig
