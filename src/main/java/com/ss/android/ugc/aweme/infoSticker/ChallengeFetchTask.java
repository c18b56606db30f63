/*
 * Looks up the challenge tied to an effect id through the activity's info-sticker view model and
 * delivers it to a callback. fetchChallenge subscribes with the activity as owner, and
 * onChallengeResult filters what arrives so only SUCCESS states reach the callback.
 */
package com.ss.android.ugc.aweme.infoSticker;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.mvp.model.MvpResult;
import com.ss.android.ugc.aweme.shortvideo.Challenge2;

public final class ChallengeFetchTask {
    public static ChangeQuickRedirect patchRedirect;
    private FragmentActivity activity;
    private String effectId;

    public ChallengeFetchTask(FragmentActivity fragmentActivity, String effectId) {
        this.activity = fragmentActivity;
        this.effectId = effectId;
    }

    public final void fetchChallenge(final ChallengeCallback challengeCallback) {
        if (!PatchProxy.proxy(new Object[]{challengeCallback}, this, patchRedirect, false, 126902).isSupported) {
            // Each call subscribes again, and nothing here removes an earlier subscription.
            InfoStickerViewModelHelper.getViewModel(this.activity).getChallenge(this.effectId).observe(this.activity,
                    result -> onChallengeResult(challengeCallback, (MvpResult) result));
        }
    }

    // Only a successful result is handed to the callback.
    private static void onChallengeResult(ChallengeCallback challengeCallback, MvpResult mvpResult) {
        // A null result is ignored, as is every state other than SUCCESS; on success the data is
        // handed on as Challenge2 whatever it holds, including null.
        if (PatchProxy.proxy(new Object[]{challengeCallback, mvpResult}, null, patchRedirect, true, 126901).isSupported || mvpResult == null) {
            return;
        }
        switch (mvpResult.state) {
            case SUCCESS:
                challengeCallback.onChallengeFetched((Challenge2) mvpResult.data);
                break;
            default:
                break;
        }
    }
}
