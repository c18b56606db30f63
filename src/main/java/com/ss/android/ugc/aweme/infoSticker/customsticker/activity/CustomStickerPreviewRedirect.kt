/*
 * Declares a class with a no-argument constructor and no members.
 */
package com.ss.android.ugc.aweme.infoSticker.customsticker.activity

class CustomStickerPreviewRedirect constructor()
