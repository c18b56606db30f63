package com.ss.android.ugc.aweme.shortvideo;

/**
 * The process-wide state shared between the record, edit and publish screens: the music chosen
 * for the shoot under way and the id of the draft being published.
 */
public class PublishManager {
    private static final PublishManager INSTANCE = new PublishManager();

    private AVMusic currentMusic;
    public String publishingDraftId;

    public static PublishManager getInstance() {
        return INSTANCE;
    }

    public static PublishManager inst() {
        return INSTANCE;
    }

    public AVMusic getCurrentMusic() {
        return currentMusic;
    }

    public AVMusic getCurMusic() {
        return currentMusic;
    }

    public void setCurrentMusic(AVMusic music) {
        currentMusic = music;
    }
}
