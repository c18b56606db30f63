/*
 * Collects each fetched challenge into the edit session's challenge list and creates that list on
 * first use.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.infoSticker.ChallengeCallback;
import com.ss.android.ugc.aweme.shortvideo.Challenge2;

import java.util.ArrayList;

public final class ChallengeAddListener implements ChallengeCallback {
  public static ChangeQuickRedirect patchRedirect;

  private final EditSession session;

  ChallengeAddListener(EditSession session) {
    this.session = session;
  }

  @Override
  public final void onChallengeFetched(Challenge2 p1) {
    if (PatchProxy.proxy(new Object[] {p1}, this, patchRedirect, false, 174691).isSupported) return;
    // The static hook receives both the session and the challenge. A null challenge is dropped, so
    // this path never adds a null entry.
    if (PatchProxy.proxy(new Object[] {session, p1}, null, VEVideoPublishEditActivity.patchRedirect, true, 174727).isSupported || p1 == null) return;
    // A session keeps a null list until its first non-null fetch.
    if (session.challenges == null) {
      session.challenges = new ArrayList<>();
    }
    // Nothing is de-duplicated: the same challenge fetched twice is added twice.
    session.challenges.add(p1);
  }
}
