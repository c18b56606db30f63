package com.bytedance.jedi.arch

/** An event that carries a whole number (a progress in percent, a result code). */
class JediIntEvent(value: Int) : Event<Int>(value)

/** An event that carries a fraction (a progress or a scale). */
class JediFloatEvent(value: Float) : Event<Float>(value)

/** The progress events of the states: a percent, the same event as [JediIntEvent]. */
typealias ProgressEvent = JediIntEvent
