package com.ss.android.ugc.aweme.mediachoose.helper

/** The media the user has chosen from the album in this recording session, one per process. */
class MediaChooseManager private constructor() {
    private val chosen = ArrayList<String>()

    /** Forgets every chosen item (a tab that used them was left). */
    fun clear() {
        chosen.clear()
    }

    companion object {
        private val instance = MediaChooseManager()

        @JvmStatic
        fun getInstance(): MediaChooseManager = instance
    }
}
