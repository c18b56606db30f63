package com.ss.android.ugc.gamora.editor.music

import com.bytedance.als.ComponentApi

/** The edit page's music component as the container hands it out (the music module's api). */
interface MusicService : ComponentApi
