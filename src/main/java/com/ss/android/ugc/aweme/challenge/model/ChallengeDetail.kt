package com.ss.android.ugc.aweme.challenge.model

import com.ss.android.ugc.aweme.base.api.BaseResponse

/**
 * The server's answer for a challenge's detail page, held in ChallengeDetailState as it loads.
 */
class ChallengeDetail : BaseResponse()
