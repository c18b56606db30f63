/*
 * Declares an empty singleton object that holds no state or behavior.
 */
package com.ss.android.ugc.aweme.sticker.common

object StickerCommon {
}
