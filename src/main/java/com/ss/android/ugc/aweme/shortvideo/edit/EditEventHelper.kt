package com.ss.android.ugc.aweme.shortvideo.edit

/** The gamora toolbar's name for the edit page's event reports ([EditEventReporter]). */
typealias EditEventHelper = EditEventReporter
