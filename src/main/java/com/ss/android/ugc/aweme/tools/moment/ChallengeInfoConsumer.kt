/*
 * Stores the received challenge in the view model's state, replacing any earlier one;
 * prepareChallengeInfo builds it and passes it in.
 */
package com.ss.android.ugc.aweme.tools.moment

import androidx.core.util.Consumer
import com.ss.android.ugc.aweme.shortvideo.Challenge2 as Challenge

internal class ChallengeInfoConsumer(
    private val model: MomentPrepareViewModel
) : Consumer<Challenge> {
    override fun accept(challenge: Challenge) {
        model.setState {
            copy(challenge = challenge)
        }
    }
}
