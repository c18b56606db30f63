package com.ss.android.ugc.aweme.watermark

/** The watermark export's spec, as WatermarkSpecFactory makes it; its callers read no member yet. */
class WatermarkSpec
