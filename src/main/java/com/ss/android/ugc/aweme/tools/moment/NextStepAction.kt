/*
 * Wraps a next-step callback as a function object that runs it on invoke.
 */
package com.ss.android.ugc.aweme.tools.moment

class NextStepAction(private val nextStep: () -> Unit) : () -> Unit{
    override fun invoke() {
        nextStep.invoke()
    }
}
