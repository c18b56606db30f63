/*
 * Holds one static, process-wide mutable transition flag that starts false.
 */
package com.ss.android.ugc.aweme.shortvideo.transition;

public final class TransitionFlags {
    public static boolean transitioning = false;
}
