/*
 * Wraps a VEWatermarkParam for the IWatermarkParam interface, forwarding offset reads and writes
 * straight to the wrapped object so both views stay in step.
 */
package com.ss.android.ugc.aweme.watermark

import com.ss.android.ugc.aweme.services.watermark.IWaterMarkService
import com.ss.android.vesdk.VEWatermarkParam

// 水印参数适配实体类
class WatermarkParamAdapterB(private val param: VEWatermarkParam) : IWaterMarkService.IWatermarkParam {


    /**
     * Declared nullable but returns the non-null wrapped param.
     */
    override fun getRaw(): Any? {
        return param
    }

    override fun getXOffset(): Int {
        return param.xOffset
    }


    override fun getYOffset(): Int {
        return param.yOffset
    }

    override fun setXOffset(xOffset: Int) {
        param.xOffset = xOffset
    }

    override fun setYOffset(yOffset: Int) {
        param.yOffset = yOffset
    }


}
