package com.ss.android.ugc.aweme.servicimpl

/** The record page's live switch: whether this user may go live from the recorder (off until the server says so). */
class LiveSettingController {
    var liveEnabled: Boolean = false
}
