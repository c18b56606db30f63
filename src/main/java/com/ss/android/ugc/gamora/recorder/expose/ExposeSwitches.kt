package com.ss.android.ugc.gamora.recorder.expose

/**
 * Switches for the exposed-prop (bubble sticker) entry on the record page. The gate is a second
 * check after ExposePropChecker: it is on unless something turns it off at run time.
 */
object ExposeSwitches {
    object Gate {
        @JvmStatic
        var isEnabled: Boolean = true
    }
}
