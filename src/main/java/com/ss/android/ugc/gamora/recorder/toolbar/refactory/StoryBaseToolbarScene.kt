/*
 * Shows the toolbar manager's items in a vertical RecyclerView built in code. The adapter is made
 * in onActivityCreated before the scene registers as the manager's callback, and the callback is
 * dropped in onDestroyView. So the list and adapter exist for every callback that arrives. Each
 * callback ignores its arguments and rebuilds the whole display list from the manager's current
 * items, slot limit and selection.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.Observer
import com.bytedance.als.SafeLiveData
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * Shows the toolbar manager's items in a vertical list and lists them again on every change of the
 * manager (items, selection, slot limit). Any [topMargin] event moves the list below the status bar.
 */
open class StoryBaseToolbarScene(
    val toolbarManager: ToolbarManager,
    private val topMargin: SafeLiveData<Boolean> = SafeLiveData()
) : Scene(), ToolbarManager.Callback {

    lateinit var adapter: StoryBaseRecordToolbarAdapter
        private set
    private lateinit var recyclerView: RecyclerView

    fun toolbarRecyclerView(): RecyclerView = recyclerView

    open fun createAdapter(): StoryBaseRecordToolbarAdapter = StoryBaseRecordToolbarAdapter(createItems())

    /**
     * ToolbarItemsHelper picks which items show under the slot limit and selection. Subclasses can
     * override this to change the list both at creation and on every refresh.
     */
    open fun createItems(): List<ToolbarItem> =
        ToolbarItemsHelper.getDisplayItems(toolbarManager.items, toolbarManager.maxCount, toolbarManager.selectedItem)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return recyclerView
    }

    /**
     * The adapter must be set before addCallback, because any callback calls refresh, which reads
     * the lateinit adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = createAdapter()
        recyclerView.adapter = adapter
        toolbarManager.addCallback(this)
        // The event's value is ignored, so true and false both apply the status bar margin.
        // Reassigning layoutParams makes the list lay itself out again with the new margin.
        topMargin.observe(this, Observer {
            val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DisplayUtils.getStatusBarHeight(requireActivity())
            recyclerView.layoutParams = params
        })
    }

    /**
     * Unregistering first means no refresh runs against a scene whose view is gone.
     */
    override fun onDestroyView() {
        toolbarManager.removeCallback(this)
        super.onDestroyView()
    }

    /**
     * Redraws every row through setItems rather than only the one that changed.
     */
    private fun refresh() {
        adapter.setItems(createItems())
    }

    override fun onItemsChanged(oldItems: List<ToolbarItem>, newItems: List<ToolbarItem>) = refresh()

    override fun onItemInserted(newCount: Int, item: ToolbarItem) = refresh()

    override fun onItemUpdated(index: Int, item: ToolbarItem) = refresh()

    override fun onItemRemoved(item: ToolbarItem) = refresh()

    override fun onSelectedChanged(oldItem: ToolbarItem?, newItem: ToolbarItem?) = refresh()

    override fun onMaxCountChanged(maxCount: Int) = refresh()
}
