/*
 * Callback for a play event, given a long and a string value.
 */
package com.ss.android.ugc.aweme.feed.controller;

public interface ActionListener {
    void onPlayEvent(long j, String str);
}
