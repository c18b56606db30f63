package com.ss.android.ugc.aweme.media

import java.io.Serializable

/**
 * The media picked for an MV template and what preparing them produced: the picked paths, the
 * prepared copies and their sources, the algorithm masks, and the template's settings. It goes
 * back to the caller as an intent extra.
 */
class MediaSelectionParams : Serializable {
    /** The paths as picked. */
    var srcSelectMediaList: MutableList<String> = ArrayList()

    /** The prepared copies handed to the template, index-aligned with [sourceItemList]. */
    var selectMediaList: MutableList<String> = ArrayList()

    var sourceItemList: MutableList<MvSourceItem> = ArrayList()

    var newMaskFileData: MutableList<MaskFileData> = ArrayList()

    /** Masks to save to the album. */
    var photoToSave: MutableList<String> = ArrayList()

    var isMixedTemPlate: Boolean = false

    var enableOriginAudio: Boolean = false

    var isUseRGBAMode: Boolean = false

    var rgbaModeResRatio: Float = 1f

    var mvResUnzipPath: String? = null

    /** The MV video's cover picture. */
    var videoCoverImgPath: String? = null

    var mvType: Int = 0

    var mvAutoSaveToast: String? = null

    var musicIds: List<String>? = null

    var contactVideoPath: String = ""
}
