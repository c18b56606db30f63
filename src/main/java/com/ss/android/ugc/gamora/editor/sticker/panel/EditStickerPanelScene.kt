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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.ApiCenter
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.aweme.infoSticker.InfoStickerView
import com.ss.android.ugc.aweme.infoSticker.InfoStickerViewImpl
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.gamora.editor.EditViewModel

/**
 * The editor's info-sticker panel, put into the root scene's web_container by
 * EditStickerPanelComponent: it shows while the panel is shown and lists the info stickers of the
 * effect platform's panel; a tapped one is downloaded by the activity's info sticker view, which
 * hands it, with the value it shows, to the sticker layer's callback once it is ready. A sticker
 * picked with its extra text goes to the callback as well. A tap outside the list dismisses it.
 */
class EditStickerPanelScene(val editViewModel: EditViewModel) : Scene() {

    /** The activity's info sticker view: it reports the downloaded stickers; made with the view. */
    var infoStickerView: InfoStickerViewImpl? = null
        private set

    private var callback: InfoStickerView.EffectCallback? = null

    private var shown = false

    private val stickers = ArrayList<Effect>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as FragmentActivity
        infoStickerView = InfoStickerViewImpl(activity).apply { setCallback(callback) }
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 4)
            setBackgroundColor(Color.DKGRAY)
            adapter = StickerAdapter()
        }
        EffectPlatformFactory2.create(activity).also { it.bindLifecycle(this) }
            .fetchChannelEffects(PANEL, false, false, object : EffectResultListener {
                override fun onSuccess(response: Any) {
                    stickers.addAll((response as EffectChannelResponse).allCategoryEffects)
                    list.adapter?.notifyDataSetChanged()
                }

                override fun onFailure(error: EffectTaskError) {}
            })
        return FrameLayout(inflater.context).apply {
            visibility = if (shown) View.VISIBLE else View.GONE
            // A tap outside the list dismisses the panel.
            setOnClickListener { ApiCenter.of(activity).get(EditStickerPanelView::class.java).onPanelDismissed() }
            addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    private inner class StickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = stickers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(16, 16, 16, 16)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val sticker = stickers[position]
            (holder.itemView as TextView).text = sticker.name
            holder.itemView.setOnClickListener { infoStickerView?.loadEffect(sticker) }
        }
    }

    fun setCallback(callback: InfoStickerView.EffectCallback) {
        this.callback = callback
        infoStickerView?.setCallback(callback)
    }

    /** The toolbar hides while the panel shows and comes back when it hides. */
    fun setShown(shown: Boolean) {
        if (shown != this.shown) editViewModel.setToolbarVisible(!shown, false)
        this.shown = shown
        view?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** A sticker picked with its extra text (a temperature, a time) goes to the callback. */
    fun onEffectReady(effect: Effect, extra: String) {
        callback?.onEffectReady(effect, extra)
    }

    companion object {
        /** The effect platform's panel of info stickers. */
        const val PANEL = "infosticker"
    }
}
