/*
 * Builds the Paint for the icon's ring: an anti-aliased white stroke whose width and shadow radius
 * come from the shared VisionSearchIconView dimensions when it is created. As a () -> Paint object
 * it is handed to lazy, so each view builds its Paint once.
 */
package com.ss.android.ugc.aweme.visionsearch.ui.entrance.icon

import android.graphics.Color
import android.graphics.Paint
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object CirclePaintFactory : () -> Paint {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(): Paint {
        val patchRedirectResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 201981)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Paint
        }
        return Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = VisionSearchIconView.Dimens.strokeWidth
            color = Color.parseColor("#ffffff")
            setShadowLayer(VisionSearchIconView.Dimens.shadowRadius, 0f, 0f, Color.parseColor("#26000000"))
        }
    }
}
