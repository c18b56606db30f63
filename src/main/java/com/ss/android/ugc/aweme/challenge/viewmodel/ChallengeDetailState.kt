package com.ss.android.ugc.aweme.challenge.viewmodel

import com.bytedance.jedi.arch.a
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.am
import com.ss.android.ugc.aweme.challenge.model.ChallengeDetail

/**
 * Data class, so ChallengeDetailReducer can use copy() to swap the single field.
 */
data class ChallengeDetailState(
        val challengeDetail: a<ChallengeDetail> = am.a
) : ab
