package com.ss.android.ugc.aweme.tools.beauty

/** The state a beauty panel shows or hides with (no member of it is read yet). */
class PanelState
