package com.ss.android.ugc.aweme.port.in;

/**
 * Facts about the installed application: the channel it was distributed through. This build is
 * not distributed through a store channel, so its channel is "local".
 */
public final class ApplicationService {
    static final String LOCAL_CHANNEL = "local";

    public String getChannel() {
        return LOCAL_CHANNEL;
    }
}
