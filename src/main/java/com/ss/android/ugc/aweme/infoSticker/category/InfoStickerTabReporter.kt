package com.ss.android.ugc.aweme.infoSticker.category

import com.ss.android.ugc.aweme.shortvideo.EditModelHelper
import com.ss.android.ugc.aweme.shortvideo.EventParamBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditModel
import com.ss.android.ugc.aweme.utils.logging.EventLogger

/**
 * Click event of Sticker Category Tab.
 */
object InfoStickerTabReporter {
  /**
   * Exposed as a static method so Java callers need no INSTANCE reference.
   */
  @JvmStatic
  fun reportTabClick(model: VideoEditModel, categoryName: String, tabId: String) {
    // Every tab click is tagged with enter_from "video_edit_page", whatever screen the model came
    // from.
    EventLogger.logEvent("click_infosticker_tab", EventParamBuilder.newBuilder()
        .appendParam("shoot_way", model.mShootWay)
        .appendParam("creation_id", model.creationId)
        .appendParam("content_type", EditModelHelper.getContentType(model))
        .appendParam("content_source", EditModelHelper.getContentSource(model))
        .appendParam("enter_from", "video_edit_page")
        .appendParam("category_name", categoryName)
        .appendParam("tab_id", tabId)
        .params)
  }
}
