package com.ss.android.ugc.effectmanager

import com.zendebex.effectsdk.ResourceFinder

/**
 * The effect platform's downloadable models (face, hand and segmentation models the effects ask
 * for): what the engine is given to find them. The effect SDK stand-in asks for none.
 * Written by app-services for its owner, effects-stickers.
 */
class DownloadableModelSupport private constructor() {
    private val resourceFinder = object : ResourceFinder {}

    fun getResourceFinder(): ResourceFinder = resourceFinder

    companion object {
        private val shared by lazy { DownloadableModelSupport() }

        @JvmStatic
        fun getInstance(): DownloadableModelSupport = shared
    }
}
