/*
 * Singleton that passes every clicked view to the APM ClickAgent and does nothing else.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.view.View
import android.view.View.OnClickListener
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

internal object TrackingClickListener : OnClickListener {

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
    }
}
