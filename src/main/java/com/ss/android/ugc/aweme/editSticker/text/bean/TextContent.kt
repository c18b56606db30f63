package com.ss.android.ugc.aweme.editSticker.text.bean

/**
 * @Description 输入框内容
 */
class TextContent(
        val text: String = "",
        val cursor: Int = text.length,
        val highlighted: Boolean = false,
        var visible: Boolean = true
)
