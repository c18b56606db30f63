/*
 * Runnable that pushes one Unit onto the component's resultSubject each time it runs.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

class NotifyResultRunnable(private val component: RecordControlCoreComponent) : Runnable {
    override fun run() {
        component.resultSubject.onNext(Unit)
    }
}
