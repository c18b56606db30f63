package com.ss.android.ugc.aweme.shortvideo.ui

import java.io.Serializable

/**
 * The place a POI sticker names; a selection of it is saved with the draft.
 */
class StickerPoi : Serializable
