/*
 * A property reference to EditPoiStickerState.viewAlpha, usable as a getter for that field.
 */
package com.ss.android.ugc.gamora.editor.sticker.poi

val ViewAlphaProperty = EditPoiStickerState::viewAlpha
