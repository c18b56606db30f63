package com.ss.android.ugc.aweme.live.livehostimpl;

/**
 * The live host's actions: it owns the loaders that open the editor on a live record.
 */
public class LiveHostActionImpl {
}
