package com.ss.android.ugc.aweme.watermark

/** The watermark export's template, as WatermarkTemplateFactory makes it; its callers read no member yet. */
class WatermarkTemplate
