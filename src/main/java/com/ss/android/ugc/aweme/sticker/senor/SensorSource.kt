package com.ss.android.ugc.aweme.sticker.senor

/**
 * Something that gives a sticker the device's sensor readings.
 */
interface SensorSource
