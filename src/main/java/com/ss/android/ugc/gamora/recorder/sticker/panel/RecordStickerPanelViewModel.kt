/*
 * Keeps the sticker panel's visibility in two places: as UI properties in the view model state,
 * and as a Boolean LiveData for observers. Every change goes through setVisible, whether it comes
 * from a controller call or from the sticker API's panel show events subscribed in onCreate.
 */
package com.ss.android.ugc.gamora.recorder.sticker.panel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.Observer
import com.bytedance.ktx.asReadOnly
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent

class RecordStickerPanelViewModel(
    internal val stickerApi: StickerCoreApiComponent,
    internal val config: RecordStickerPanel.Config
) : LifecycleAwareViewModel<StickerPanelState>(), RecordStickerPanel, StickerPanelController {

    override fun createInitialState(): StickerPanelState {
        return StickerPanelState()
    }

    val visibleLiveData = MutableLiveData<Boolean>()

    override fun setVisible(isVisible: Boolean) {
        // The configured callback may handle the visibility change itself
        if (!(config.onVisibilityChange?.invoke(isVisible) ?: false)) {
            setState {
                // For example, setVisible(false) stores UiProperties.Default in the state and sets
                // the LiveData to false.
                copy(
                    if (isVisible) {
                        val properties = UiProperties.Visible()
                        visibleLiveData.value = true
                        properties
                    } else {
                        val properties = UiProperties.Default()
                        visibleLiveData.value = false
                        properties
                    }
                )
            }
        }
    }

    /** The sticker dock's "more" item shows the panel. */
    override fun showPanel(withAnimation: Boolean) = setVisible(true)

    override fun getVisibleLiveData(): LiveData<Boolean> {
        return visibleLiveData.asReadOnly()
    }

    override fun onCreate() {
        super.onCreate()
        // Observed with this view model as lifecycle owner, so each event value goes through the
        // same callback check.
        stickerApi.getPanelShowEvent().observe(this, Observer<Boolean> {
            setVisible(it)
        })
    }
}
