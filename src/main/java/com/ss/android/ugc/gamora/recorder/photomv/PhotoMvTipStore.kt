package com.ss.android.ugc.gamora.recorder.photomv

import com.bytedance.keva.Keva

/**
 * Keva repository backing the photo mv upload tip
 */
class PhotoMvTipStore {
    /**
     * Every instance opens the Keva repo under this same fixed name.
     */
    val repo: Keva = Keva.getRepo(REPO_NAME)

    companion object {
        private const val REPO_NAME = "upload_photomv_tip_keva"
    }
}
