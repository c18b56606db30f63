package com.ss.android.ugc.aweme.shortvideo.ui;

/**
 * The publish page's settings (VideoPublishFragment.settingManager): who may see the post, as the
 * publish state hands it on, and the download switch that the exit dialog's confirm turns on.
 */
public class PublishSettingManager {
    /** Who may see the post (PublishStateEvent's permission); 0 until one is told. */
    public int permission;
    public final SettingStatus downloadSetting = new SettingStatus();

    public void updatePermission(int permission) {
        this.permission = permission;
    }

    /** One switch of the page: its status (1 on, 0 off) and whether the user set it. */
    public static class SettingStatus {
        public int status;
        public boolean byUser;

        public void setStatus(int status, boolean byUser) {
            this.status = status;
            this.byUser = byUser;
        }
    }
}
