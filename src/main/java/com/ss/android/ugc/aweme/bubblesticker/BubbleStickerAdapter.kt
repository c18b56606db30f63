/*
 * Lists recommended sticker effects as icons and logs both their display and taps on them. On
 * bind, each effect id is logged once as prop_show, tracked through impressedIds. A tap removes
 * the bubble scene through BubbleStickerCallback, sets the sticker source, switches the panel
 * presenter to new mode, logs prop_click, selects the effect at once and applies it 300 ms later
 * on safeHandler. Collaborators are looked up in diContainer when needed, and any that are missing
 * are skipped.
 */
package com.ss.android.ugc.aweme.bubblesticker

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Lists
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.log.StickerLogger
import com.ss.android.ugc.aweme.sticker.presenter.StickerView
import com.ss.android.ugc.aweme.sticker.selection.StickerUtils
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.control.stickerdock.StickerDockLogHelper
import com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanelPresenter
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import com.ss.android.ugc.tools.image.ImageLoader

class BubbleStickerAdapter(val shortVideoContext: ShortVideoContext, private val activity: Activity, val diContainer: ObjectContainer, val safeHandler: SafeHandler) : RecyclerView.Adapter<BubbleStickerViewHolder>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Filled by callers, who must notify the adapter after changing it, since nothing here does.
     */
    var items = ArrayList<Effect>()
    /**
     * Ids already logged as prop_show. It is never cleared here, so each id is logged at most once
     * per adapter, even if it appears at two positions or is bound again after scrolling.
     */
    var impressedIds = HashSet<String>()
    override fun getItemCount(): Int {
        val patchRedirectResult = com.meituan.robust.PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 58225)
        return if (patchRedirectResult.isSupported) {
            patchRedirectResult.result as Int
        } else items.size
    }

    override fun onBindViewHolder(holder: BubbleStickerViewHolder, position: Int) {
        if (com.meituan.robust.PatchProxy.proxy(arrayOf<Any>(holder, position), this, changeQuickRedirect, false, 58222).isSupported) return
        val effect = items[position]
        if (!com.meituan.robust.PatchProxy.proxy(arrayOf<Any>(effect, position), this, changeQuickRedirect, false, 58224).isSupported) {
            // Both log events send prop_rec_id as "0" when recId is null, and send impr_position
            // one-based, so position 0 is sent as "1".
            if (!impressedIds.contains(effect.effectId)) {
                val builder = StickerDockLogHelper.buildParams(shortVideoContext!!, effect!!, "")
                builder["prop_selected_from"] = "bubble_rec"
                builder["prop_rec_id"] = if (effect.recId == null) "0" else effect.recId
                builder["impr_position"] = (position + 1).toString()
                StickerLogger.logEvent("prop_show", builder)
                impressedIds.add(effect.effectId)
            }
        }
        // The lambda captures effect and position at bind time, so a click reports the data as it
        // was when the holder was bound.
        val onItemClickListener = {view: View ->
            if (!com.meituan.robust.PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 58221).isSupported) {
                run {
                    val bubbleStickerCallback: BubbleStickerCallback? = diContainer?.getOrNull(BubbleStickerCallback::class.java)
                    // Scene removal comes first and is skipped when no BubbleStickerCallback is
                    // registered.
                    bubbleStickerCallback?.removeScene()
                    shortVideoContext?.stickerSource = "rec_bubble"
                    val mNewModePresenter = diContainer?.getOrNull(StickerPanelPresenter::class.java)
                    mNewModePresenter?.setNewMode(true)
                    // Applying waits 300 ms and looks StickerCore up again when it runs, doing
                    // nothing if StickerCore is absent. Selecting the effect id below happens
                    // right away.
                    safeHandler?.postDelayed({
                        if (com.meituan.robust.PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 58220).isSupported) {
                            return@postDelayed
                        }
                        val presenter = diContainer?.getOrNull(StickerCore::class.java)
                        if (presenter != null) {
                            StickerUtils.applySticker(presenter, effect)
                        }
                    }, 300L)
                    val builder = StickerDockLogHelper.buildParams(shortVideoContext!!, effect, "")
                    builder["prop_selected_from"] = "bubble_rec"
                    builder["impr_position"] = (position + 1).toString()
                    builder["prop_rec_id"] = if (effect.recId == null) "0" else effect.recId
                    StickerLogger.logEvent("prop_click", builder)
                    val presenter = diContainer?.getOrNull(StickerCore::class.java)
                    if (presenter != null) {
                        (presenter as StickerCore).stickerPresenter().selectEffectId(effect.effectId)
                    }
                }
            }
        }
        // Binds the sticker icon and the click handler to the holder.
        if (!com.meituan.robust.PatchProxy.proxy(arrayOf<Any>(effect, onItemClickListener), holder, BubbleStickerViewHolder.changeQuickRedirect, false, 58271).isSupported) {
            // Only the first icon URL is used; when iconUrl is null or its list is empty, no image
            // is bound.
            if (effect.iconUrl != null && !Lists.isEmpty(effect.iconUrl.urlList)) {
                ImageLoader.bindImage(holder.image, effect.iconUrl.urlList[0])
            }
            holder.itemView.setOnClickListener(onItemClickListener)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BubbleStickerViewHolder {
        val patchRedirectResult = com.meituan.robust.PatchProxy.proxy(arrayOf<Any>(viewGroup, i), this, changeQuickRedirect, false, 58226)
        return if (patchRedirectResult.isSupported) {
            patchRedirectResult.result as BubbleStickerViewHolder
        } else {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            // The RemoteImageView found here is handed to the holder, so binding needs no lookup.
            val itemView = LayoutInflater.from(viewGroup.context).inflate(2131689650,
                    viewGroup, false)
            val stickerImageView = itemView.findViewById<RemoteImageView>(2131174591)
            BubbleStickerViewHolder(itemView, stickerImageView)
        }
    }

}
