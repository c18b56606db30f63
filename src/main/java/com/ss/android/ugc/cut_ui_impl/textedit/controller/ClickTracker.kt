/*
 * Forwards each click it receives to ClickAgent, so any view can share this one listener.
 */
package com.ss.android.ugc.cut_ui_impl.textedit.controller

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

internal object ClickTracker : View.OnClickListener {
    override fun onClick(view: View?) {
        ClickAgent.onClick(view)
    }
}
