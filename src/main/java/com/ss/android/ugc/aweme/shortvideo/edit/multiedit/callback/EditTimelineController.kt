package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.callback

/** The timeline's callbacks under the name MultiEditListener gives them: a MultiEditView's [MultiEditCallback]. */
typealias EditTimelineController = MultiEditCallback
