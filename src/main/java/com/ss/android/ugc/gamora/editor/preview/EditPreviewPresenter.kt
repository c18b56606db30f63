package com.ss.android.ugc.gamora.editor.preview

import com.ss.android.ugc.gamora.editor.EditViewModel
import dmt.av.video.VEEditorAutoStartStopArbiter

/**
 * The preview's presenter, as ScaleOpCallback and FilterIntensityProvider reach it
 * (EditPreviewComponent.mPresenter): the arbiter that starts and stops the editor's playback with
 * the page, held while the preview is scaled; the colour around the video; the engine's filter
 * intensities, read by the filter's path.
 */
class EditPreviewPresenter(component: EditPreviewComponent, private val editViewModel: EditViewModel) {
    @JvmField val mAutoStartStopArbiter: VEEditorAutoStartStopArbiter? = VEEditorAutoStartStopArbiter(editViewModel.videoEditor.value)
    @JvmField val mBackgroundController = BackgroundController(component)
    @JvmField val mFilterIntensityStore = FilterIntensities(editViewModel)

    class BackgroundController(private val component: EditPreviewComponent) {
        fun applyBackgroundColor(backgroundColor: Int) = component.setCanvasColor(backgroundColor)
    }

    class FilterIntensities(private val editViewModel: EditViewModel) {
        fun getIntensity(filterPath: String): Float =
            editViewModel.filterDefaultIntensityGetter.value!!.getFilterValue(filterPath)
    }
}
