package com.ss.android.ugc.aweme.shortvideo.edit

import bolts.Task

/**
 * Makes the reversed copy of the edited video that the reverse time effect plays: [prepare]
 * starts it (or finds it made) and completes with whether it is there; the paths are null until
 * then.
 */
interface VideoReverser {
    fun prepare(): Task<Boolean>

    fun isPrepared(): Boolean

    fun getResultPaths(): Array<String>?

    fun getPreviewPaths(): Array<String>?

    fun getThumbnailPaths(): Array<String>?
}
