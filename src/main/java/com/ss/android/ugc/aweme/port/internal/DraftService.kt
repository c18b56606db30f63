package com.ss.android.ugc.aweme.port.internal

import com.ss.android.ugc.aweme.draft.DraftListener
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * The interface to encapsulate internal Draft logic.
 */interface DraftService {
    /**
     * Takes a non-null Draft and no source dir, whereas createDraftEditor accepts null for both.
     * Most methods here accept a nullable Draft, and getAllDrafts may hold null entries, so
     * callers must null-check each element before use.
     */
    fun openDraftEditor(draft: Draft): EditSession


    /**
     * Get the draft count
     *
     * @return draft count
     */
    fun getDraftCount(): Int

    /**
     * Check whether there is unfinished draft exists.
     *
     * @return unfinished draft count
     */
    fun getPendingDraftCount(): Int

    /**
     * Get the bound [DraftDbHelper]
     *
     * @return Draft database helper
     */
    fun getDraftDbHelper(): DraftDbHelper

    /**
     * Get the current version of given draft
     *
     * @return draft version
     */
    fun getDraftVersion(draft: Draft?): Int

    /**
     * Insert draft into database
     *
     * @return inserted draft id
     */
    fun insertDraft(draft: Draft?): Long

    /**
     * Mark current idle state of given draft
     *
     * @param draft    The given draft
     * @param startIdle The idle state
     */
    fun markDraftState(draft: Draft?, startIdle: Boolean)

    /**
     * Create draft edit session with given draft and path
     *
     * @param draft  The given draft
     * @param srcDir draft source dir
     * @return created draft edit session
     */
    fun createDraftEditor(draft: Draft?, srcDir: String?): EditSession

    /**
     * Register a global [DraftListener]
     *
     * @param listener The draft listener
     */
    fun registerListener(listener: DraftListener?)

    /**
     * Get all drafts
     *
     * @return All drafts
     */
    fun getAllDrafts(): List<Draft?>
}
