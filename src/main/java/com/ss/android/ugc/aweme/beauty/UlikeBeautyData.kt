package com.ss.android.ugc.aweme.beauty

/**
 * One downloaded beauty effect as the beauty loader keeps it: its parsed extra, where its package
 * is unzipped and its effect id. Stored as JSON under UlikeConfig's "ulike_download_config".
 */
data class UlikeBeautyData(
    val ulikeBeautyExtra: ComposerBeautyExtra?,
    val unzipPath: String?,
    val effectId: String?
)
