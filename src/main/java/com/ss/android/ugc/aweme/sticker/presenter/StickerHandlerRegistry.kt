/*
 * Contract for a collection of HandlerChain entries: add, remove, and find the first match of a
 * predicate, or null.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain

interface StickerHandlerRegistry {
    fun addHandler(handler: HandlerChain)
    fun removeHandler(handler: HandlerChain)
    fun findHandler(predicate: (HandlerChain) -> Boolean): HandlerChain?
}
