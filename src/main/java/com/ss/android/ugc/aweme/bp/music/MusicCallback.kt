package com.ss.android.ugc.aweme.bp.music

/** What a music panel asks of its page (its PanelConfig): confirm the pick, and whether the page is editing. */
interface MusicCallback : PanelConfig {
    fun onConfirm()

    fun isEditing(): Boolean
}
