package com.ss.android.ugc.aweme.filter

import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter
import com.ss.android.ugc.tools.view.a.KeyEventListener

/** The seek bar of [FilterViewImpl]: a user's move sets the current filter's intensity. */
internal class FilterSeekBarListener(private val view: FilterViewImpl) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val filter = view.currentFilter ?: return
        if (!fromUser) return
        val store = view.intensityStore
        store.setProgress(filter, filter.progress2Intensity(progress, store.getValueProvider()))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/** A tap outside the panel's content hides it. */
internal class FilterPanelClickListener(private val view: FilterViewImpl) : View.OnClickListener {
    override fun onClick(v: View) = view.hide()
}

/** Back hides the panel while it is shown (the key is taken). */
internal class FilterKeyEventListener(private val view: FilterViewImpl) : KeyEventListener {
    override fun onKey(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) view.hide()
        return true
    }
}

/** A filter picked in the scroller: its listeners hear the filter's index. */
internal class ScrollListener(private val view: FilterViewImpl) {
    fun onFilterSelected(filter: Filter, index: Int) = view.broadcaster.onFilterIndexChanged(filter, index)
}

/** A filter picked in the scroller is logged with the shoot's parameters. */
@Suppress("UNUSED_PARAMETER")
internal class TrackListener(view: FilterViewImpl) {
    fun onFilterSelected(filter: Filter, params: AVETParameter?) {
        EventLogger.onEvent("select_filter", mapOf(
                "filter_name" to (filter.enName ?: filter.name ?: ""),
                "filter_id" to filter.id.toString(),
                "creation_id" to (params?.creationId ?: ""),
                "shoot_way" to (params?.shootWay ?: "")))
    }
}
