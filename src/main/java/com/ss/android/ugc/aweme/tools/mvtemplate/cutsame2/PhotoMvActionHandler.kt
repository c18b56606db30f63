/*
 * Handles a generate page action by building a photo generator from the action's fields and
 * linking the generator's readiness report to the action's success or failure callback. It returns
 * at once while the work goes on asynchronously.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame2

import com.ss.android.ugc.aweme.flow.FlowController

object PhotoMvActionHandler : FlowController() {
    override fun <RETURN_VALUE> handlePageAction(pageAction: PageAction<RETURN_VALUE>): RETURN_VALUE {
        // Any other action type fails this cast with a ClassCastException. After the cast,
        // pageAction can also be used as a GenerateAction below.
        val action = pageAction as PageAction.GenerateAction
        val vm = PhotoMvGenerator(action.activity, false)
        vm.generate(
            action.shortVideoContext,
            action.selectedMediaData.map { it.filePath },
            object : PhotoMvGenerator.Callback {
                override fun onMediaReady(ready: Boolean) {
                    // The generator reports false when its RGBA copy fails.
                    if (ready) pageAction.success() else pageAction.failure()
                }
            },
            false,
            null,
            System.currentTimeMillis(),
            action.enabled,
            null
        )

        // Type erasure means the cast is not checked here, so the value is Unit whatever type the
        // caller asked for.
        @Suppress("UNCHECKED_CAST")
        return Unit as RETURN_VALUE
    }
}
