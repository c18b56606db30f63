package com.ss.android.ugc.aweme.shortvideo.cut.model;

/** What a successful cut hands to its CutListener. */
public class CutResult {
}
