package com.ss.android.ugc.aweme.sticker.panel.defaultpanel

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.framework.services.IStickerService
import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.aweme.sticker.dispatch.DispatchListener
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.sticker.panel.StickerPanel
import com.ss.android.ugc.aweme.sticker.panel.matcher.DefaultMatcherRegistry
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.repository.CategoryRepository
import com.ss.android.ugc.aweme.sticker.selection.createSelectedRequest

/**
 * The default sticker panel that [DefaultPanelRedirectHolder.create] puts in its root (hidden at
 * first): the holder's main view (the sticker tabs and pages) with a close button that runs the
 * panel's close handler. It tells its observers the sticker the holder's dispatcher applies (null
 * once removed), the load state of the panel's stickers (0 once the panel info has arrived, 1
 * before or on error) and the tab picked in it. Once the panel info has arrived, it puts on the
 * sticker its matchers pick (the once-a-day sticker), a locked one never.
 */
class DefaultStickerPanel(holder: DefaultPanelRedirectHolder, root: ViewGroup, private val owner: LifecycleOwner) : StickerPanel {
    private val selected = MutableLiveData<IStickerService.FaceSticker?>()
    private val loading = MutableLiveData<Int>()
    val stickerTag = MutableLiveData<StickerTagChangeData?>()
    /** The holder's matchers, as one registry (it picks one sticker at most). */
    private val matchers = DefaultMatcherRegistry().also { registry -> holder.matchers.forEach(registry::register) }
    private val content = FrameLayout(root.context).also {
        it.visibility = View.GONE
        it.setBackgroundColor(0xFF161823.toInt())
        holder.provider?.let { provider -> it.addView(provider.create(holder, root.context as FragmentActivity, owner)) }
        it.addView(TextView(root.context).apply {
            text = "Close"
            setTextColor(Color.WHITE)
            setOnClickListener { holder.panelView.params?.onCloseClickHandler?.invoke() }
        }, FrameLayout.LayoutParams(-2, -2, Gravity.END))
        root.addView(it)
    }

    init {
        holder.requestDispatcher.addListener(object : DispatchListener {
            override fun onEffectChanged(session: StickerSession) {
                selected.value = FaceStickerBean.of(session.sticker)
            }

            override fun onEffectRemoved(session: DismissEvent) {
                selected.value = null
            }
        })
        holder.stickerManager.request.stickerRepository().getPanelInfo().observe(owner) {
            loading.value = if (it?.state == MvpResult.ResultState.SUCCESS) 0 else 1
            if (it?.state == MvpResult.ResultState.SUCCESS) autoApply(holder)
        }
    }

    /** Puts on the first open sticker of the loaded categories that a matcher picks at its tab and place. */
    private fun autoApply(holder: DefaultPanelRedirectHolder) {
        val repository = holder.stickerManager.request.stickerRepository()
        CategoryRepository.categoryList(repository).forEachIndexed { type, category ->
            repository.getCategoryEffectsMap()[category.key]?.value?.data?.effects.orEmpty().forEachIndexed { index, effect ->
                if (!holder.isLocked(effect) && matchers.matches(effect, type, index)) {
                    return holder.requestDispatcher.request(effect.createSelectedRequest(index, RequestSource.MANUAL_SET))
                }
            }
        }
    }

    fun observeStickerSelect(observer: Observer<IStickerService.FaceSticker?>) = selected.observe(owner, observer)

    fun observeLoading(observer: Observer<Int>) = loading.observe(owner, observer)

    fun observeStickerTag(observer: Observer<StickerTagChangeData?>) = stickerTag.observe(owner, observer)

    fun show() {
        content.visibility = View.VISIBLE
    }

    override fun isShowing() = content.visibility == View.VISIBLE

    override fun hide() {
        content.visibility = View.GONE
    }

    /** Back to the first state: hidden. */
    override fun reset() = hide()
}
