/*
 * Tab-guide presenter bound to a root view group. It takes a factory of category-and-payload
 * pairs, which defaults to TabGuideFactory. It observes the lifecycle and receives sticker panel
 * session start and end callbacks.
 */
package com.ss.android.ugc.aweme.sticker.tabguide

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.tabguide.factory.Factory
import com.ss.android.ugc.aweme.sticker.tabguide.factory.TabGuideFactory
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

class DefaultStickerTabGuidePresenter(
    val root: ViewGroup,
    private val factory: Factory<Pair<EffectCategoryModel, Any>> = TabGuideFactory.create()
) : IStickerTabGuidePresenter<Pair<EffectCategoryModel, Any>> {

  /**
   * lazyOf takes a value that is already built, so the main-looper Handler is created when the
   * presenter is constructed, not on first access.
   */
  private val handler: Lazy<Handler> = lazyOf(Handler(Looper.getMainLooper()))

  override fun onSessionStart(session: StickerSession) {
  }

  override fun onSessionEnd(session: DismissEvent) {
  }

  /**
   * Runs when the lifecycle this observer is added to reaches ON_DESTROY.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
  }

  companion object
}
