package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.View
import com.ss.android.ugc.aweme.utils.AbstractClickListener

/**
 * Shows the fragment's panel on each click of the bound view, through AbstractClickListener's
 * doClick.
 */
class PanelClickListener(val fragment: StoryRecordFragment) : AbstractClickListener() {
    override fun doClick(v: View) {
        fragment.showPanel()
    }
}
