package com.ss.android.ugc.aweme.editSticker.compile

/**
 * 这里存放stickercompiler数据
 */
data class StickerCompileParam(
    val draftDir: String?,
    val targetWidth: Int,
    val targetHeight: Int,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0
)
