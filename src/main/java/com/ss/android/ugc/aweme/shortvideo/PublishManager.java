package com.ss.android.ugc.aweme.shortvideo;

/**
 * The process-wide state shared between the record, edit and publish screens: the music chosen
 * for the shoot under way, the publish task under way and the id of the draft being published.
 */
public class PublishManager {
    private static final PublishManager INSTANCE = new PublishManager();

    private AVMusic currentMusic;
    private Task currentTask;
    public String publishingDraftId;
    /** The challenges (hashtags) the video under way takes part in; the publish page gets them. */
    public java.util.ArrayList<Challenge2> challenges = new java.util.ArrayList<>();

    /** A publish under way: its id, the config it was opened with (null: none) and whether it has finished. */
    public static final class Task {
        private final String taskId;
        private final com.ss.android.ugc.aweme.services.external.ui.PublishConfig config;
        private volatile boolean finished;

        public Task(String taskId) {
            this(taskId, null);
        }

        public Task(String taskId, com.ss.android.ugc.aweme.services.external.ui.PublishConfig config) {
            this.taskId = taskId;
            this.config = config;
        }

        public String getTaskId() {
            return taskId;
        }

        public com.ss.android.ugc.aweme.services.external.ui.PublishConfig getConfig() {
            return config;
        }

        public boolean isFinished() {
            return finished;
        }

        public void finish() {
            finished = true;
        }
    }

    /** Whether the device's performance boost is on for synthesis: it is the vendor's service, which this program has not. */
    public static boolean isVboostEnabled() {
        return false;
    }

    public static PublishManager get() {
        return INSTANCE;
    }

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

    /** Readies the draft box that a shoot left for: the shoot's music is no longer current (a guess). */
    public void prepareDraftBox() {
        currentMusic = null;
    }

    /** The publish under way, or null when none runs. */
    public Task getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(Task task) {
        currentTask = task;
    }
}
