package com.ss.android.ugc.aweme.sticker.senor

/**
 * Watches a device sensor for a sticker that reacts to how the phone is held or moved.
 */
interface SensorDetector
