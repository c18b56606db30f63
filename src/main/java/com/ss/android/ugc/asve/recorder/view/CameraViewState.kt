/*
 * Holds a mutable width, height and orientation, each zero until set.
 */
package com.ss.android.ugc.asve.recorder.view

import android.content.Context

class CameraViewState(private val context: Context) {
    var width = 0
    var height = 0
    var orientation = 0
}
