/*
 * Wraps a non-empty segment list in an EditPreviewInfo that carries the builder's size, time range
 * and fresh PreviewDefaults values. The two-argument constructor leaves both times at zero.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model

class PreviewInfoBuilder(
    private val width: Int = 0,
    private val height: Int = 0,
    private val startTime: Long = 0L,
    private val endTime: Long = 0L
) {
    constructor(width: Int, height: Int) : this(width, height, 0L, 0L)

    fun buildPreviewInfo(data: List<EditVideoSegment>): EditPreviewInfo {
        val candidate = EditPreviewInfo(
            mutableListOf(),
            width,
            height,
            startTime,
            endTime,
            PreviewDefaults.create()
        )
        // An empty list throws IllegalArgumentException.
        require(data.isNotEmpty()) { "segments must not be NullOrEmpty" }
        candidate.videoList.addAll(data)
        return candidate
    }
}
