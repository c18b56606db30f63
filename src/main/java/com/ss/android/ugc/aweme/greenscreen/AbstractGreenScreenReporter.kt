/*
 * Sends green screen monitoring events through MonitorReporter: either an error code with its
 * message, or an image duration with status 0. Before doing any work, each method offers the call
 * to PatchProxy, which can take the call over and skip the rest. Neither method keeps state.
 */
package com.ss.android.ugc.aweme.greenscreen

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.br.util.MonitorReporter
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder

abstract class AbstractGreenScreenReporter : GreenScreenReporter {
    override fun reportError(error: Int?, err: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(error, err), this, AbstractGreenScreenReporter.changeQuickRedirect, false, 114254).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf<Any?>(error, err), GreenScreenStats, GreenScreenStats.changeQuickRedirect, false, 114292).isSupported) {
            return
        }
        // A null code sends nothing. The message is put into the params as given, even when it is
        // null.
        if (error != null) {
            MonitorReporter.reportEvent("aweme_greenscreen_image_rate", error, EventParamsBuilder.create().putString("errorMsg", err).toJson())
        }
    }

    override fun reportImageDuration(imagePath: String, imageName: String, duration: Long?) {
        if (PatchProxy.proxy(arrayOf<Any?>(imagePath, imageName, duration), this, AbstractGreenScreenReporter.changeQuickRedirect, false, 114253).isSupported) {
            return
        }
        // A null duration sends nothing. Both methods use the same event name, but this one always
        // reports status 0 and a duration key in place of errorMsg.
        if (duration != null) {
            val durationValue: Long = duration
            if (PatchProxy.proxy(arrayOf<Any>(durationValue), GreenScreenStats, GreenScreenStats.changeQuickRedirect, false, 114289).isSupported) {
                return
            }
            MonitorReporter.reportEvent("aweme_greenscreen_image_rate", 0, EventParamsBuilder.create().putLong("duration", durationValue).toJson())
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
