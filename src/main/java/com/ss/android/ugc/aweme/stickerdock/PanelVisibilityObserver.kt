/*
 * Observer that keeps the dock's sticker strip in step with the sticker panel's visibility. On
 * show, it records the state, restores the saved prop source and posts runnables. These re-attach
 * the panel, deselect the tab, and after stickerDelay either show the current dock effect or clear
 * it. On hide, it moves the panel view into stickerRootView, switches the prop source to outer_rec
 * and reconciles stickerList with the presenter's selected effect. A known effect is moved to
 * index 1, an unknown one gets a placeholder entry there, and with no selection the dock returns
 * to position 0, which acts as the no-effect slot throughout.
 */
package com.ss.android.ugc.aweme.stickerdock

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.als.Observer
import com.bytedance.common.utility.UIUtils
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.property.EnableExposeReusePropOnly
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.gamora.recorder.speed.SpeedComponent
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

class PanelVisibilityObserver(
    val scene: RecordDockBarWithStickerScene,
    private val stickerCore: StickerCore
) : Observer<Boolean> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(isVisible: Boolean) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(isVisible),
                this,
                changeQuickRedirect,
                false,
                188292
            ).isSupported
        ) {
            // isPanelVisible is written first, so TabDeselectRunnable, which runs 150 ms later,
            // reads the current value and skips its work if the panel has been hidden again.
            scene.isPanelVisible = isVisible
            
            if (isVisible) {
                // Panel is now visible
                scene.hasShown = true
                
                // The prop source saved on hide is restored only when non-empty, so a first show
                // keeps whatever sCurPropSource already holds.
                if (!TextUtils.isEmpty(scene.previousPropSource)) {
                    FaceStickerBean.sCurPropSource = scene.previousPropSource
                }
                
                scene.handler().post(PanelAttachRunnable(this))
                // The tab reset is delayed 150 ms, while the panel re-attach above is only queued
                // behind the current message.
                scene.handler().postDelayed(TabDeselectRunnable(this), 150L)
                
                // For any non-negative position, this condition and the next are exact
                // complements, so exactly one of SelectedStickerRunnable and
                // ClearSelectionRunnable is posted. Example with 5 entries: positions 1 to 3 show
                // their effect, while 0 and 4 clear it. With 3 entries, the last position (2)
                // still shows, because the end slot clears only when the list has more than 3
                // entries.
                if (scene.currentPosition > 0 && 
                    (scene.currentPosition != scene.stickerList.size - 1 || scene.stickerList.size <= 3)) {
                    scene.handler().postDelayed(SelectedStickerRunnable(this), scene.stickerDelay)
                }
                
                if (scene.currentPosition == 0 || 
                    (scene.currentPosition == scene.stickerList.size - 1 && scene.stickerList.size > 3)) {
                    scene.handler().postDelayed(ClearSelectionRunnable(this), scene.stickerDelay)
                }
                
                // currentEffectId becomes the entry's effect id, or an empty string when the entry
                // has no effect; the hide path later compares against it. currentPosition must lie
                // inside stickerList, or the lookup throws.
                scene.stickerList[scene.currentPosition].effect?.let { effect ->
                    scene.currentEffectId = effect.effectId
                } ?: run {
                    scene.currentEffectId = ""
                }
                
                // Alpha is restored at once on show; on hide, RecyclerFadeInRunnable sets the same
                // value 100 ms later.
                scene.recyclerView.alpha = 1.0f
            } else {
                // Panel is now hidden
                scene.panelView = stickerCore.panel?.view
                
                // The current prop source is saved for the next show, with null stored as empty,
                // and is replaced by outer_rec while the panel is hidden.
                scene.previousPropSource = FaceStickerBean.sCurPropSource ?: ""
                FaceStickerBean.sCurPropSource = "outer_rec"
                
                // panelView must be non-null and have a ViewGroup parent here, or the !! or the
                // cast throws. That parent is kept so PanelAttachRunnable can put the panel back.
                scene.stickerContainer = scene.panelView!!.parent as ViewGroup
                // Both containers are emptied before the add, since a view can have only one
                // parent; -2 by -2 is wrap_content.
                scene.stickerRootView.removeAllViews()
                scene.stickerContainer?.removeAllViews()
                scene.stickerRootView.addView(scene.panelView, FrameLayout.LayoutParams(-2, -2))
                
                scene.handler().postDelayed(RecyclerFadeInRunnable(this), 100L)
                
                // With a selected effect in the presenter, the dock list is reconciled around it;
                // with none, the run branch below resets the selection.
                scene.stickerPresenter.state.selectedEffect.value?.let { effect ->
                    if (StickerUtils.isSpeedEffect(effect)) {
                        // For a speed effect, SpeedComponent is shifted up by 20 + 70 + 10 dp; at
                        // density 2.0 that is -(40 + 140 + 20) = -200 px.
                        val buffer = UIUtils.dip2Px((scene as Scene).l_3, 10.0f).toInt()
                        val indicatorHeight = UIUtils.dip2Px((scene as Scene).l_3, 20.0f)
                        val closeIconHeight = UIUtils.dip2Px((scene as Scene).l_3, 70.0f)
                        val totalOffset = -(indicatorHeight + closeIconHeight + buffer)
                        scene.componentApi().getOrNull(SpeedComponent::class.java)?.setOffset(totalOffset.toInt())
                    }
                    
                    // indexOfEffect gives the effect's position in stickerList; a negative value
                    // means the effect is not in the dock.
                    val index = scene.indexOfEffect(effect.effectId)
                    // A known effect that is not in slot 0, not at currentPosition and not the id
                    // recorded on show is moved to index 1. Example: [none, A, B, C] with C
                    // selected at index 3 becomes [none, C, A, B].
                    if (index > 0 && 
                        scene.currentPosition != index && 
                        effect.effectId != scene.currentEffectId) {
                        
                        val sticker = scene.stickerList[index]
                        scene.stickerPresenter.applyEffectId(effect.effectId)
                        scene.stickerList.removeAt(index)
                        scene.stickerList.add(1, sticker)
                        
                        // The entry pushed to index 2 by the move is dropped while a placeholder
                        // is marked present. Example: [none, P, A, C] with C at index 3 becomes
                        // [none, C, P, A], then [none, C, A].
                        if (scene.hasPlaceholder && index > 1 && scene.stickerList.size > 2) {
                            scene.stickerList.removeAt(2)
                            scene.hasPlaceholder = false
                        }
                        
                        // The adapter is notified of the reordered list before index 1 is selected
                        // and highlighted, so the selection lands on the moved entry.
                        scene.notifyStickerListChanged()
                        scene.selectPosition(1)
                        scene.stickerAdapter?.selectItem(1)
                        scene.lastShownEffectId = effect.effectId
                    }
                    
                    // An effect equal to the one current at show time is only recorded as last
                    // shown, without any reordering.
                    if (effect.effectId == scene.currentEffectId) {
                        scene.lastShownEffectId = effect.effectId
                    }
                    
                    // An effect missing from the dock is applied and shown through a placeholder
                    // at index 1: an existing placeholder entry is overwritten, otherwise a new
                    // one is inserted.
                    if (index < 0) {
                        scene.stickerPresenter.applyEffectId(effect.effectId)
                        scene.lastShownEffectId = effect.effectId
                        
                        if (scene.hasPlaceholder) {
                            scene.placeholderEffect = effect
                            val sticker = StickerWrapper.from(effect)
                            // The entry at index 1 is taken to be the placeholder and is replaced
                            // in place, so the list size does not change.
                            scene.stickerList.removeAt(1)
                            scene.stickerList.add(1, sticker)
                            scene.notifyStickerListChanged()
                            scene.selectPosition(1)
                            scene.stickerAdapter?.selectItem(1)
                        } else {
                            scene.placeholderEffect = effect
                            scene.hasPlaceholder = true
                            val sticker = StickerWrapper.from(effect)
                            // Inserting shifts the later entries right by one, for example [none,
                            // A] becomes [none, X, A].
                            scene.stickerList.add(1, sticker)
                            scene.notifyStickerListChanged()
                            
                            // A new placeholder is not selected when the list has exactly 2
                            // entries, or when loadingSubject's value is true with
                            // EnableExposeReusePropOnly on.
                            if ((scene.loadingSubject.value != true || !EnableExposeReusePropOnly.getValue()) && 
                                scene.stickerList.size != 2) {
                                // A size of 2 after the insert means the dock held only slot 0
                                // before.
                                scene.selectPosition(1)
                                scene.stickerAdapter?.selectItem(1)
                            }
                            
                            scene.loadingSubject.onNext(false)
                        }
                    }
                    
                    // Every path with a selected effect ends here with loading set to false.
                    scene.loadingSubject.onNext(false)
                } ?: run {
                    // With no selected effect, the presenter's effect id is cleared with an empty
                    // string.
                    scene.stickerPresenter.applyEffectId("")
                    
                    // The same end-slot rule as on show applies: position 0 is selected unless the
                    // current entry is the last of more than 3 entries.
                    if (scene.currentPosition != scene.stickerList.size - 1 || scene.stickerList.size <= 3) {
                        scene.selectPosition(0)
                    }
                    
                    // A 2-entry list turns off autoSelect and ends loading.
                    if (scene.stickerList.size == 2) {
                        scene.autoSelect = false
                        scene.loadingSubject.onNext(false)
                    }
                    
                    // If the effect current at show time was the placeholder and is no longer
                    // selected, the placeholder at index 1 is removed, but only when more than 2
                    // entries exist. The adapter is notified in either case.
                    if (!TextUtils.isEmpty(scene.currentEffectId) && 
                        scene.hasPlaceholder && 
                        scene.currentEffectId == scene.placeholderEffect?.effectId) {
                        
                        if (scene.stickerList.size > 2) {
                            scene.stickerList.removeAt(1)
                            scene.hasPlaceholder = false
                        }
                        
                        scene.notifyStickerListChanged()
                    }
                }
            }
        }
    }
}
