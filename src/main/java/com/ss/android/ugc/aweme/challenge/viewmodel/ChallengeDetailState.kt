/*
 * Holds the challenge-detail request as an Async, starting as Uninitialized until a result is
 * copied in, such as by ChallengeDetailReducer.
 */
package com.ss.android.ugc.aweme.challenge.viewmodel

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Uninitialized
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.challenge.model.ChallengeDetail

data class ChallengeDetailState(
        val challengeDetail: Async<ChallengeDetail> = Uninitialized
) : ViewState
