/*
 * Hosts a location (POI) sticker over the video editor's preview and routes its selection flow
 * through the sticker panel. On view creation it configures a PoiInteractor with the live
 * watermark frame and video size, attaches it to the container and registers a gesture event. The
 * override of `e` subscribes to view-model state and to the video editor LiveData. Sticker taps or
 * edits install a PoiSelectCallback on the panel: showing the panel scales the preview and pauses
 * playback, dismissing it reverses both, and a chosen POI is pushed into the interactor.
 */
package com.ss.android.ugc.gamora.editor.sticker.poi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bytedance.als.ApiCenter
import com.bytedance.als.ComponentApi
import com.bytedance.view.factory.GestureEvent
import com.bytedance.view.factory.GestureService
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.b
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener
import com.ss.android.ugc.aweme.editSticker.text.EditTextStickerViewModel
import com.ss.android.ugc.aweme.port.`in`.PoiSelectService.PoiSelectCallback
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.callback.InteractStickerCallback
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi.PoiInteractor
import com.ss.android.ugc.aweme.sticker.data.PoiStruct
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.preview.EditPreviewView
import com.ss.android.ugc.gamora.editor.sticker.info.EditInfoStickerViewModel
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelView
import com.ss.android.ugc.gamora.editor.sticker.vote.EditVoteStickerViewModel

/**
 * When stickerPanel is null, sticker taps and edits install no selection callback, and selections
 * only hide a panel that exists.
 */
class EditPoiStickerScene(val editViewModel: EditViewModel,
                          private val gestureService: GestureService,
                          val stickerPanel: EditStickerPanelView?) : Scene(), BaseJediView {

    val voteStickerViewModel: EditVoteStickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(b.b(this)).get(EditVoteStickerViewModel::class.java)
    }

    private val poiViewModel: EditPoiStickerViewModel by lazy {
        JediViewModelProviders.of(b.b(this)).get(EditPoiStickerViewModel::class.java)
    }
    val infoStickerViewModel: EditInfoStickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(b.b(this)).get(EditInfoStickerViewModel::class.java)
    }
    val textStickerViewModel: EditTextStickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(b.b(this)).get(EditTextStickerViewModel::class.java)
    }

    /**
     * Typed as ComponentApi and cast in getPreviewController, so that cast throws
     * ClassCastException if the registered component is not an EditPreviewView.
     */
    private val previewController: ComponentApi by lazy(LazyThreadSafetyMode.NONE) {
        ApiCenter.of(b.b(this))
                .get(EditPreviewView::class.java)
    }

    /** The sticker layer's snapping, handed by the component. */
    var stickerInteractListener: StickerInteractListener? = null

    val poiInteractor: PoiInteractor by lazy {
        PoiInteractor()
    }

    private fun getPreviewController(): EditPreviewView {
        return this.previewController as EditPreviewView
    }

    fun showPoiPanel() {
        // If no video editor has been published yet, the safe call skips the pause and only the
        // scaling changes; hidePoiPanel mirrors this with play.
        getPreviewController().setScaling(true)
        editViewModel.videoEditor.value?.pause()
    }

    fun hidePoiPanel() {
        getPreviewController().setScaling(false)
        editViewModel.videoEditor.value?.play()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // The cast throws if the host container is not a FrameLayout. The interactor draws into
        // this container, while the scene's own view is the blank View returned below.
        container as FrameLayout
        bindPoiSticker(container)
        return View(container.context)
    }

    private fun bindPoiSticker(container: FrameLayout) {
        poiInteractor.apply {
            editEnabled = false
            // The frame comes from the edit session's live watermark rect. previewInfo is set only
            // when an editor already exists; otherwise it keeps its prior value until
            // setVideoEditor runs later.
            settingFrame(editViewModel.editSession.getLiveWaterMarkRect(this@EditPoiStickerScene.activity, null))
            editViewModel.videoEditor.value?.let { previewInfo = it.getVideoSize() }
            attach(this@EditPoiStickerScene.activity, null, container)
            gestureService.register(GestureEvent(200, null, gestureListener))
        }
    }

    override fun e(savedInstanceState: Bundle?) {
        super.e(savedInstanceState)
        // A hide event removes the sticker view, and each viewAlpha change is forwarded to the
        // interactor as it arrives.
        poiViewModel.subscribeEvent(EditPoiStickerState::hideHelpBoxEvent) {
            poiInteractor.removeView()
        }
        poiViewModel.selectSubscribe(EditPoiStickerState::viewAlpha) {
            poiInteractor.updateAlpha(it)
        }
        // Null values are skipped, so the interactor keeps the last non-null editor.
        editViewModel.videoEditor.observe(this, Observer { videoEditor ->
            if (videoEditor != null) {
                poiInteractor.setVideoEditor(videoEditor)
            }
        })
        // Installs the listener that routes sticker taps and edits on to the sticker panel.
        poiInteractor.stickerCallback = PoiInteractListener()
    }

    inner class PoiInteractListener : InteractStickerCallback {

        val scene: EditPoiStickerScene
            get() = this@EditPoiStickerScene

        override fun editPoiSticker(poiStruct: PoiStruct, effect: Effect) {
            // Editing an effect-backed sticker installs the effect variant, so the next selection
            // also applies this effect's path and id.
            stickerPanel?.setPoiCallback(EffectPoiSelectListener(scene, effect))
        }

        override fun onPoiStickerClick() {
            stickerPanel?.setPoiCallback(PoiSelectListener(this))
        }

    }

    class EffectPoiSelectListener(private val scene: EditPoiStickerScene,
                                  private val effect: Effect) : PoiSelectCallback {

        override fun onPanelShow() {
            scene.showPoiPanel()
        }

        override fun onPoiSelected(poiStruct: PoiStruct?, searchRegionType: String) {
            scene.stickerPanel?.setPanelShown(false)
            // The !! throws NullPointerException if the panel reports a null POI. A poiId of
            // "NULL", compared ignoring case (so "null" too), clears the sticker's POI by passing
            // null to setPoi.
            var selected: PoiStruct? = poiStruct!!
            if ("NULL".equals(poiStruct.poiId, true)) {
                selected = null
            }
            scene.poiInteractor.apply {
                // The editor is read again at selection time and may be null here.
                setVideoEditor(scene.editViewModel.videoEditor.value)
                setPoi(selected)
                // Effect path and id are applied after the POI, taken from the effect captured
                // when the listener was created.
                setEffectPath(effect.unzipPath)
                effectId = effect.effectId
            }
        }

        override fun onPanelDismiss() {
            scene.hidePoiPanel()
        }

    }

    class PoiSelectListener(val interactListener: PoiInteractListener) : PoiSelectCallback {

        override fun onPanelShow() {
            interactListener.scene.showPoiPanel()
        }

        /**
         * Same flow as the effect variant, but the sticker's effect path and id are left
         * unchanged.
         */
        override fun onPoiSelected(poiStruct: PoiStruct?, searchRegionType: String) {
            val panel = interactListener.scene.stickerPanel
            panel?.setPanelShown(false)
            var selected: PoiStruct? = poiStruct!!
            if ("NULL".equals(poiStruct.poiId, true)) {
                selected = null
            }
            val interactor = interactListener.scene.poiInteractor
            interactor.setVideoEditor(interactListener.scene.editViewModel.videoEditor.value)
            interactor.setPoi(selected)
        }

        override fun onPanelDismiss() {
            // Reaches the scene through the inner listener's scene property, since this nested
            // class holds no scene of its own.
            interactListener.scene.hidePoiPanel()
        }

    }

    companion object
}
