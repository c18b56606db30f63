package com.ss.android.ugc.aweme.flow

import com.ss.android.ugc.aweme.tools.mvtemplate.cutsame2.PageAction

/**
 * Carries out the actions a page of a creation flow asks for; each action type says what its
 * handling returns.
 */
abstract class FlowController {
    abstract fun <RETURN_VALUE> handlePageAction(pageAction: PageAction<RETURN_VALUE>): RETURN_VALUE
}
