package com.ss.android.ugc.aweme.discover.hotspot.list

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

/**
 * The sheet that lists the hot spots (rank, word, heat) with the current one marked; a tap on a
 * spot hands it to onHotSpotClick. source tells the list's host (1 the detail page, 2 a live
 * room) and goes with each pick as its visible id.
 */
abstract class BaseHotSpotListDialog(context: Context, val source: Int = 1) : Dialog(context) {
    val adapter = HotSpotListAdapter(this)
    lateinit var rootView: View
    private var listView: RecyclerView? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    open fun getLayoutId(): Int = R.layout.dialog_hot_spot_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(rootView)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initViews()
    }

    open fun initViews() {
        val list = rootView.findViewById<RecyclerView>(R.id.hot_spot_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        listView = list
    }

    fun listView(): RecyclerView = listView!!

    fun handler(): Handler = mainHandler

    open fun onItemClicked(item: HotSearchItem, visibleId: String = source.toString()) {
        onHotSpotClick(item, visibleId)
    }

    /** What a picked spot does; nothing unless the list's host says. */
    open fun onHotSpotClick(item: HotSearchItem, visibleId: String) {}

    fun onViewClicked(view: View) {
        ClickAgent.onClick(view)
    }

    fun selectSpot(item: HotSearchItem) {
        onItemClicked(item, adapter.visibleId())
    }

    fun setCurrentWord(word: String?) {
        updateSelectedWord(word, false)
    }

    /** Marks the spot of word as the current one and, unless keepPosition, scrolls it to the top. */
    fun updateSelectedWord(word: String?, keepPosition: Boolean) {
        adapter.selectedWord = word
        val position = adapter.items.indexOfFirst { it.word == word }
        if (!keepPosition && position >= 0 && listView != null) {
            Task.call(ScrollToPositionTask(this, position, 0, true), Task.UI_THREAD_EXECUTOR)
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
