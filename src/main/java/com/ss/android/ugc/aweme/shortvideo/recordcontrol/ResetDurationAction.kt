/*
 * Action that resets the component's record duration to zero each time it is invoked.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

class ResetDurationAction(private val component: RecordControlCoreComponent) : () -> Unit {
    override fun invoke() {
        component.setRecordDuration(0)
    }
}
