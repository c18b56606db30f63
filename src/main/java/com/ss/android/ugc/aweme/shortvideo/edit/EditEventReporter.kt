package com.ss.android.ugc.aweme.shortvideo.edit

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.ContentTypeResolver

/**
 * The edit page's event reports. Each goes to the event log with the edit it comes from (creation
 * id, shoot way, content type and source) and the page it was made on.
 */
object EditEventReporter {
    private const val EDIT_PAGE = "video_edit_page"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** A video taken from the album (uploaded, cut or imported) is an upload; anything else was shot. */
    @JvmStatic
    fun getContentSource(session: EditSession): String =
        if (session.isUploadVideo || session.mFromCut || session.mFromMultiCut || session.isFastImport) "upload" else "shoot"

    /** As the cut page tells them apart: past a minute, a video is a long video. */
    @JvmStatic
    fun getContentType(session: EditSession): String = ContentTypeResolver.resolve(session.videoLength)

    private fun params(session: EditSession): EventMapBuilder = EventMapBuilder.create()
        .put("creation_id", session.creationId)
        .put("shoot_way", session.mShootWay)
        .put("content_type", getContentType(session))
        .put("content_source", getContentSource(session))
        .put("enter_from", EDIT_PAGE)

    /** A prompt of the given kind ("effect", "text", "music" ...) was shown over the edit page. */
    @JvmStatic
    fun reportPromptShow(session: EditSession, type: String) {
        EventLogger.logEvent("function_toast_show", params(session).put("type", type).params)
    }

    @JvmStatic
    fun reportPromptShown(session: EditSession, type: String) = reportPromptShow(session, type)

    @JvmStatic
    fun report(session: EditSession, type: String) = reportPromptShow(session, type)

    /** A bubble was put over the edit page; without a kind it is the music bubble. */
    @JvmStatic
    @JvmOverloads
    fun reportBubbleShow(session: EditSession, type: String = "music") = reportPromptShow(session, type)

    @JvmStatic
    fun reportFastShootBubbleShow(session: EditSession) = reportPromptShow(session, "fast_shoot")

    /** An edit action on the page, reported under its own event name ("click_text" ...). */
    @JvmStatic
    fun reportEdit(session: EditSession, event: String) {
        EventLogger.logEvent(event, params(session).params)
    }

    @JvmStatic
    fun reportClose(session: EditSession) = reportEdit(session, "close_edit_panel")

    @JvmStatic
    fun reportMoreClick(session: EditSession) = reportEdit(session, "click_more")

    @JvmStatic
    fun reportClickMusicEntrance(session: EditSession) = reportEdit(session, "click_music_entrance")

    /**
     * The music panel was closed at the preview's position (ms); musicCut is 1 when the music
     * could still be cut to the video, else 0.
     */
    @JvmStatic
    fun report(session: EditSession, currentTimeMs: Long, musicCut: Int) = logMusicCut(session, currentTimeMs, musicCut)

    /** As [report]; the toolbar's music button knows no preview position, so none is logged. */
    @JvmStatic
    @JvmOverloads
    fun logMusicCut(session: EditSession, currentTimeMs: Long? = null, musicCut: Int) {
        val params = params(session).put("music_cut", musicCut)
        if (currentTimeMs != null) params.put("current_time", currentTimeMs)
        EventLogger.logEvent("close_music_panel", params.params)
    }

    /**
     * Back from the publish page to the edit page: the edit's parameters, with the page it came from
     * and the video's file info (its width, height and the rest, as read) when given.
     */
    @JvmStatic
    @JvmOverloads
    fun report(activityId: Int, session: EditSession, from: String? = null, videoInfo: IntArray? = null) {
        val params = params(session).put("activity_id", activityId)
        if (from != null) params.put("from", from)
        if (videoInfo != null) params.put("video_info", videoInfo.joinToString(","))
        EventLogger.logEvent("back_to_edit", params.params)
    }
}
