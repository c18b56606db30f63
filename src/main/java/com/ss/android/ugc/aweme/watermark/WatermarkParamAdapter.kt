/*
 * Exposes a VEWatermarkParam through the IWatermarkParam service interface. The offset getters and
 * setters read and write the wrapped object directly, so changes are visible to anyone holding it,
 * and getRaw hands back that same object.
 */
package com.ss.android.ugc.aweme.watermark

import com.ss.android.ugc.aweme.services.watermark.IWaterMarkService
import com.ss.android.vesdk.VEWatermarkParam

class WatermarkParamAdapter(private val param: VEWatermarkParam) : IWaterMarkService.IWatermarkParam {
    override fun getRaw(): Any {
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
