package com.ss.android.ugc.aweme.shortvideo.edit

/**
 * Questions asked of an edit's source before it is encoded.
 */
object EditSourceChecker {

    /**
     * An album video can be smaller than the encode size, so its resolution is checked; a shot
     * video is recorded at the output size.
     */
    @JvmStatic
    fun shouldCheckResolution(source: EditSession): Boolean = source.isUploadVideo
}
