package com.ss.android.ugc.aweme.port.in;

/**
 * Handed to {@link PoiService#showPoiDetail} by the screen that opens a place's detail page.
 */
public interface PoiDetailCallback {
}
