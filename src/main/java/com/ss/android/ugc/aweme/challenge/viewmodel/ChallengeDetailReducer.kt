/*
 * Reduces a challenge-detail request result into view state by returning a copy of the state whose
 * challengeDetail is the given Async.
 */
package com.ss.android.ugc.aweme.challenge.viewmodel

import com.bytedance.jedi.arch.Async
import com.ss.android.ugc.aweme.challenge.model.ChallengeDetail

object ChallengeDetailReducer : Function2<ChallengeDetailState, Async<ChallengeDetail>, ChallengeDetailState> {

    override fun invoke(state: ChallengeDetailState, challengeDetail: Async<ChallengeDetail>): ChallengeDetailState {
        return state.copy(challengeDetail = challengeDetail)
    }
}
