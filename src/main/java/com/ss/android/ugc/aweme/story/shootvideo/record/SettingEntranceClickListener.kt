package com.ss.android.ugc.aweme.story.shootvideo.record

import android.app.Activity
import android.view.View
import com.ss.android.ugc.aweme.story.shootvideo.setting.StorySettingActivity
import com.ss.android.ugc.aweme.utils.AbstractClickListener
import com.ss.android.ugc.aweme.common.EventLogger

/**
 * On click, logs a settings entrance event and then opens the story settings activity from the
 * fragment's activity.
 */
class SettingEntranceClickListener(val fragment: StoryRecordFragment) :
    AbstractClickListener() {

    override fun doClick(v: View) {
        val shortVideoContext = fragment.shortVideoContextViewModel.shortVideoContext
        EventLogger.logEvent(
            "click_setting_entrance", ShortVideoParams.of(shortVideoContext).with("enter_from", "video_shoot_page").params
        )
        StorySettingActivity.launch(fragment.activity as Activity,
            2,
            1,
            false,
            false,
            true)
    }
}
