package com.ss.android.ugc.aweme.port.`in`

/** One of the host app's services that AppPortService hands out; no member is called. */
interface UploadService
