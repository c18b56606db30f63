/*
 * Wires a sticker panel: createPresenter builds a sticker data manager and panel view around a
 * lazily created effect platform, then turns the view's select, loading and tag events into
 * StickerPanelListener callbacks and field updates. The three observers and a built-in listener
 * share the panel's mutable state (tabName, changeCount, hasStickerOn, selectedStickerId).
 * Subclasses supply the panel state, the tab handling and the refresh hook. Until createPresenter
 * runs, presenter and panelView are null, so the showing checks return false; calling it again
 * adds another built-in listener and another set of observers.
 */
package com.bytedance.android.xferrari.effect.impl

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.bytedance.android.xferrari.log.XLogger
import com.ss.android.ugc.aweme.effectplatform.IEffectPlatform
import com.ss.android.ugc.aweme.framework.services.IStickerService
import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData
import com.ss.android.ugc.aweme.sticker.dispatch.EffectRequestDispatcher
import com.ss.android.ugc.aweme.sticker.StickerMusicFetchers
import com.ss.android.ugc.aweme.sticker.panel.StickerPanel
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.panel.defaultpanel.DefaultPanelRedirectHolder
import com.ss.android.ugc.aweme.sticker.presenter.DefaultStickerManagerProvider
import com.ss.android.ugc.aweme.sticker.presenter.StickerConfigure
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.repository.CategoryRepository
import com.ss.android.ugc.aweme.sticker.view.internal.main.StickerMainViewFactory
import com.ss.android.ugc.effectmanager.effect.model.Effect

abstract class XQBaseStickerPanel(val appActivity: AppCompatActivity, val panel: String,
                                  private val mRootView: FrameLayout, val config: PanelConfig) : LifecycleObserver {
  class PanelConfig {
    var defaultTab: String = ""
  }

  /**
   * Built on first access and then reused, so the data manager and the view factory in
   * createPresenter share one platform instance.
   */
  private val effectPlatformLazy = lazy {
    EffectPlatformProvider.EffectPlatformHolder.create(appActivity.applicationContext)
  }

  private val effectPlatform: IEffectPlatform
    get() = effectPlatformLazy.value

  interface StickerPanelListener {
    fun onStickerSelected(faceSticker: IStickerService.FaceSticker, isFromMS: Boolean, tabName: String)
    fun onLoadingChanged(isLoaded: Boolean)
    fun onStickerCleared(isAutoCancel: Boolean)
  }

  /**
   * Called in insertion order by the observers; createPresenter appends its state-tracking
   * listener after any listeners added before it.
   */
  val listeners = mutableListOf<StickerPanelListener>()
  var presenter: StickerPresenter? = null
  var panelView: StickerPanel? = null
  var tabName: String = ""
  var selectedStickerId: String = ""

  val categoryKeys = mutableListOf<String>()

  // 记录当前是否有贴纸上屏
  var hasStickerOn: Boolean = false
  // 记录道具是否加载完毕
  var stickerLoaded: Boolean = false
  // 记录选中道具变化次数
  var changeCount: Int = 0

  private val effectMap = mutableMapOf<String, Effect>()

  abstract fun createPanelView(): StickerPanelState
  abstract fun onTabChanged(tabName: String)
  abstract fun refreshTab(defaultTab: String, tabName: String)

  /**
   * The presenter is assigned first because the redirect holder and the request dispatcher below
   * both dereference it with !!.
   */
  fun createPresenter(): StickerPresenter {
    presenter = DefaultStickerManagerProvider(
            activity = appActivity,
            configure = StickerConfigure(
                    panelName = panel,
                    checkFileExist = true,
                    selectSticker = true,
                    showFavorite = false
            ),
            musicFetcher = StickerMusicFetchers,
            effectPlatform = effectPlatform
    ).createDataManager()

    // This local name shadows the panel constructor property for the rest of the method, so
    // panel.create below calls the holder.
    val panel = DefaultPanelRedirectHolder(
            panelView = createPanelView(),
            stickerManager = presenter!!,
            requestDispatcher = EffectRequestDispatcher(
                    stickerDataManager = presenter!!),
            provider = StickerMainViewFactory(effectPlatform))

    // the fragment manager falls back to the activity's own
    val view = panel.create(appActivity, mRootView, appActivity)
    view.observeStickerSelect(StickerSelectObserver(this))
    view.observeLoading(LoadingStateObserver(this))
    view.observeStickerTag(StickerTagObserver(this))
    panelView = view
    // Keeps hasStickerOn and selectedStickerId in step with the view; a clear event resets the id
    // to an empty string.
    listeners.add(object : StickerPanelListener {
      override fun onLoadingChanged(isLoaded: Boolean) {}
      override fun onStickerCleared(isAutoCancel: Boolean) {
        XLogger.info("XQ_Toolline", "XQBaseStickerPanel _ clearSticker,, auto=false,  hasStickerOn set to false")
        hasStickerOn = false
        selectedStickerId = ""
      }

      override fun onStickerSelected(faceSticker: IStickerService.FaceSticker, isFromMS: Boolean, tabName: String) {
        XLogger.info("XQ_Toolline", "XQBaseStickerPanel _ onSelectSticker, hasStickerOn set to true")
        hasStickerOn = true
        selectedStickerId = faceSticker.stickerId.toString()
      }
    })

    presenter?.request?.stickerRepository()?.getPanelInfo()?.observe(appActivity,
            Observer { result ->
              result?.let {
                if (result.data != null) {
                  result.data.also { panel ->
                    val keys = panel!!.categoryList.map { category -> category.key }.ifEmpty { null }
                    keys?.let {
                      categoryKeys.clear()
                      categoryKeys.addAll(it)
                    }
                  }
                }
              } })
    appActivity.lifecycle.addObserver(this)
    return presenter!!
  }

  /**
   * Bumping changeCount shifts the isFromMS check: a refresh before the first select event makes
   * that event see 1 instead of 0.
   */
  fun refreshPanel() {
    changeCount++
    panelView?.reset()
    onTabChanged(tabName)
  }

  /**
   * Returns true only when it actually hid a showing panel, and false when there is no view or it
   * is already hidden.
   */
  fun dismissIfShowing(): Boolean =
      if (panelView == null || panelView?.isShowing()== false) false else {
        panelView?.hide()
        true
      }

  open fun onPanelRefresh() {}

  fun isPanelShowing(): Boolean =
    if (panelView ==null || panelView?.isShowing()== false) false else true

  /**
   * When the panel is absent or hidden, back resets the view and reruns onTabChanged with the
   * current tabName instead of hiding.
   */
  fun handleBack() {
    if (panelView == null || panelView?.isShowing()== false) refreshPanel() else {
      dismissIfShowing()
    }
  }

  /**
   * A state of 0 is reported to listeners as true; any other value, including null, is reported as
   * false and also triggers onPanelRefresh.
   */
  private class LoadingStateObserver internal constructor(val panel: XQBaseStickerPanel) : Observer<Int> {
    override fun onChanged(stickerState: Int?) {
      panel.listeners.forEach {
        it.onLoadingChanged(stickerState != null && stickerState == 0)
      }
      if (stickerState == null || stickerState != 0) {
        panel.onPanelRefresh()
      }
    }
  }

  private class StickerSelectObserver internal constructor(private val panel: XQBaseStickerPanel) : Observer<IStickerService.FaceSticker?> {
    override fun onChanged(sticker: IStickerService.FaceSticker?) {
      // Example: with stickerLoaded true and no refresh, the first event sees changeCount 0
      // (false) and the second sees 1 (true); later events see 2 or more (false).
      val isFromMS = panel.stickerLoaded && panel.changeCount == 1
      if (sticker == null) {
        panel.listeners.forEach {
          it.onStickerCleared(false)
        }
      } else {
        panel.listeners.forEach {
          // The name is computed once per listener: tabName if it is set, otherwise the
          // repository's first category name, otherwise an empty string when there is no presenter
          // or no category.
          val name = if (panel.tabName.isNotEmpty()) panel.tabName else {
            panel.presenter?.let { presenter ->
              CategoryRepository.categoryList(presenter.request.stickerRepository()).firstOrNull()?.name ?: ""
            }
          }
          it.onStickerSelected(sticker, isFromMS, name ?: "")
        }
      }
      // Clear events and select events both count, so a clear between two selections moves the
      // next selection past the changeCount == 1 case.
      panel.changeCount++
      XLogger.debug("XQ_Toolline", "XQBaseStickerPanel # stickerView Observer sticker $sticker")
    }
  }

  private class StickerTagObserver internal constructor(private val panel: XQBaseStickerPanel) : Observer<StickerTagChangeData?> {
    override fun onChanged(stickerTab: StickerTagChangeData?) {
      // Tag events for other panels are ignored by comparing names; on a match, tabName is updated
      // before refreshTab runs, so subclasses see the new tab.
      if (stickerTab != null && stickerTab.panel == panel.panel) {
        panel.tabName = stickerTab.tabName
        panel.refreshTab(panel.config.defaultTab, stickerTab.tabName)
      }
      XLogger.debug("XQ_Toolline", "XQBaseStickerPanel # stickerView Observer stickerTab $stickerTab")
    }
  }
}
