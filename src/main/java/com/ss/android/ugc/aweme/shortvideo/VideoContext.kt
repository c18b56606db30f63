package com.ss.android.ugc.aweme.shortvideo

/** The editor's name for the record session's context. */
typealias VideoContext = ShortVideoContext
