package com.ss.android.ugc.aweme.tools.mvtemplate

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.photomv.PlayerController

/**
 * Holds only the patch redirect. This object has no other state.
 */
object MvTemplateHolder {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /** The player of the MV tab's [scene], playing the template that [viewModel] has selected. */
    @JvmStatic
    internal fun initMvModule(scene: Scene, viewModel: RecordMVViewModel, container: ObjectContainer): PlayerController =
        MvTemplatePreviewPlayer(scene, viewModel)
}
