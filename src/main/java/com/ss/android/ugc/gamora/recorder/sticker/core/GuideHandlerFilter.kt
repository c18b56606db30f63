/*
 * A stateless function object for use as a predicate; it matches handler chain entries that are
 * GuidePresenterHandler instances.
 */
package com.ss.android.ugc.gamora.recorder.sticker.core

import com.ss.android.ugc.aweme.sticker.presenter.handler.GuidePresenterHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain

object GuideHandlerFilter : (HandlerChain) -> Boolean {
    override fun invoke(handler: HandlerChain): Boolean {
        return handler is GuidePresenterHandler
    }
}
