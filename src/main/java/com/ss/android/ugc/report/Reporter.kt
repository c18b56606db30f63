package com.ss.android.ugc.report

import com.ss.android.ugc.logging.Logger

/**
 * Where the template engine reports how its steps went (log type 1: a template source's prepare,
 * with its error code, the time it took, the source's type and value); a cut_ui [Logger] by
 * another name.
 */
interface Reporter : Logger
