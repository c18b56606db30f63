package com.ss.android.ugc.aweme.shortvideo.ui.component

/** A change the camera module reports, with its value and two texts, as the module gives them. */
data class CameraChangedEvent(val value: Long, val first: String?, val second: String?)
