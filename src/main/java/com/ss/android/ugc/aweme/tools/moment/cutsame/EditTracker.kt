package com.ss.android.ugc.aweme.tools.moment.cutsame

import android.content.Intent
import android.os.SystemClock
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import java.lang.ref.WeakReference

/**
 * The moment editor's events, logged through [EventLogger] with the shoot's creation id and shoot
 * way and the moment's effect and template ids. Its callers name their events by code (1010 a text
 * edited, 1016 a clip picked); those go out as "moment_edit_action" with the code (a guess).
 */
class EditTracker(private val context: WeakReference<ShortVideoContext>) {
    @JvmField var hasSaved = false
    private var modified = false
    private var enterTime = 0L
    private var momentId: String? = null
    private var templateId = ""

    fun markEnterTime() {
        enterTime = SystemClock.uptimeMillis()
    }

    fun markModified(modified: Boolean) {
        this.modified = modified
    }

    fun setTemplateInfo(momentId: String?, templateId: String) {
        this.momentId = momentId
        this.templateId = templateId
    }

    private fun baseParams(): EventParamsBuilder {
        val shoot = context.get()
        return EventParamsBuilder.newBuilder()
            .appendParam("creation_id", shoot?.creationId ?: "")
            .appendParam("shoot_way", shoot?.shootWay ?: "")
            .appendParam("moment_id", momentId ?: "")
            .appendParam("template_id", templateId)
    }

    fun editParams(): EventParamsBuilder = baseParams().appendParam("is_modified", if (modified) 1 else 0)

    fun saveParams(): EventParamsBuilder = baseParams()

    /** The preview shows its first frame, [enterTime] ago. */
    fun reportEnterPreview() {
        EventLogger.logEvent("enter_moment_preview",
            baseParams().appendParam("duration", SystemClock.uptimeMillis() - enterTime).paramMap)
    }

    fun reportEvent(code: Int) = report(code, "")

    fun report(code: Int, value: String) {
        EventLogger.logEvent("moment_edit_action",
            baseParams().appendParam("action", code).appendParam("value", value).paramMap)
    }

    fun reportExit(saved: Boolean) {
        EventLogger.logEvent("exit_moment_edit", editParams().appendParam("has_saved", if (saved || hasSaved) 1 else 0).paramMap)
    }

    /** Hands the event parameters on to the page [intent] opens, under [key]. */
    fun writeTo(intent: Intent, key: String) {
        intent.putExtra(key, HashMap(baseParams().paramMap))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
