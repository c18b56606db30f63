package com.ss.android.ugc.aweme.port;

/**
 * The host's short-video plugin settings that the camera reads: the default filter it asks for.
 */
public interface ShortVideoPluginService {
    /** The filter id the host wants shown first, or null to keep the camera's own default. */
    Integer getDefaultFilterId();

    /** Whether the host turns the default filter off (no filter, id 0). */
    boolean disablesDefaultFilter();
}
