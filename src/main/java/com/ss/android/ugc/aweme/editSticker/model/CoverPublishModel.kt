package com.ss.android.ugc.aweme.editSticker.model

import java.io.Serializable

/** What the chosen cover is published with: the text written on it. */
class CoverPublishModel : Serializable {
    var effectTextModel: EffectTextModel = EffectTextModel()
}
