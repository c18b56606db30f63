package com.ss.android.ugc.cutsame.model.autogen;

/**
 * The closing segment a template may append after its clips; the template engine fills it.
 */
public class TailSegment {

  public long handle;
}
