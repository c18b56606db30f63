package com.ss.android.ugc.aweme.shortvideo.cut.videoedit

/**
 * The cut timeline as the scenes around it see it (VideoEditView is one): what the time texts
 * shown beside it are formatted with.
 */
interface VideoEditSession {
    /** The whole length of the timeline in ms, which the kept time is shown out of. */
    fun getTimeFormatParam(): Long?
}
