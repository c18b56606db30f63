/*
 * Singleton function that returns a new default Paint on every call.
 */
package com.ss.android.ugc.aweme.longvideo

import android.graphics.Paint

object PaintProvider : Function0<Paint> {

    override fun invoke(): Paint {
        return Paint()
    }
}
