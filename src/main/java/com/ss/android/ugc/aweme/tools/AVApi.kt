package com.ss.android.ugc.aweme.tools

/** Where the tools' server APIs live: the url prefix their Retrofit services are made with. */
interface AVApi {
    val API_URL_PREFIX_SI: String
}
