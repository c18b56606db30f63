package com.ss.android.ugc.aweme.shortvideo.recordcontrol

/**
 * A change of the record control's state (a recording started or stopped) as the quick shoot
 * progress follows it. It carries nothing: its observers read the shoot's context instead.
 */
class RecordControlEvent
