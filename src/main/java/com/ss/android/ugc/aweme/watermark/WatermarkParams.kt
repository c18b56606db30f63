package com.ss.android.ugc.aweme.watermark

/** The watermark export's params, as WatermarkParamsFactory makes it; its callers read no member yet. */
class WatermarkParams
