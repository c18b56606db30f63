package com.ss.android.ugc.aweme.port.internal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ss.android.ugc.aweme.draft.model.Draft
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.IdentityHashMap

/**
 * The drafts' SQLite database: one row a draft, its Int fields in their own columns (so that
 * [updateDraftField] can write one) and the whole draft serialized beside them. A draft's row id
 * is kept here against the draft itself, since [Draft] holds no id.
 */
class DraftDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION), DraftDbHelper {
    private val ids = IdentityHashMap<Draft, Long>()

    override fun onCreate(db: SQLiteDatabase) = createTables(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = upgradeTables(db, oldVersion, newVersion)

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = downgradeTables(db, oldVersion, newVersion)

    override fun createTables(db: SQLiteDatabase?) {
        db?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            (INT_COLUMNS.keys + COLUMN_STATUS).joinToString("") { "$it INTEGER NOT NULL DEFAULT 0, " } + "data BLOB NOT NULL)")
    }

    override fun dropTables(db: SQLiteDatabase?) {
        db?.execSQL("DROP TABLE IF EXISTS $TABLE")
    }

    override fun upgradeTables(db: SQLiteDatabase?, from: Int, to: Int) {
        dropTables(db)
        createTables(db)
    }

    override fun downgradeTables(db: SQLiteDatabase?, from: Int, to: Int) = upgradeTables(db, from, to)

    /**
     * Writes the draft: over its row when it has one, else as a new row; returns its id. A null
     * status keeps the row's status (a new row's is [STATUS_SAVED]).
     */
    @Synchronized
    fun saveDraft(draft: Draft, status: Int?): Long {
        val values = ContentValues()
        INT_COLUMNS.forEach { (column, field) -> values.put(column, field(draft)) }
        if (status != null) values.put(COLUMN_STATUS, status)
        values.put("data", ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(draft) } }.toByteArray())
        val id = ids[draft]
        if (id != null && writableDatabase.update(TABLE, values, "id = ?", arrayOf(id.toString())) > 0) {
            return id
        }
        return writableDatabase.insertOrThrow(TABLE, null, values).also { ids[draft] = it }
    }

    /** Every saved draft, oldest first, with its Int columns read back into it. */
    @Synchronized
    fun loadDrafts(): List<Draft> {
        val drafts = ArrayList<Draft>()
        readableDatabase.query(TABLE, null, null, null, null, null, "id").use { cursor ->
            while (cursor.moveToNext()) {
                val bytes = cursor.getBlob(cursor.getColumnIndexOrThrow("data"))
                val draft = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as Draft }
                draft.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"))
                draft.sortTime = cursor.getLong(cursor.getColumnIndexOrThrow("sort_time"))
                draft.viewMode = cursor.getInt(cursor.getColumnIndexOrThrow("view_mode"))
                draft.filterId = cursor.getInt(cursor.getColumnIndexOrThrow("filter_id"))
                ids[draft] = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
                drafts.add(draft)
            }
        }
        return drafts
    }

    override fun updateDraftStatus(newStatus: Int, draft: Draft?) = updateDraftField(COLUMN_STATUS, newStatus, draft)

    override fun updateDraftField(fieldName: String?, value: Int, draft: Draft?) {
        require(fieldName in INT_COLUMNS || fieldName == COLUMN_STATUS) { "not an Int column of $TABLE: $fieldName" }
        val id = synchronized(this) { ids[draft] } ?: return
        writableDatabase.update(TABLE, ContentValues().apply { put(fieldName, value) }, "id = ?", arrayOf(id.toString()))
    }

    @Synchronized
    override fun deleteDraftById(draftId: Long, draft: Draft?) {
        writableDatabase.delete(TABLE, "id = ?", arrayOf(draftId.toString()))
        ids.remove(draft)
    }

    /** Deletes the draft's row, if it has one. */
    fun deleteDraft(draft: Draft) {
        synchronized(this) { ids[draft] }?.let { deleteDraftById(it, draft) }
    }

    companion object {
        const val NAME = "drafts.db"
        const val VERSION = 1
        const val TABLE = "draft"
        const val COLUMN_STATUS = "status"
        const val STATUS_SAVED = 0
        const val STATUS_PUBLISHING = 1
        private val INT_COLUMNS: Map<String, (Draft) -> Long> = linkedMapOf(
            "time" to { d -> d.time }, "sort_time" to { d -> d.sortTime },
            "view_mode" to { d -> d.viewMode.toLong() }, "filter_id" to { d -> d.filterId.toLong() })
    }
}
