package com.ss.android.ugc.aweme.sticker.panel.defaultpanel

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.mob.StickerMobHelper
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.panel.matcher.EffectMatcher
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.types.lock.StickerLockPolicy
import com.ss.android.ugc.aweme.sticker.view.api.CategoryViewProvider
import com.ss.android.ugc.aweme.sticker.view.internal.main.StickerMainViewFactory
import com.ss.android.ugc.aweme.sticker.view.listener.EffectListener
import com.ss.android.ugc.aweme.utils.CommonUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The default sticker panel as its factory assembles it: its settings, presenter and dispatcher,
 * its two mob helpers and main-view factory, and the parts each `use` adds (logger, auto-apply
 * matchers, effect listeners, lock policy, category views); each `use` returns this panel.
 */
class DefaultPanelRedirectHolder(
    val panelView: StickerPanelState,
    val stickerManager: StickerPresenter,
    val requestDispatcher: RequestDispatcher,
    val stickerMobHelper: StickerMobHelper? = null,
    val defaultMobHelper: StickerMobHelper? = null,
    val provider: StickerMainViewFactory? = null
) {
    var logger: CommonUtils? = null
        private set
    val matchers = mutableListOf<EffectMatcher>()
    val effectListeners = mutableListOf<EffectListener>()
    var lockPolicy: StickerLockPolicy? = null
        private set
    var categoryViewProvider: CategoryViewProvider<*, *>? = null
        private set

    fun use(logger: CommonUtils) = apply { this.logger = logger }

    fun use(matcher: EffectMatcher) = apply { matchers += matcher }

    fun use(listener: EffectListener) = apply { effectListeners += listener }

    fun use(policy: StickerLockPolicy) = apply { lockPolicy = policy }

    fun use(categoryViews: CategoryViewProvider<*, *>) = apply { categoryViewProvider = categoryViews }

    /** True when the lock policy is on and holds the effect locked; the panel then does not put it on. */
    fun isLocked(effect: Effect) = lockPolicy?.let { it.isLockEnabled() && it.isEffectLocked(effect) } == true

    /** Puts this panel into root for the activity, its observers bound to owner. */
    fun create(activity: Context, root: ViewGroup, owner: LifecycleOwner) = DefaultStickerPanel(this, root, owner)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
