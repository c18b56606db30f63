package com.ss.android.ugc.gamora.editor.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.als.ApiCenter
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.edit.EditToolbarItemView
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.ToolbarItem

/**
 * The edit page's title bar: one EditToolbarItemView per item that the subclass loads
 * (loadToolbarItems), in display order. A click on an item tells the toolbar view model its id
 * (toolbarClickEvent), and an item shows while the view model's visibility for its id allows it.
 * Once the items are made the music item's icon is set (updateMusicIcon); once they are laid out
 * the title bar binds its prompts (bindPrompts) and tells that the toolbar is ready
 * (toolbarReadyEvent).
 */
abstract class EditTitlebarScene(protected val diContainer: ObjectContainer) : GroupScene(), BaseJediView {

    /** The item views by item id, in display order. */
    protected val itemViews: MutableMap<Int, View> = LinkedHashMap()

    /** The visibility observers of the current item views. */
    private val visibilityObservers = mutableListOf<Pair<LiveData<Boolean>, Observer<Boolean>>>()

    /** The title bar's camera item, where a subclass shows one. */
    protected var cameraLayout: EditToolbarItemView? = null

    /** The binder of the current item views; released before the next one binds. */
    protected var currentPromptBinder: PromptBinder? = null

    /** Sets the toolbar view model's title bar items. */
    abstract fun loadToolbarItems()

    /** Called when the chosen music may have changed. */
    open fun updateMusicIcon() {}

    /** Binds the prompts to the item views, once they are laid out: they become the views the prompts anchor to. */
    open fun bindPrompts() {
        currentPromptBinder?.release()
        currentPromptBinder = PromptBinder(activity as FragmentActivity, toolbarViewModel()).also { it.setViews(itemViews) }
    }

    fun toolbarViewModel(): EditToolbarViewModel =
        ApiCenter.of(requireActivity()).get(EditToolbarViewModel::class.java)

    fun editViewModel(): EditViewModel =
        JediViewModelProviders.of(requireActivity() as FragmentActivity)[EditViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        inflater.inflate(R.layout.gamora_edit_titlebar_scene, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadToolbarItems()
        toolbarViewModel().selectNonNullSubscribe(EditToolbarState::titleBarItems) { items -> items?.let { showItems(it) } }
    }

    private fun showItems(items: List<ToolbarItem>) {
        val layout = requireViewById<LinearLayout>(R.id.toolbar_items)
        layout.removeAllViews()
        visibilityObservers.forEach { (liveData, observer) -> liveData.removeObserver(observer) }
        visibilityObservers.clear()
        itemViews.clear()
        for (item in items) {
            val itemView = EditToolbarItemView(requireSceneContext())
            itemView.imageView.setImageResource(item.iconRes)
            itemView.contentDescription = getString(item.textRes)
            if (item.showText) itemView.textView.text = itemView.contentDescription
            itemView.setOnClickListener { toolbarViewModel().toolbarClickEvent.value = item.id }
            layout.addView(itemView)
            itemViews[item.id] = itemView
            val visibility = toolbarViewModel().getItemVisibility(item.id)
            val observer = Observer<Boolean> { visible ->
                itemView.visibility = if (visible) View.VISIBLE else View.GONE
            }
            visibility.observe(this, observer)
            visibilityObservers.add(visibility to observer)
        }
        updateMusicIcon()
        layout.post {
            bindPrompts()
            toolbarViewModel().toolbarReadyEvent.value = Unit
        }
    }
}
