/*
 * Routes the Logger output of the cut-same library to LogUtils at the same level, joining tag and
 * message into one "tag|msg" string.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import com.ss.android.ugc.log.Logger
import com.ss.android.ugc.tools.utils.LogUtils

class CutSameLogger : Logger.LogPrinter {

    override fun info(tag: String, msg: String) = LogUtils.info("$tag|$msg")

    override fun warn(tag: String, msg: String) = LogUtils.warn("$tag|$msg")

    override fun debug(tag: String, msg: String) = LogUtils.debug("$tag|$msg")

    override fun error(tag: String, msg: String) = LogUtils.error("$tag|$msg")
}
