package com.ss.android.ugc.cutsame.model.autogen;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings handed to the template player when it starts. Multi-track playback is on unless
 * switched off.
 */
public class VeConfig {

  public long handle = 1;

  boolean released;

  private boolean multiTrack = true;

  public final void checkAlive() {
    if (released || handle == 0) {
      throw new IllegalStateException("VeConfig is dead object");
    }
  }

  public final void enableMultiTrack(boolean enable) {
    multiTrack = enable;
  }

  public final String toJsonString() {
    try {
      return new JSONObject().put("enable_multi_track", multiTrack).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String toString() {
    return toJsonString();
  }
}
