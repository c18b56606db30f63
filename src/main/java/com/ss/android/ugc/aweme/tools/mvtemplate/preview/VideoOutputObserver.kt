/*
 * On each change, the observer paints the editor background in the sliding-block color and
 * attaches a fresh ScrollListener. The activity is exposed so that listener can read it.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.R

class VideoOutputObserver internal constructor(val activity: MvVideoPreviewActivity) :
    Observer<Void?> {

    override fun onChanged(ignored: Void?) {
        activity.editorHolder.editor.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.sliding_block_blue
            )
        )
        activity.editorHolder.editor.setVideoOutputListener(ScrollListener(this))
    }
}
