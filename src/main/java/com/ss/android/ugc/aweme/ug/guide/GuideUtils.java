/*
 * An empty final class that declares no fields, methods or state.
 */
package com.ss.android.ugc.aweme.ug.guide;

public final class GuideUtils {
}
