package com.ss.android.ugc.aweme.editSticker.model

import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File

object StickerResources {
    /**
     * An effect's resources are ready once its package is unpacked: its unzip folder exists and
     * holds files.
     */
    @JvmStatic
    fun isReady(effect: Effect?): Boolean {
        val path = effect?.unzipPath
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        return dir.isDirectory && dir.list()?.isNotEmpty() == true
    }
}
