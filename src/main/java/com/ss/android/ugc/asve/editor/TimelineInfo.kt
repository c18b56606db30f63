package com.ss.android.ugc.asve.editor

/** What the editor's timeline holds as it plays: its length in ms. */
class TimelineInfo(val duration: Int)
