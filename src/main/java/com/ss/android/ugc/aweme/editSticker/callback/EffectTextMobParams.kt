/*
 * Holds an effect text's tracking fields; strings default to empty and flags to 0. isPicAdjust and
 * isToasted are mutable, so they can be updated after creation.
 */
package com.ss.android.ugc.aweme.editSticker.callback

/**
 * Effect Text已经存储的moble埋点字段
 */
data class EffectTextMobParams(
    val textId: String = "",
    val fontId: String = "",
    val fontName: String = "",
    val textColor: String = "",
    val textStyle: String = "",
    val isText: Int = 0,
    var isPicAdjust: Int = 0, //调节图片大小位置旋转
    var isToasted: Int = 0
) {
    /**
     * All eight fields are compared, including the mutable ones. Changing isPicAdjust or isToasted
     * therefore changes equality and hash, so don't mutate an instance while it is a key in a
     * hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass){
            return false
        }

        other as EffectTextMobParams

        if (textId != other.textId) return false
        if (fontId != other.fontId) return false
        if (fontName != other.fontName) return false
        if (textColor != other.textColor) return false
        if (textStyle != other.textStyle) return false
        if (isText != other.isText) return false
        if (isPicAdjust != other.isPicAdjust) return false
        if (isToasted != other.isToasted) return false
        return true
    }

    /**
     * Folds the same fields in the same order with multiplier 31, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = textId.hashCode()
        result = 31 * result + fontId.hashCode()
        result = 31 * result + fontName.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + isText
        result = 31 * result + isPicAdjust
        result = 31 * result + isToasted
        return result
    }
}
