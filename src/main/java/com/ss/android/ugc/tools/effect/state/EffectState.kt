package com.ss.android.ugc.tools.effect.state

/**
 * An effect's state in a sticker list, as list observers receive it beside the effect and its
 * place; the search list reads only the effect.
 */
interface EffectState
