/*
 * Each invoke builds a fresh CameraViewState for the held context.
 */
package com.ss.android.ugc.asve.recorder.view

import android.content.Context

internal class CameraViewStateFactory(private val context: Context) : () -> CameraViewState {
    override fun invoke() = CameraViewState(context)
}
