package com.ss.android.ugc.aweme.media

import java.io.Serializable

/**
 * An algorithm's result for one clip of an MV template: the mask picture (or video) and its info
 * file, for the given clip and track, and the path of the photo it was made from.
 */
data class MaskFileData(
    val clipIndex: Int,
    val trackIndex: Int,
    val picPath: String,
    val mvInfoPath: String,
    val algorithm: String,
    val photonPath: String
) : Serializable {
    /** The mask file on disk. */
    val filePath: String
        get() = picPath
}
