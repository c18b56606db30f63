package com.ss.android.ugc.gamora.editor.sticker.panel

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.infoSticker.InfoStickerView
import com.ss.android.ugc.aweme.infoSticker.InfoStickerViewImpl
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.EditViewModel

/**
 * The editor's info-sticker panel, put into the root scene's web_container by
 * EditStickerPanelComponent: it shows while the panel is shown, and hands each sticker that is
 * ready (the activity's info sticker downloads, or one picked with its extra text) to the sticker
 * layer's callback. No sticker list is drawn here: the panel is a plain sheet.
 */
class EditStickerPanelScene(val editViewModel: EditViewModel) : Scene() {

    /** The activity's info sticker view: it reports the downloaded stickers; made with the view. */
    var infoStickerView: InfoStickerViewImpl? = null
        private set

    private var callback: InfoStickerView.EffectCallback? = null

    private var shown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        infoStickerView = InfoStickerViewImpl(requireActivity() as FragmentActivity).apply { setCallback(callback) }
        return FrameLayout(inflater.context).apply {
            visibility = if (shown) View.VISIBLE else View.GONE
            addView(TextView(inflater.context).apply {
                text = "Stickers"
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.DKGRAY)
                gravity = Gravity.CENTER
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    fun setCallback(callback: InfoStickerView.EffectCallback) {
        this.callback = callback
        infoStickerView?.setCallback(callback)
    }

    fun setShown(shown: Boolean) {
        this.shown = shown
        view?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** A sticker picked with its extra text (a temperature, a time) goes to the callback. */
    fun onEffectReady(effect: Effect, extra: String) {
        callback?.onEffectReady(effect, extra)
    }
}
