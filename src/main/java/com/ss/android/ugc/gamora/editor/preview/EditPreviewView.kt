/*
 * The editor's preview component exposes this API for its layout, its size, its colours and its
 * scaling. It also publishes playback, scale, pin, first-frame and surface updates as LiveData.
 */
package com.ss.android.ugc.gamora.editor.preview

import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.ComponentApi

interface EditPreviewView : ComponentApi {

    fun previewLayoutParams(): ViewGroup.MarginLayoutParams

    fun previewWidth(): Int

    fun previewHeight(): Int

    fun setCanvasColor(backgroundColor: Int)

    fun getPlayingState(): LiveData<Boolean>

    fun getScaleUpEvent(): LiveData<Void>

    fun getScaleDownEvent(): LiveData<Void>

    fun getPinEvent(): LiveData<Void>

    /**
     * Unlike the event getters, the pinning state and the first-frame bitmap are returned as
     * MutableLiveData, so callers can post values as well as observe them.
     */
    fun getPinningState(): MutableLiveData<Boolean>

    fun getFirstFrameBitmap(): MutableLiveData<Bitmap>

    fun getSurfaceView(): LiveData<SurfaceView>

    fun setScaling(scaling: Boolean)

    fun setBackgroundColor(backgroundColor: Int)
}
