/*
 * Closes the record page whenever the bound view is clicked, through AbstractClickListener's
 * doClick hook.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.View
import com.ss.android.ugc.aweme.utils.AbstractClickListener

class CloseRecordClickListener(val fragment: StoryRecordFragment) :
    AbstractClickListener() {

    override fun doClick(v: View) {
        fragment.closeRecordPage()
    }
}
