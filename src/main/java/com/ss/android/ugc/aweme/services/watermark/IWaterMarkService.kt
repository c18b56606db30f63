package com.ss.android.ugc.aweme.services.watermark

/**
 * The watermark service; its callers here use only the watermark parameter view.
 */
interface IWaterMarkService {

    /** An engine watermark parameter: the raw engine object and its offsets. */
    interface IWatermarkParam {
        fun getRaw(): Any?

        fun getXOffset(): Int

        fun getYOffset(): Int

        fun setXOffset(xOffset: Int)

        fun setYOffset(yOffset: Int)
    }
}
