package com.bytedance.jedi.arch

/**
 * A one-shot value held in a state: the first [consume] gets it, later ones get nothing.
 */
open class Event<out A>(private val content: A) {
    private var consumed = false

    @Synchronized
    fun consume(block: (A) -> Unit) {
        if (consumed) return
        consumed = true
        block(content)
    }
}

/**
 * A value held in a state that each subscriber receives, however often it is read.
 */
open class MultiEvent<out A>(val value: A)

/** An event that carries a value. */
class ValueEvent<out A>(value: A) : Event<A>(value)

/** An event that carries a flag. */
class JediBooleanEvent(value: Boolean) : Event<Boolean>(value)

/** An event that carries nothing: that it happened is all. */
class JediUnitEvent : Event<Unit>(Unit)

/** An event that carries nothing: the states use it for "clear", "reset" and "happened" signals. */
class ClearAudioEffectAction : Event<Unit>(Unit)

/** An event that carries a number. */
class IntAction(value: Int) : Event<Int>(value)

/** An event that carries a value. */
class ValueAction<out A>(value: A) : Event<A>(value)

/**
 * A number that a view shows, read by each subscriber; a new one is a change even where the
 * number is the same.
 */
class UiProperty(value: Int) : MultiEvent<Int>(value)

/** A flag that a view shows, read by each subscriber; a new one is a change even where the flag is the same. */
class BooleanUiProperty(value: Boolean) : MultiEvent<Boolean>(value)

/** A click on an editor toolbar item: that it happened is all its subscribers read. */
class ToolBarClickEvent : Event<Unit>(Unit)
