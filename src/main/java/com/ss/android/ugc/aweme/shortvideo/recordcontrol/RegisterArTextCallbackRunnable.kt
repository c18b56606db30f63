/*
 * Runnable that registers an AR text content callback on the component's camera view, and does
 * nothing if that view is null.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.ss.android.medialib.RecordInvoker
import java.util.ArrayList
import java.util.Collections

class RegisterArTextCallbackRunnable(private val component: RecordControlCoreComponent) : Runnable {
    override fun run() {
        component.surfaceView.cameraView?.onARTextContent(object : RecordInvoker.OnARTextContentCallback {
            override fun onResult(strings: Array<String>?) {
                // Non-empty results are copied into a new mutable list for arTexts; null or empty
                // results set it to null, so an empty list is never stored.
                if (strings != null && strings.isNotEmpty()) {
                    val index: MutableList<String> = ArrayList()
                    Collections.addAll(index, *strings)
                    component.arTexts = index
                } else {
                    component.arTexts = null
                }
            }
        })
    }
}
