package com.ss.android.ugc.gamora.recorder.speed

/**
 * What the record page's speed component offers to the others: the speed panel's visibility and the
 * speed bar's offset, which the registrar serves under each of them.
 */
interface SpeedApi : RecordSpeedApi, SpeedComponent
