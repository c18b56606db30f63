package com.ss.android.ugc.aweme.shortvideo.util2

import com.ss.android.ugc.aweme.setting.EnableShoot3Min
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

class LongVideoChecker {
    companion object {

        /**
         * The threshold is inclusive, so a videoLength of exactly 61000 is over the limit.
         */
        fun isOverLimit(model: EditSession): Boolean {
            // Without the 3-minute setting and outside shoot mode 14, only uploaded videos count
            if (!EnableShoot3Min.getValue() && model.mShootMode != 14) {
                return model.videoLength >= 61000 && model.isUploadVideo
            }
            return model.videoLength >= 61000
        }
    }
}
