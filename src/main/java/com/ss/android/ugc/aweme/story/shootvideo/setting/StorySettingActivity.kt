package com.ss.android.ugc.aweme.story.shootvideo.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/**
 * The story settings page, opened from the story record screen's settings entrance: it shows the
 * settings it is launched with, one row each. What each launch value means is a guess (the only
 * caller passes 2, 1, false, false, true): who may view the story, who may reply, whether stories
 * are saved to the album, whether the original clip is kept, and whether it was opened from the
 * record screen.
 */
class StorySettingActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rows = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        for (key in EXTRAS) {
            rows.addView(TextView(this).apply {
                text = "$key: ${intent.extras?.get(key)}"
                setTextColor(Color.BLACK)
                setPadding(32, 32, 32, 32)
            })
        }
        setContentView(rows)
    }

    companion object {
        const val EXTRA_VIEW_SCOPE = "view_scope"
        const val EXTRA_REPLY_SCOPE = "reply_scope"
        const val EXTRA_SAVE_TO_ALBUM = "save_to_album"
        const val EXTRA_KEEP_ORIGINAL = "keep_original"
        const val EXTRA_FROM_RECORD = "from_record"
        private val EXTRAS = listOf(EXTRA_VIEW_SCOPE, EXTRA_REPLY_SCOPE, EXTRA_SAVE_TO_ALBUM, EXTRA_KEEP_ORIGINAL, EXTRA_FROM_RECORD)

        @JvmStatic
        fun launch(activity: Activity, viewScope: Int, replyScope: Int, saveToAlbum: Boolean,
                   keepOriginal: Boolean, fromRecord: Boolean) {
            activity.startActivity(Intent(activity, StorySettingActivity::class.java)
                .putExtra(EXTRA_VIEW_SCOPE, viewScope)
                .putExtra(EXTRA_REPLY_SCOPE, replyScope)
                .putExtra(EXTRA_SAVE_TO_ALBUM, saveToAlbum)
                .putExtra(EXTRA_KEEP_ORIGINAL, keepOriginal)
                .putExtra(EXTRA_FROM_RECORD, fromRecord))
        }
    }
}
