/*
 * Logs the click_infosticker_tab event for a sticker category tab. It sends the edit session's
 * shoot way, creation id, content type and content source, a fixed enter_from of video_edit_page,
 * and the clicked category name and tab id.
 */
package com.ss.android.ugc.aweme.infoSticker.category

import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * Click event of Sticker Category Tab.
 */
object InfoStickerTabReporter {
  @JvmStatic
  fun reportTabClick(model: EditSession, categoryName: String, tabId: String) {
    EventLogger.logEvent("click_infosticker_tab", EventMapBuilder.newBuilder()
        .appendParam("shoot_way", model.mShootWay)
        .appendParam("creation_id", model.creationId)
        .appendParam("content_type", EditEventReporter.getContentType(model))
        .appendParam("content_source", EditEventReporter.getContentSource(model))
        .appendParam("enter_from", "video_edit_page")
        .appendParam("category_name", categoryName)
        .appendParam("tab_id", tabId)
        .params)
  }
}
