/*
 * Displays the story toolbar and reacts to events that a logic component publishes through
 * view-model live data. A reset event rotates back the icon of the last adapter item when it is of
 * type 13 and marks the adapter for a refresh. A fold event toggles the adapter's expanded state.
 * Music-panel state creates popups lazily from a single factory. A posted MusicPanelPositioner
 * then places each new popup to the left of the toolbar item of type 14.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bytedance.als.Observer
import com.bytedance.als.SafeLiveData
import com.bytedance.als.SafeMutableLiveData
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.ss.android.ugc.aweme.shortvideo.MusicPopupFactory
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.gamora.recorder.choosemusic.MusicStates
import com.ss.android.ugc.gamora.recorder.choosemusic.PopupFactory
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

class StoryToolbarScene(
        toolbarManager: ToolbarManager,
        topMargin: SafeLiveData<Boolean>,
        resetToolbarMoreEvent: SafeMutableLiveData<Unit>,
        foldToolbarEvent: SafeMutableLiveData<Boolean>,
        private val musicStates: MusicStates
) :
        StoryBaseToolbarScene(toolbarManager, topMargin) {
    private val resetMoreEvent = resetToolbarMoreEvent
    private val foldEvent = foldToolbarEvent
    /**
     * Left public because the positioner reads the popup's width and height from this field.
     */
    var musicDialog: DropdownPopup? = null
    private var musicPanel: PopupFactory? = null
    private val safeHandler by lazy { SafeHandler(this) }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        resetMoreEvent.observe(this, Observer {
            // Assumes the adapter list is not empty, because the last index is size - 1.
            val toolbarAdapter = adapter as StoryRecordToolbarAdapter
            val size = toolbarAdapter.items.size - 1
            val more = toolbarAdapter.items[size]
            if (more.type == 13) {
                // The holder is null when that row is not laid out; the rotation is then skipped,
                // but pendingRefresh is still set.
                val itemBase = toolbarAdapter.recyclerView.findViewHolderForAdapterPosition(size)
                if (itemBase is StoryBaseRecordToolbarAdapter.ViewHolder) {
                    if (itemBase.icon.rotation != 0f) {
                        more.rotationAction?.rotate(itemBase.icon)
                    }
                }
                toolbarAdapter.pendingRefresh = true
            }
        })
        // Folding means the adapter is not expanded, hence the negation.
        foldEvent.observe(this, Observer { isFold ->
            (adapter as StoryRecordToolbarAdapter).setExpanded(!isFold)
        })
        // The animator shortens moves to 150 ms and additions to 50 ms.
        toolbarRecyclerView().itemAnimator = object : DefaultItemAnimator() {
            override fun getMoveDuration(): Long {
                return 150
            }

            override fun getAddDuration(): Long {
                return 50
            }
        }
        musicStates.showMusicPanel.observe(this, Observer {
            ensureMusicPanel()
            musicPanel?.show(true)
        })
        musicStates.musicPanelType.observe(this, Observer {
            // A null panel type dismisses any open dialog and creates nothing.
            if (it == null) {
                musicDialog?.dismiss()
                return@Observer
            }
            // A new popup is built only when none is showing, so repeated emissions do not stack
            // dialogs. Type 1 selects the primary popup and any other value the secondary one.
            if ((musicDialog == null || !musicDialog!!.isShowing)) {
                ensureMusicPanel()
                musicDialog = if (it == 1) {
                    musicPanel?.createPrimaryPopup()
                } else {
                    musicPanel?.createSecondaryPopup()
                }
                musicDialog?.let {
                    // Positioning is deferred through safeHandler instead of running inside the
                    // observer.
                    safeHandler.post(MusicPanelPositioner(it, this@StoryToolbarScene))
                }
            }

        })
    }

    /**
     * Builds the factory once per scene; this requires the scene's activity to be a
     * FragmentActivity.
     */
    private fun ensureMusicPanel() {
        if (musicPanel == null) {
            musicPanel = MusicPopupFactory(activity as FragmentActivity)
        }
    }

    override fun createAdapter(): StoryRecordToolbarAdapter =
            StoryRecordToolbarAdapter(createItems())

    override fun createItems(): List<ToolbarItem> {
        return ToolbarItemsHelper.getDisplayItems(
                toolbarManager.items,
                toolbarManager.maxCount,
                toolbarManager.selectedItem,
                true
        )
    }

    /**
     * Runs after the post and shows the popup next to the toolbar item of type 14.
     */
    private class MusicPanelPositioner(
            val popup: DropdownPopup,
            private val scene: StoryToolbarScene
    ) : Runnable {
        override fun run() {
            // It does nothing once the activity is gone or finishing.
            if (scene.activity == null || scene.activity!!.isFinishing) {
                return
            }

            // The anchor is the item view of the first type-14 item, or, when that view is a
            // ViewGroup with childClickable set, its first visible child (the group itself if none
            // is visible). A missing holder or a non-ViewGroup view yields null and aborts.
            val anchorView = (scene.adapter as StoryRecordToolbarAdapter).run {
                val index = items.indexOfFirst { it.type == 14 }
                if (index >= 0) {
                    val itemView = recyclerView.findViewHolderForAdapterPosition(index)
                            ?.itemView
                    (itemView as? ViewGroup)?.run {
                        when {
                            childClickable -> {
                                (0 until childCount)
                                        .map { getChildAt(it) }
                                        .firstOrNull { it?.visibility == View.VISIBLE }
                                        ?: this
                            }
                            else -> this
                        }
                    }
                } else {
                    null
                }
            } ?: return

            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)

            // The lambda returns LEFT gravity plus three numbers. x is the anchor's left edge
            // minus the popup width, y is the anchor top plus half the height difference, and the
            // third is half the popup height plus the dp offset. Example: anchor at y 500, height
            // 100, popup height 60 gives diet 20, y 520 and 30 plus 2.5 dp in pixels.
            val parse = { halfMaxOffsetPx: Float ->
                val diet = (anchorView.measuredHeight - (scene.musicDialog?.getPopupHeight() ?: 0)) / 2
                Pair(
                        Gravity.LEFT,
                        intArrayOf(
                                location[0] - (scene.musicDialog?.popupWidth() ?: 0),
                                location[1] + diet,
                                (scene.musicDialog?.getPopupHeight()?.div(2) ?: 0)
                                        + UIUtils.dip2Px(
                                        anchorView.context,
                                        halfMaxOffsetPx
                                ).toInt()
                        )
                )
            }
            val (gravity, coordinate) = parse(2.5f)
            popup.show(
                    anchorView,
                    gravity,
                    coordinate[0],
                    coordinate[1],
                    coordinate[2]
            )
        }

    }
}
