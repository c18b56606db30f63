/*
 * Contract for music-related draft work: a provider hands out MusicDraftOperations, which builds
 * an Intent from DraftInfo, exposes the music id, path and name, and opens the editor, draft,
 * recorder and publish screens. It also downloads music for a MusicModel and saves, deletes,
 * restores or clears drafts.
 */
package com.ss.android.ugc.aweme.port.`in`

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.draft.model.DraftInfo
import com.ss.android.ugc.aweme.services.upload.IServiceMusicResDownListener
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

interface MusicDraftProvider {

    fun getOperations(): MusicDraftOperations
    interface MusicDraftOperations {
        /**
         * The result is a nullable Intent, so callers must handle null.
         */
        fun buildIntent(
            draft: DraftInfo
        ): Intent?

        fun getMusicId(): String?

        fun getMusicPath(): String?

        fun getMusicName(): String?

        fun openEditor(fragmentActivity: FragmentActivity?)

        /**
         * fragmentActivity is nullable here, as in the other open methods.
         */
        fun openDraft(
            fragmentActivity: FragmentActivity?,
            operDraftPath: String,
            extra: String
        )

        fun openRecorder(fragmentActivity: FragmentActivity?)

        fun openPublish(fragmentActivity: FragmentActivity?)

        /**
         * Download progress and results reach the caller through IServiceMusicResDownListener.
         */
        fun downloadMusicFor(
            activity: FragmentActivity?,
            musicModel: MusicModel,
            myServiceMusicResDownListener: IServiceMusicResDownListener,
            extra: String
        )

        fun deleteDraft(
            draft: Draft
        )

        fun saveDraft(
            draft: Draft
        )

        /**
         * Unlike the other draft methods, restoring takes a Context.
         */
        fun restoreDraft(draftInfo: Draft, context: Context)

        fun clearDrafts()


    }

}
