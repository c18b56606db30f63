package com.ss.android.ugc.gamora.recorder.bottom

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * The bottom tab bar: one label per tab in bar order, the selected one highlighted; tapping a
 * label selects its tab through the TabManager. A hint line, at the bar's top, names a tab and tells
 * what it offers. tabType and cameraMode are kept as the host hands them.
 */
class RecordBottomTabScene(
    private val shortVideoContext: ShortVideoContext,
    private val tabManager: TabManager,
    private val config: Any?
) : Scene() {
    private lateinit var labels: LinearLayout
    private lateinit var hint: TextView
    private var hintTag: String? = null
    var tabType = 0
        private set
    var cameraMode = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val context = container.context
        hint = TextView(context).apply { setTextColor(Color.YELLOW); gravity = Gravity.CENTER; visibility = View.GONE }
        labels = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        tabManager.tabItems.forEachIndexed { index, item ->
            labels.addView(TextView(context).apply {
                text = item.info.text
                gravity = Gravity.CENTER
                setPadding(24, 0, 24, 0)
                setOnClickListener { selectTab(index, true, true) }
            }, LinearLayout.LayoutParams(-2, -1))
        }
        tabManager.onSelected = { refresh() }
        refresh()
        // At the bottom of the page, under the shutter; the hint, when it shows, takes the bar's top.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(-1, context.resources.getDimensionPixelSize(R.dimen.record_bottom_tab_height), Gravity.BOTTOM)
            addView(hint)
            addView(labels, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    fun indexOfTab(tag: String): Int = tabManager.tabItems.indexOfFirst { it.info.tag == tag }

    /** Selects the tab at [index]; an index outside the bar changes nothing. */
    fun selectTab(index: Int, smooth: Boolean, immediately: Boolean) {
        val item = tabManager.tabItems.getOrNull(index) ?: return
        tabManager.selectTab(item.info.tag)
        if (hintTag == item.info.tag) hideTabHint(item.info.tag)
    }

    fun getCurrentTabName(): String = tabManager.getCurrentTag()

    fun setTabIndex(index: Int) = selectTab(index, true, true)

    fun setTabType(type: Int) {
        tabType = type
    }

    fun updateCameraMode(mode: Int) {
        cameraMode = mode
    }

    fun showTabHint(tag: String, text: String) {
        if (view == null || indexOfTab(tag) < 0) return
        hintTag = tag
        hint.text = text
        hint.visibility = View.VISIBLE
    }

    fun hideTabHint(tag: String) {
        if (view == null || hintTag != tag) return
        hintTag = null
        hint.visibility = View.GONE
    }

    private fun refresh() {
        if (view == null && !::labels.isInitialized) return
        val current = tabManager.getCurrentTag()
        tabManager.tabItems.forEachIndexed { index, item ->
            (labels.getChildAt(index) as? TextView)?.setTextColor(if (item.info.tag == current) Color.WHITE else Color.GRAY)
        }
    }

    companion object {
        const val TAG = "RecordBottomTabScene"
    }
}
