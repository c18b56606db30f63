package com.ss.android.ugc.aweme.shortvideo.edit.model

import com.ss.android.ugc.aweme.media.MediaSelectionParams

class ContactPreviewFactory(
    width: Int,
    height: Int
) {
    // The given size is not used; the contact video is always described as 720x1280.
    private val width = 720
    private val height = 1280

    fun buildPreviewInfo(
        data: MediaSelectionParams
    ): EditPreviewInfo {
        // The wrapping preview keeps size and times at 0; only the segment carries the fixed
        // 720x1280 size.
        return SinglePreviewFactory()
            .buildPreviewInfo(
                EditVideoSegment(
                    data.contactVideoPath,
                    videoFileInfo = VideoFileInfo(width, height, 0L, 30)
                )
            )
    }
}
