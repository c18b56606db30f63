package com.ss.android.ugc.aweme.shortvideo.recordcontrol

/** The key of the record-control variant that the record control binder drives. */
interface RecordControlComponentKey
