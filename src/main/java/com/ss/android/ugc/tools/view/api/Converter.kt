package com.ss.android.ugc.tools.view.api

import com.ss.android.ugc.tools.view.a.DialogStateListener

/** Finds the listener a panel tells when it shows and hides, for the host (an activity) it is given. */
interface Converter {
    fun convert(any: Any): DialogStateListener?
}
