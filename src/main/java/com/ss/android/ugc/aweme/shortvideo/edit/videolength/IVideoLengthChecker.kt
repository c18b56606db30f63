package com.ss.android.ugc.aweme.shortvideo.edit.videolength

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel

/**
 * 视频时长检查器接口
 */
interface IVideoLengthChecker {

    /**
     * 检查编辑视频时长
     */
    fun checkEditVideoLength(
        activity: Activity,
        editSession: EditSession,
        editViewModel: EditViewModel,
        startEditRootScene: EditRootScene
    )

    /**
     * 监听编辑视频状态
     */
    fun observeEditVideoState(
        editViewModel: EditViewModel,
        lifecycleOwner: LifecycleOwner,
        editToolbarViewModel: EditToolbarViewModel
    )

    /**
     * 处理编辑场景点击
     */
    fun handleEditSceneClick(view: Context?, editViewModel: EditViewModel): Boolean

    /**
     * 检查草稿视频发布
     */
    fun checkDraftVideoPublish(
        activity: Activity,
        editSession: EditSession
    )

    /**
     * 处理草稿视频
     */
    fun handleDraftVideo(context: Context?, draft: Draft?): Boolean

}
