/*
 * Declares an empty marker interface with no methods for filter callbacks.
 */
package com.ss.android.ugc.aweme.shortvideo.filtercallback;

public interface BaseFilterCallback {
}
