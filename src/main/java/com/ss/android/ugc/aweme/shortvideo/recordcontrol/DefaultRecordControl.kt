package com.ss.android.ugc.aweme.shortvideo.recordcontrol

/** The key of the plain record-control variant (a tab that records with no binder of its own). */
interface DefaultRecordControl
