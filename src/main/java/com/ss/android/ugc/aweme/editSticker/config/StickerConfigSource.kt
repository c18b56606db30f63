/*
 * Declares an empty marker interface that StickerConfigHolder implements.
 */
package com.ss.android.ugc.aweme.editSticker.config

interface StickerConfigSource
