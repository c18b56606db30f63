package com.ss.android.ugc.aweme.shortvideo.event

/** Posted on the app's event bus once the record page's camera shows its first frame. */
class FirstFrameEvent
