package com.ss.android.ugc.aweme.bp.music

/** What a music panel asks of its page: confirm the pick, and whether the page is editing. */
interface MusicCallback {
    fun onConfirm()

    fun isEditing(): Boolean
}
