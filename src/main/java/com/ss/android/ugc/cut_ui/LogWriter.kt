/*
 * Forwards each log call that reaches the service stub to LogUtil under the fixed tag given at
 * construction.
 */
package com.ss.android.ugc.cut_ui

import com.ss.android.ugc.log.LogUtil

open class LogWriter(private val logTag: String) : ServiceStub() {

    override fun log(level: Int, tag: String?, text: String?, detail: String?, extra: String?) {
        LogUtil.log(logTag, "$level : $tag, $text, $detail, $extra")
    }
}
