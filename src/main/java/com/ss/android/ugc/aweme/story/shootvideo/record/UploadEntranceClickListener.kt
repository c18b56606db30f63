/*
 * On click, prepares the presenter's session and then logs an upload entrance event built from the
 * current short video context, with enter_from set to video_shoot_page.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.View
import com.ss.android.ugc.aweme.utils.AbstractClickListener
import com.ss.android.ugc.aweme.common.EventLogger

class UploadEntranceClickListener(val fragment: StoryRecordFragment) :
    AbstractClickListener() {
    override fun doClick(v: View) {
        val shortVideoContext = fragment.shortVideoContextViewModel.shortVideoContext
        fragment.presenter.session().prepare()
        EventLogger.logEvent("click_upload_entrance", ShortVideoParams.of(shortVideoContext).with("enter_from", "video_shoot_page").params)
    }
}
