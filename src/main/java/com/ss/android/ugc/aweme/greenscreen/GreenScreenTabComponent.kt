/*
 * Provides the recorder's green screen bottom tab: its content scene, its tab item, and the select
 * and deselect handling. bindEnv copies the progress view, dock bar and status view model from the
 * activity into lateinit fields. createBottomTab decides whether the tab is enabled and attaches a
 * listener. On selection the listener moves recording controls, shoot mode, sticker and duration
 * over to green screen. On deselection it clears the sticker, pauses green screen and clears media
 * choices. Every entry point first offers the call to PatchProxy and returns the patch's result
 * when one handles it.
 */
package com.ss.android.ugc.aweme.greenscreen

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.ApiCenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mediachoose.helper.MediaChooseManager
import com.ss.android.ugc.aweme.shortvideo.DurationConfig
import com.ss.android.ugc.aweme.shortvideo.mode.ShootModeHelper
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.DefaultRecordControl
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.reuse.MainReuseViewModel
import com.ss.android.ugc.aweme.status.RecordStatusViewModel
import com.ss.android.ugc.aweme.sticker.selection.StickerUtils
import com.ss.android.ugc.aweme.tools.TabChangeEvent
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import com.ss.android.ugc.gamora.recorder.bottom.BottomModelListener
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabItem
import com.ss.android.ugc.gamora.recorder.bottom.TabContentScene
import com.ss.android.ugc.gamora.recorder.control.DockBarApi
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenApi
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressView
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreUtils
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import com.ss.android.ugc.gamora.recording.RecordingContext

/**
 * Recorder bottom tab for green screen shooting. bindEnv must run before the tab's listener
 * fires, since onSelected uses the lateinit fields it sets.
 */
class GreenScreenTabComponent(private var text: String, private val tag: String, private val shootMode: String) : BottomTab {
    /**
     * Only bindEnv sets these fields, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controlProgressApiComponent: RecordProgressView
    private lateinit var dockBarApiComponent: DockBarApi
    private lateinit var recordStatusViewModel: RecordStatusViewModel

    /**
     * Builds a new GreenScreenTabScene on each call unless a patch supplies one.
     */
    override fun getContentScene(): TabContentScene {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, GreenScreenTabComponent.changeQuickRedirect, false, 114263)
        if (result.isSupported) {
            return result.result as TabContentScene
        }
        return GreenScreenTabScene()
    }

    /**
     * Looks up the activity-scoped components once. If a patch takes this call, the fields stay
     * unset.
     */
    override fun bindEnv(tabEnv: RecordingContext) {
        if (PatchProxy.proxy(arrayOf<Any>(tabEnv), this, GreenScreenTabComponent.changeQuickRedirect, false, 114260).isSupported) {
            return
        }
        controlProgressApiComponent = ApiCenter.of(tabEnv.activity).get(RecordProgressView::class.java)
        dockBarApiComponent = ApiCenter.of(tabEnv.activity).get(DockBarApi::class.java)
        recordStatusViewModel = ViewModelProviders.of(tabEnv.activity).get(RecordStatusViewModel::class.java) as RecordStatusViewModel
    }

    override fun createBottomTab(tabEnv: RecordingContext): BottomTabItem {
        val result = PatchProxy.proxy(arrayOf<Any>(tabEnv), this, GreenScreenTabComponent.changeQuickRedirect, false, 114259)
        if (result.isSupported) {
            return result.result as BottomTabItem
        }
        // A separate patch check covers only the enabled decision, so a patch can override that
        // value alone.
        val enabledResult = PatchProxy.proxy(arrayOf<Any>(tabEnv), this, GreenScreenTabComponent.changeQuickRedirect, false, 114261)
        val isGreenScreenEnabled = if (enabledResult.isSupported) {
            enabledResult.result as Boolean
        } else if (!tabEnv.shortVideoContext.isDuet && !tabEnv.shortVideoContext.isReaction) {
            tabEnv.shortVideoContext.isGreenScreenEnabled
        } else {
            false
        }
        return BottomTabItem(text, tag, shootMode, isGreenScreenEnabled, object : BottomModelListener {
            // The listener's own patch slot, separate from the companion's; the listener methods
            // pass this one to PatchProxy.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            // The listener captures tabEnv, so it always acts on the activity from
            // createBottomTab. The unpatched path returns false.
            override fun onSelected(model: BottomTabItem, extraInfo: BottomModelListener.ExtraInfo): Boolean {
                val selectResult = PatchProxy.proxy(arrayOf<Any>(model, extraInfo), this, changeQuickRedirect, false, 114255)
                if (selectResult.isSupported) {
                    return selectResult.result as Boolean
                }
                // The reuse entry may be absent, so it is looked up with getOrNull; the other APIs here
                // are expected to exist.
                ApiCenter.of(tabEnv.activity).getOrNull(MainReuseViewModel::class.java)?.setVisibility(false)
                // Switches recording to DefaultRecordControl, turns recording and progress back
                // on, then resets progress through the field set in bindEnv.
                ApiCenter.of(tabEnv.activity).get(RecordControlApi::class.java).select(DefaultRecordControl::class.java)
                ApiCenter.of(tabEnv.activity).get(RecordControlApi::class.java).setEnabledState(true)
                ApiCenter.of(tabEnv.activity).get(RecordProgressView::class.java).setEnabled(true)
                controlProgressApiComponent.reset()
                dockBarApiComponent.setVisibility(View.INVISIBLE)
                dockBarApiComponent.setContentVisibility(View.INVISIBLE)
                // Writes the same mode value to both the context and ShootModeHelper.
                tabEnv.shortVideoContext.shootMode = 13
                ShootModeHelper.setShootMode(13)
                val greenScreenApi = ApiCenter.of(tabEnv.activity).get(GreenScreenApi::class.java)
                // With no first sticker, the holder keeps whatever it held before.
                greenScreenApi.firstSticker?.let { SelectedEffectHolder.setEffect(it) }
                val shortVideoContext = tabEnv.shortVideoContext
                // Duration is reset only when the context reports it changed and no patch takes
                // this step. The reset calls selectDuration(0), then pushes the max, default and
                // video length to ShootModeHelper and the duration controller.
                if (!PatchProxy.proxy(arrayOf<Any>(tabEnv, shortVideoContext), this, changeQuickRedirect, false, 114256).isSupported && shortVideoContext.isDurationChanged) {
                    shortVideoContext.selectDuration(0)
                    ShootModeHelper.updateDuration(shortVideoContext.maxDuration, DurationConfig.getInstance().defaultDuration, shortVideoContext.videoLength)
                    tabEnv.durationController.setDurations(shortVideoContext.maxDuration, shortVideoContext.videoLength, shortVideoContext.minDuration)
                }
                // Notifies the tab host of the change, marks green screen active and hides the
                // panel through the view model from bindEnv.
                ApiCenter.of(tabEnv.activity).get(BottomTabHost::class.java).onEvent(TabChangeEvent(false, true))
                greenScreenApi.markActive()
                recordStatusViewModel.panelVisible.value = false
                return false
            }

            // Undoes only the sticker side of selection. It applies a null effect, clears the
            // sticker core, pauses green screen and empties the MediaChooseManager singleton.
            // Record controls, dock bar and shoot mode are left as selection set them.
            override fun onDeselected(model: BottomTabItem, extraInfo: BottomModelListener.ExtraInfo): Boolean {
                val unselectResult = PatchProxy.proxy(arrayOf<Any>(model, extraInfo), this, changeQuickRedirect, false, 114257)
                if (unselectResult.isSupported) {
                    return unselectResult.result as Boolean
                }
                StickerUtils.applySticker(ApiCenter.of(tabEnv.activity).get(StickerCoreApiComponent::class.java), null as Effect?)
                StickerCoreUtils.clearSticker(ApiCenter.of(tabEnv.activity).get(StickerCoreApiComponent::class.java))
                (ApiCenter.of(tabEnv.activity).get(GreenScreenApi::class.java)).onPause()
                MediaChooseManager.getInstance().clear()
                return false
            }
        })
    }

    /**
     * Patch slot passed to PatchProxy by the outer tab methods.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
