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
 * Stand-in for the video length checker that a plugin supplies: with no plugin loaded, no length
 * limit applies, so no check stops an edit, a click or a draft.
 */
class VideoLengthChecker : IVideoLengthChecker {
    override fun checkEditVideoLength(activity: Activity, editSession: EditSession, editViewModel: EditViewModel, startEditRootScene: EditRootScene) {}

    override fun observeEditVideoState(editViewModel: EditViewModel, lifecycleOwner: LifecycleOwner, editToolbarViewModel: EditToolbarViewModel) {}

    override fun handleEditSceneClick(view: Context?, editViewModel: EditViewModel): Boolean = false

    override fun checkDraftVideoPublish(activity: Activity, editSession: EditSession) {}

    override fun handleDraftVideo(context: Context?, draft: Draft?): Boolean = false

    companion object {
        @JvmStatic
        fun createIVideoLengthCheckerbyMonsterPlugin(fromDraft: Boolean): IVideoLengthChecker = VideoLengthChecker()
    }
}
