/*
 * Runnable that shows a countdown tip, then sends a stop event with reason 1 and notifies the
 * record stop with that same event.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.ss.android.ugc.aweme.tools.RecordStopEvent
import com.ss.android.ugc.tools.view.widget.Tips

class ShowCountdownToastRunnable(private val component: RecordControlCoreComponent) : Runnable {
    override fun run() {
        // 前两次与之后使用不同的提示文案
        val resId =
            if (component.toastCount++ < 2) 2131567625 else 2131567626
        Tips.factory.fromResourceAlt(component.cameraView.applicationContext, resId, 0).show()
        val stopEvent = RecordStopEvent().withReason(1)
        component.sendStopEvent(stopEvent)
        component.notifyRecordStop(stopEvent)
    }
}
