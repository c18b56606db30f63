package com.ss.android.ugc.gamora.editor.toolbar

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.als.ApiCenter
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.edit.EditToolbarItemView
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.SubtitleServiceFactory
import com.ss.android.ugc.gamora.editor.ToolbarClickHandler
import com.ss.android.ugc.gamora.editor.ToolbarItem
import com.ss.android.ugc.gamora.editor.subtitle.SubtitleViewModelContract
import io.reactivex.disposables.CompositeDisposable

/**
 * The edit page's toolbar actions: each item clicked on the title bar or in the bottom tool list
 * (toolsListId, which shows the toolbar state's bottom bar items: the voice-over and the subtitles)
 * runs its action on the root scene through ToolbarClickHandler, the subtitles' opens their panel. The bars themselves are the simple-mode or story
 * toolbar component's, whose view model tells the clicks. The toolbar (btnContainerId) hides while
 * the editor asks it to, as a panel covers the page.
 */
class ToolbarComponent(
    private val diContainer: ObjectContainer,
    private val scene: EditRootScene,
    val btnContainerId: Int,
    val toolsListId: Int,
    val pageIndicatorId: Int
) : LogicComponent(), ContainerApi {

    private val action = ToolbarClickHandler(scene)
    private val subscriptions = CompositeDisposable()

    override fun getDiContainer(): ObjectContainer = diContainer

    /** No api of its own: the toolbar's is its view model's, the bars' component's. */
    private val api = object : ComponentApi {}

    override fun provideApi(): ComponentApi = api

    private fun toolbarViewModel(): EditToolbarViewModel =
        ApiCenter.of(scene.requireActivity()).get(EditToolbarViewModel::class.java)

    override fun create() {
        super.create()
        val toolbar = toolbarViewModel()
        toolbar.toolbarClickEvent.observe(this) { id ->
            val titleBar = scene.findSceneByTag<EditTitlebarScene>("StoryEditToolbarScene")
                ?: scene.findSceneByTag<EditTitlebarScene>("SimpleModeTitleBarScene")
            if (id == TOOL_SUBTITLE) {
                (SubtitleServiceFactory(this).invoke() as SubtitleViewModelContract?)?.showDefaultState()
            } else if (id != null && titleBar != null) {
                action(titleBar, id)
            }
        }
        subscriptions.add(toolbar.stateObservable().filter { it.bottomBarItems != null }.map { it.bottomBarItems!! }
            .distinctUntilChanged().subscribe { showTools(it) })
        toolbar.setBottomBarItems(listOf(ToolbarItem(10, R.drawable.gamora_edit_toolbar_voice_over, R.string.gamora_item_voice_over),
            ToolbarItem(TOOL_SUBTITLE, R.drawable.gamora_edit_toolbar_subtitle, R.string.gamora_item_subtitle)))
        // The choose-music entries off the title bar (the story pill, the bottom bar's, the music prompt) do what the music item
        // does, once the state change that asked it is told to all (posted).
        subscriptions.add(scene.editViewModel.stateObservable().subscribe { state ->
            state.showChooseMusicEvent?.consume { toolbar.toolbarClickEvent.postValue(TOOL_MUSIC) }
        })
        subscriptions.add(scene.editViewModel.stateObservable().map { it.toolbarVisible }.distinctUntilChanged().subscribe { visible ->
            scene.requireViewById<View>(btnContainerId).visibility = if (visible) View.VISIBLE else View.GONE
        })
    }

    /** The row of the bottom tools, made in the tool list's container once (which may hold a bar's scene too). */
    private var toolsRow: LinearLayout? = null

    /** One item view a tool, labelled; a click tells the toolbar view model its id. */
    private fun showTools(items: List<ToolbarItem>) {
        val list = toolsRow ?: LinearLayout(scene.requireActivity()).also {
            toolsRow = it
            scene.requireViewById<ViewGroup>(toolsListId).addView(it)
        }
        list.removeAllViews()
        for (item in items) {
            val itemView = EditToolbarItemView(list.context)
            itemView.imageView.setImageResource(item.iconRes)
            itemView.contentDescription = list.context.getString(item.textRes)
            if (item.showText) itemView.textView.text = itemView.contentDescription
            itemView.setOnClickListener { toolbarViewModel().toolbarClickEvent.value = item.id }
            list.addView(itemView)
        }
    }

    override fun destroy() {
        subscriptions.clear()
        super.destroy()
    }

    private companion object {
        /** The subtitles tool, which no title bar item has: it opens the subtitle panel (SubtitleViewModelContract). */
        const val TOOL_SUBTITLE = 14

        /** The title bar's music item. */
        const val TOOL_MUSIC = 1
    }
}
