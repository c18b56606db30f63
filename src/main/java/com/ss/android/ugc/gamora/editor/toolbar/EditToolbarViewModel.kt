package com.ss.android.ugc.gamora.editor.toolbar

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.gamora.editor.ToolbarItem

/**
 * View model of the edit page's toolbar (its api, ToolbarApi): the items the title bar and the
 * bottom tool list show, in display order, and the rest of EditToolbarState.
 */
class EditToolbarViewModel : LifecycleAwareViewModel<EditToolbarState>(), ToolbarApi {

    /** The id of each toolbar item clicked, as the title bar tells it. */
    val toolbarClickEvent = MutableLiveData<Int>()

    /** Told once the title bar's item views are laid out. */
    val toolbarReadyEvent = MutableLiveData<Unit>()

    private val itemVisibility = HashMap<Int, MutableLiveData<Boolean>>()

    private val saveLocalVisible = MutableLiveData<Boolean>()
    private val nextStepVisible = MutableLiveData<Boolean>()
    private val quickPublishVisible = MutableLiveData<Boolean>()

    override fun createInitialState(): EditToolbarState = EditToolbarState(UiProperties.UiPropertiesDefault())

    fun setToolbarItems(items: List<ToolbarItem>) {
        setState(SetTitleBarItems(items))
    }

    /** The items of the bottom tool list (ToolbarComponent shows them). */
    fun setBottomBarItems(items: List<ToolbarItem>) {
        setState(SetBottomBarItems(items))
    }

    /** Whether the item with this id shows; the title bar and the bottom bar follow it. */
    fun getItemVisibility(id: Int): MutableLiveData<Boolean> = itemVisibility.getOrPut(id) { MutableLiveData() }

    fun setItemVisible(id: Int, visible: Boolean) {
        getItemVisibility(id).value = visible
    }

    /** Whether the story editor's save-to-device button shows; unset, it keeps showing. */
    fun saveLocalVisibility(): MutableLiveData<Boolean> = saveLocalVisible

    /** Whether the story bottom bar's next-step button shows; unset, it keeps showing. */
    fun getVisibilitySubscribe(): MutableLiveData<Boolean> = nextStepVisible

    /** Whether the story bottom bar's quick-publish button shows; unset, it keeps showing. */
    fun getQuickPublishVisibility(): MutableLiveData<Boolean> = quickPublishVisible

    /** Shows the chosen music's name on the music item; with none chosen the item keeps its own label. */
    fun updateMusicItem() {
        setState(SetChooseMusicText(PublishManager.inst().currentMusic?.name))
    }

    /** The choose-music entry, the music prompt's anchor. */
    fun attachChooseMusicView(view: View) {
        setState(SetPromptMusicView(view))
    }

    fun setMusicIcon(icon: Drawable) {
        setState(SetChooseMusicIcon(icon))
    }

    /** Brings the items up to date after an action: the music item shows the chosen music. */
    fun refreshToolbar() = updateMusicItem()

    private val itemSelected = HashMap<Int, MutableLiveData<Boolean>>()

    /** Whether the item with this id shows as selected. */
    fun getItemSelected(id: Int): MutableLiveData<Boolean> = itemSelected.getOrPut(id) { MutableLiveData() }

    fun setItemSelected(id: Int, selected: Boolean) {
        getItemSelected(id).value = selected
    }

    /** The auto-enhance item's icon, for its on or off state. */
    val autoEnhanceIcon = MutableLiveData<Drawable>()

    fun setAutoEnhanceIcon(icon: Drawable) {
        autoEnhanceIcon.value = icon
    }
}
