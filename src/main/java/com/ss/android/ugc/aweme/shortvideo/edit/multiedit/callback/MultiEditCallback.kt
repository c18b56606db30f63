package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.callback

/** What a MultiEditView reports its edits to; its callers call no member of it yet. */
interface MultiEditCallback
