package com.ss.android.ugc.gamora.recorder.beauty

import com.ss.android.ugc.aweme.property.StudioBeautyIconStyle

internal object IconStyleProvider : () -> Int? {
	// 1 for rect icons, 0 for circle icons, null when neither style is enabled
	override fun invoke(): Int? {
		// Rect is checked first, so it wins when both styles report enabled.
		return if (StudioBeautyIconStyle.isRect()) 1
		else if (StudioBeautyIconStyle.isCircle()) 0
		else null
	}

}
