/*
 * Wires a multi-edit UI component to one shared presenter and a child scene that is created
 * lazily. The view model and the scene both get the presenter through getPresenter, which reads
 * presenterLazy, so they share the same instance. The first read of videoSceneLazy builds the
 * scene and attaches it to parentScene under containerViewId. After that, bindData passes the
 * scene to parentScene.d and binds its data.
 */
package com.ss.android.ugc.gamora.editor.multiedit

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter.MultiEditPresenter as MultiEditVideoPresenter

class MultiEditComponent(private val diContainer: ObjectContainer,
                         private val parentScene: GroupScene,
                         containerId: Int) : UiComponent<MultiEditViewModel>(), ContainerApi {
  override fun getDiContainer(): ObjectContainer = diContainer

  override fun getParentScene(): GroupScene = parentScene

  override fun getViewModelFactory(): Function0<MultiEditViewModel> = ViewModelFactory(this)

  override fun bindData() {
    // Every method here starts with this check: when PatchProxy reports isSupported, its result is
    // returned in place of the body, and each method passes its own constant.
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205539).isSupported) {
      return
    }
    // If the scene has not been read yet, getVideoScene builds it and attaches it through
    // parentScene.a before d is called.
    parentScene.d(getVideoScene())
    // Hands the editor and the edit model over to the multi-edit presenter and shows its views
    getVideoScene().bindMultiEditData()
  }

  /**
   * A singleton whose invoke builds a new presenter on every call, so any caching comes from the
   * lazy wrapper alone.
   */
  private object PresenterFactory : () -> MultiEditVideoPresenter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): MultiEditVideoPresenter {
      val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205535)
      if (result.isSupported) {
        return result.result as MultiEditVideoPresenter
      }
      return MultiEditVideoPresenter()
    }
  }

  fun getPresenter(): MultiEditVideoPresenter {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205540)
    if (result.isSupported) {
      return result.result as MultiEditVideoPresenter
    }
    // By default, lazy is synchronized, so there is at most one presenter per component, whichever
    // factory asks first.
    return this.presenterLazy.value
  }

  private fun getVideoScene(): MultiEditVideoScene {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205538)
    if (result.isSupported) {
      return result.result as MultiEditVideoScene
    }
    return this.videoSceneLazy.value
  }

  /**
   * Both delegates are set when the component is constructed, but neither factory runs until
   * .value is first read.
   */
  private val presenterLazy: Lazy<MultiEditVideoPresenter> = lazy(PresenterFactory)
  private val videoSceneLazy: Lazy<MultiEditVideoScene> = lazy(VideoSceneFactory(this))

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  private class ViewModelFactory(private val component: MultiEditComponent) : () -> MultiEditViewModel {
    override fun invoke(): MultiEditViewModel {
      val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205537)
      if (result.isSupported) {
        return result.result as MultiEditViewModel
      }
      return MultiEditViewModel(component.getPresenter())
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  private class VideoSceneFactory(private val component: MultiEditComponent) : () -> MultiEditVideoScene {
    override fun invoke(): MultiEditVideoScene {
      val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205536)
      if (result.isSupported) {
        return result.result as MultiEditVideoScene
      }
      // Because videoSceneLazy caches this result, the scene is added to parentScene only once,
      // with the tag "MultiEditVideoScene".
      val multiEditVideoScene = MultiEditVideoScene(component.diContainer, component.getPresenter())
      component.parentScene.a(component.containerViewId, multiEditVideoScene, "MultiEditVideoScene")
      return multiEditVideoScene
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  /**
   * The constant view id that VideoSceneFactory passes to parentScene.a.
   */
  @JvmField
  val containerViewId: Int = 2131170531
}
