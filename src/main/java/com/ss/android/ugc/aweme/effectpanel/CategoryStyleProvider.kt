/*
 * Acts as a factory function for category styles: invoking the object, or calling
 * createCategoryStyle, returns a new CategoryStyle on each call.
 */
package com.ss.android.ugc.aweme.effectpanel

import com.ss.android.ugc.aweme.infoSticker.InfoStickerCategoryStyle

object CategoryStyleProvider : () -> InfoStickerCategoryStyle {

    fun createCategoryStyle(): InfoStickerCategoryStyle {
        return CategoryStyle()
    }

    override fun invoke(): InfoStickerCategoryStyle {
        return createCategoryStyle()
    }
}
