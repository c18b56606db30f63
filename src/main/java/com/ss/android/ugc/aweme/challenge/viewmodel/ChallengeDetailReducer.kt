package com.ss.android.ugc.aweme.challenge.viewmodel

import com.bytedance.jedi.arch.a
import com.ss.android.ugc.aweme.challenge.model.ChallengeDetail

/**
 * Reducer that returns a copy with only challengeDetail replaced; the incoming state is left
 * unchanged.
 */
object ChallengeDetailReducer : Function2<ChallengeDetailState, a<ChallengeDetail>, ChallengeDetailState> {

    override fun invoke(state: ChallengeDetailState, challengeDetail: a<ChallengeDetail>): ChallengeDetailState {
        return state.copy(challengeDetail = challengeDetail)
    }
}
