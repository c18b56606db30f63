/*
 * Adds level-tagged logging to LogSink: each function passes its message to write with a fixed
 * tag, LogDebug, LogInfo, LogError or LogWarning. Before writing, each calls PatchProxy with the
 * file-level patchRedirect and returns without writing when that call reports support.
 */
package com.ss.android.ugc.aweme.tools.log

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var patchRedirect: ChangeQuickRedirect? = null

fun LogSink.emitLogDebug(msg: String) {
    if (PatchProxy.proxy(arrayOf(this, msg), null, patchRedirect, true, 194616).isSupported) {
        return
    }
    write("LogDebug", msg)
}

fun LogSink.emitLogInfo(msg: String) {
    if (PatchProxy.proxy(arrayOf(this, msg), null, patchRedirect, true, 194619).isSupported) {
        return
    }
    write("LogInfo", msg)
}

fun LogSink.emitLogError(msg: String) {
    if (PatchProxy.proxy(arrayOf(this, msg), null, patchRedirect, true, 194624).isSupported) {
        return
    }
    write("LogError", msg)
}

fun LogSink.emitLogWarning(msg: String) {
    if (PatchProxy.proxy(arrayOf(this, msg), null, patchRedirect, true, 194625).isSupported) {
        return
    }
    write("LogWarning", msg)
}
