/*
 * Declares draft table lifecycle on a nullable SQLiteDatabase: create, drop, and upgrade or
 * downgrade between from and to versions. It also covers per-draft status, int field and
 * delete-by-id updates.
 */
package com.ss.android.ugc.aweme.port.internal

import android.database.sqlite.SQLiteDatabase
import com.ss.android.ugc.aweme.draft.model.Draft

/**
 * The class to help with operating Draft db.
 */interface DraftDbHelper {
    fun createTables(db: SQLiteDatabase?)
    fun dropTables(db: SQLiteDatabase?)
    fun updateDraftStatus(newStatus: Int, draft: Draft?)
    fun updateDraftField(fieldName: String?, value: Int, draft: Draft?)
    fun deleteDraftById(draftId: Long, draft: Draft?)
    fun upgradeTables(db: SQLiteDatabase?, from: Int, to: Int)
    fun downgradeTables(db: SQLiteDatabase?, from: Int, to: Int)}
