package com.ss.android.ugc.gamora.recorder.sticker.panel

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent

/**
 * Makes the record page's sticker panels from the record screen's object container (the registrar
 * and the story root scene register it as the container's StickerPanelFactory). Each panel is a
 * scene holding the panel of the container's StickerPanelState: its height and a close button that
 * runs the state's close handler; it is ready once bound to the sticker core. No sticker list is
 * loaded here (no effect platform serves one).
 */
object StickerPanelBuilder {
    @JvmStatic
    fun build(container: ObjectContainer): StickerPanelFactory = create(container)

    @JvmStatic
    fun create(container: ObjectContainer): StickerPanelFactory = object : StickerPanelFactory {
        override fun create(): StickerPanel = PanelScene(container.get(StickerPanelState::class.java, null))
    }

    class PanelScene(val state: StickerPanelState?) : Scene(), StickerPanel {
        private val ready = MutableLiveData<Boolean>()

        var stickerApi: StickerCoreApiComponent? = null
            private set

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val height = state?.panelHeight?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            return FrameLayout(inflater.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                addView(Button(inflater.context).apply {
                    text = "Close"
                    setOnClickListener { state?.params?.onCloseClickHandler?.invoke() }
                }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
            }
        }

        override fun getScene(): Scene = this

        override fun bind(stickerApi: StickerCoreApiComponent) {
            this.stickerApi = stickerApi
            ready.value = true
        }

        override fun getReadyLiveData(): LiveData<Boolean> = ready
    }
}
