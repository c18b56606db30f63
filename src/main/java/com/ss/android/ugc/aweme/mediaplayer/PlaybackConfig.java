package com.ss.android.ugc.aweme.mediaplayer;

public final class PlaybackConfig {
    /** loop range; a negative loopStart or an empty range leaves it unset */
    public long loopStart;
    public long loopEnd;
    /** whether playback loops */
    public boolean looping;
    /**
     * Speed and volume default to 1. They are passed to the player as-is after every successful
     * load.
     */
    public float speed = 1F;
    public float volume = 1F;
}
