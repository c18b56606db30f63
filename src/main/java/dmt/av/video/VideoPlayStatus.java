package dmt.av.video;

/**
 * The editor preview's play state as the effect panel reads it: while {@code state} is 0 the panel
 * neither switches tabs nor refreshes its effects.
 */
public final class VideoPlayStatus {
    public final int state;

    public VideoPlayStatus(int state) {
        this.state = state;
    }
}
