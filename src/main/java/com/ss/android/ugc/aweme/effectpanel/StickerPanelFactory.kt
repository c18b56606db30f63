/*
 * Assembles the state of the camera's sticker panel from the activity, the camera component and
 * several feature settings that are read when the method is called. The close button routes back
 * to the camera component, and the animation duration depends on a prop-style setting.
 */
package com.ss.android.ugc.aweme.effectpanel

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.property.EnableExposePropStyle
import com.ss.android.ugc.aweme.property.EnableSearchEffect
import com.ss.android.ugc.aweme.shortvideo.ActivityUtils
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.sticker.panel.StickerLoadingParams
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelParams
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.utils.StickerPanelUIOptimise

object StickerPanelFactory {

    @JvmStatic
    fun createStickerPanel(
        activity: FragmentActivity,
        cameraApiComponent: CameraComponent,
    ): StickerPanelState {
        // The image directory comes from the activity, the callback wraps the same activity, and
        // closing delegates to cameraApiComponent.closeStickerPanel.
        val panelParams = StickerPanelParams(
            imageDirectory = ActivityUtils.toDirectory(activity),
            onCloseClickHandler = { cameraApiComponent.closeStickerPanel() },
            callback = StickerPanelCallback(activity)
        )

        // Each setting is read once here, so a later change to a setting does not reach a panel
        // that is already built.
        val enableSearch = EnableSearchEffect.getValue()
        val panelHeight = StickerPanelUIOptimise.getPanelHeight()
        val loadingParams = StickerLoadingParams(
            loadingView = StickerPanelUIOptimise.getLoadingView(),
        )

        // A setting value of exactly 1 gives 390, and any other value, including 0, gives 490.
        val duration = if (EnableExposePropStyle.getValue() == 1) 390L else 490L

        return StickerPanelState(
            params = panelParams,
            panelHeight = panelHeight,
            enableSearch = enableSearch,
            duration = duration,
            loadingParams = loadingParams
        )
    }
}
