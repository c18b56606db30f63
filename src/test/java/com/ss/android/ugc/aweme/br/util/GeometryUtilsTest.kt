package com.ss.android.ugc.aweme.br.util

import android.graphics.PointF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rotation answers a new point and leaves the caller's point where it was.
 */
@RunWith(RobolectricTestRunner::class)
class GeometryUtilsTest {
    @Test
    fun rotatingLeavesTheGivenPointAsItWas() {
        val point = PointF(2f, 1f)
        val rotated = GeometryUtils.rotatePoint(point, 1f, 1f, (Math.PI / 2).toFloat())
        assertEquals(1f, rotated.x, 1e-5f)
        assertEquals(2f, rotated.y, 1e-5f)
        assertEquals(2f, point.x, 0f)
        assertEquals(1f, point.y, 0f)
    }
}
