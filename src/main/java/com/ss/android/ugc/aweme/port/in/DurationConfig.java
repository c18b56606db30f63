package com.ss.android.ugc.aweme.port.in;

/**
 * The record duration limits that the server's settings give per id, in milliseconds. No server
 * is reached here, so no id has a limit of its own (-1), and the record mode's maximum holds.
 */
public final class DurationConfig {
    public long getMaxDuration(String id) {
        return -1L;
    }
}
