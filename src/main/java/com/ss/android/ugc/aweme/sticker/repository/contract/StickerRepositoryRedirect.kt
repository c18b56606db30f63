/*
 * Declares an empty class with no members or behavior.
 */
package com.ss.android.ugc.aweme.sticker.repository.contract

class StickerRepositoryRedirect
