package com.ss.android.ugc.aweme.shortvideo.duet

import com.ss.android.ugc.aweme.base.api.BaseResponse

/** The server's answer to whether a video may be dueted or reacted to: its status (0 allows). */
class DuetPermissionResponse : BaseResponse()
