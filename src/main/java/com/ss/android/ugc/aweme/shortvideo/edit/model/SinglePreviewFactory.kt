/*
 * Builds an EditPreviewInfo holding exactly one segment, using the factory's size and time range
 * (all zero by default) and fresh PreviewDefaults values.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model

class SinglePreviewFactory(
    private val width: Int = 0,
    private val height: Int = 0,
    private val startTime: Long = 0L,
    private val endTime: Long = 0L
) {
    fun buildPreviewInfo(data: EditVideoSegment): EditPreviewInfo {
        val segments = mutableListOf(data)
        return EditPreviewInfo(
            segments,
            width,
            height,
            startTime,
            endTime,
            PreviewDefaults.create()
        )
    }
}
