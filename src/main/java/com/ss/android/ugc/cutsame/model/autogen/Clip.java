package com.ss.android.ugc.cutsame.model.autogen;

/**
 * The time range a video segment takes from its source; the template engine fills it.
 */
public class Clip {

  public long handle;
}
