/*
 * Declares an interface with no members, usable only as a type tag.
 */
package com.ss.android.ugc.aweme.sticker.data

interface StickerDataMarker
