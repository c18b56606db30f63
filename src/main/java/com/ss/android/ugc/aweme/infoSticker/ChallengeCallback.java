/*
 * Receives the challenge once a fetch finishes successfully.
 */
package com.ss.android.ugc.aweme.infoSticker;

import com.ss.android.ugc.aweme.shortvideo.Challenge2;

public interface ChallengeCallback {
    void onChallengeFetched(Challenge2 challenge);
}
