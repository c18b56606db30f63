package com.ss.android.ugc.aweme.photo.publish

/** What a publish is made of. */
object Publish {
    /** Video type 9 is a photo played as a video (a guess from the story stickers, which time it by the photo play time). */
    private const val PHOTO_VIDEO_TYPE = 9

    @JvmStatic
    fun isPhotoVideoType(videoType: Int): Boolean = videoType == PHOTO_VIDEO_TYPE
}
