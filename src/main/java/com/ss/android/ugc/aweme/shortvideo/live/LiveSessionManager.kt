package com.ss.android.ugc.aweme.shortvideo.live

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The shoot page's live session, one for the app: the config it goes live with, which is its
 * effect (a guess; null while none is set).
 */
class LiveSessionManager private constructor() {
    var currentConfig: Effect? = null

    companion object {
        private val instance = LiveSessionManager()

        @JvmStatic
        fun getInstance(): LiveSessionManager = instance
    }
}
