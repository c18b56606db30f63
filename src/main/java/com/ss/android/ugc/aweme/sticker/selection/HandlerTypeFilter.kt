/*
 * A predicate for handler chains that accepts only GuardHandler instances.
 */
package com.ss.android.ugc.aweme.sticker.selection

import com.ss.android.ugc.aweme.sticker.presenter.handler.GuardHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain

object HandlerTypeFilter : ((HandlerChain) -> Boolean) {
    override fun invoke(it: HandlerChain): Boolean {
        return it is GuardHandler
    }

}
