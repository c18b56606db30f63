package com.ss.android.ugc.aweme.tools.beauty

/** A beauty effect that a beauty service selects (no member of it is read yet). */
class EffectItem
