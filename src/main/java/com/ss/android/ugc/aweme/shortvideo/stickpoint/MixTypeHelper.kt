package com.ss.android.ugc.aweme.shortvideo.stickpoint

/**
 * The `mix_type` an upload logs: what kinds of footage were picked (our guess at the values:
 * "video" or "photo" for one kind, "mix" for both, "" for none).
 */
object MixTypeHelper {
    @JvmStatic
    fun getMixType(videoCount: Int, photoCount: Int): String = when {
        videoCount > 0 && photoCount > 0 -> "mix"
        videoCount > 0 -> "video"
        photoCount > 0 -> "photo"
        else -> ""
    }
}
