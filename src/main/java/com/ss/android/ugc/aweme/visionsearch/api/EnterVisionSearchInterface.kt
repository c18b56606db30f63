package com.ss.android.ugc.aweme.visionsearch.api

/** Told when the entrance's transition has ended and the vision search page is entered. */
interface EnterVisionSearchInterface {
    fun onEnter()
}
