package com.ss.android.ugc.aweme.port

import com.ss.android.ugc.aweme.port.`in`.PoiService

/** The place picker of the story effects; its listener is the picker's [PoiService.PoiSelectCallback2]. */
interface PoiSelectService {
    interface OnPoiSelectedListener : PoiService.PoiSelectCallback2
}
