/*
 * Completes the cut flow for the scene. In multi-edit mode it commits the edit panel; otherwise it
 * passes the segments, current progress and report extras to ContentTypeResolver. It then turns
 * off the preview, stamps the confirm time, hands the play boundary to the presenter when the edit
 * view is a VEVideoEditViewV2, and finishes the cut with true.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.ContentTypeResolver
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEVideoEditViewV2

class OnVideoReadyAction(private val scene: CutVideoRootScene) :
  (BaseJediView, Unit) -> Unit {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun invoke(view: BaseJediView, unit: Unit) {
    if (PatchProxy.proxy(
        arrayOf<Any>(
          view,
          unit
        ),
        this,
        changeQuickRedirect,
        false,
        172814
      ).isSupported
    ) {
      return
    }
    // The view model read may be served by a hot patch
    val accessorResult = PatchProxy.proxy(
      arrayOf<Any>(
        scene
      ),
      null,
      CutVideoRootScene.changeQuickRedirect,
      true,
      172857
    )
    val viewModel =
      if (accessorResult.isSupported) {
        accessorResult.result as CutVideoViewModel
      } else {
        scene.cutVideoViewModel
      }
    if (viewModel.isMultiEditMode()) {
      scene.getEditPanel().commit()
    } else {
      ContentTypeResolver.resolve(
        scene.cutVideoViewModel.getSegments(),
        scene.progressMs,
        scene.reportExtra
      )
    }
    scene.getPreviewController().setActive(false)
    scene.confirmTime = System.currentTimeMillis()
    // The boundary is set before finishCut runs so that the presenter already holds it; other edit
    // view types skip this step.
    if (scene.getVideoEditView() is VEVideoEditViewV2) {
      scene.getCutVideoPresenter().setPlayBoundary(scene.getVideoEditView().playBoundary)
    }
    scene.finishCut(true)
  }
}
