/*
 * Sensor source that exposes its detector and reports readings as float arrays.
 */
package com.ss.android.ugc.aweme.sticker.senor

interface StickerSensor : SensorSource {

  fun getDetector(): SensorDetector

  fun setSensorListener(listener: (FloatArray) -> Unit)

}
