/*
 * Holds an enabled flag and a text string, both public and mutable after construction.
 */
package com.ss.android.ugc.aweme.ad.feed.status;

public final class AdFeedStatus {
  public boolean enabled;
  public String text;

  public AdFeedStatus(boolean enabled, String text) {
    this.enabled = enabled;
    this.text = text;
  }
}
