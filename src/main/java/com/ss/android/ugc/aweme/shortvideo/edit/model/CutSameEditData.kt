package com.ss.android.ugc.aweme.shortvideo.edit.model

import java.io.Serializable

/**
 * What an edit made from a cut-same template carries (EditSession.cutSameEditData): the template's
 * clips as they were filled, and whether the template was a moment's.
 */
class CutSameEditData @JvmOverloads constructor(
    @JvmField val segments: List<EditVideoSegment> = ArrayList(),
    @JvmField val isMoment: Boolean = false
) : Serializable
