package com.ss.android.ugc.cutsame.model.autogen;

/**
 * The parsed template that the player reports when it has prepared one; callers only pass it on.
 */
public class TemplateModel {

  public long handle;
}
