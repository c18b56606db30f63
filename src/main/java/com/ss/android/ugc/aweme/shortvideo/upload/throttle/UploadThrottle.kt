/*
 * Holds the shared interval-filter state: IntervalCheck reads lastUploadTime and TimestampUpdater
 * writes it.
 */
package com.ss.android.ugc.aweme.shortvideo.upload.throttle

/**
 * 上传间隔过滤所需的状态：过滤间隔与上次上传时间。
 * 注意：filterEnabled 始终为 false，构造参数不会改变它。
 */
class UploadThrottle(
    private val filterGap: Int,
    filterEnabled: Boolean,
) {
    @JvmField
    var lastUploadTime: Long = 0L

    @JvmField
    val filterEnabled: Boolean = false

    companion object
}
