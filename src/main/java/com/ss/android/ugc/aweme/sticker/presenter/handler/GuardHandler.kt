/*
 * A chain handler that can also report whether it is active.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

interface GuardHandler : HandlerChain {
    fun isActive(): Boolean
}
