package com.ss.android.ugc.aweme.shortvideo;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * The publish page's permission module (who may see the video): the permission chosen, the users
 * it leaves out and whether the video may be recommended, with the listeners told of a change.
 */
public class PermissionModule {
    public static ChangeQuickRedirect changeRedirect;

    /** The view the module's rows are shown in. */
    public View contentView;
    /** Where the current choice was made. */
    public PermissionContext permissionContext;
    public int permission;
    public List<String> excludeUsers = new ArrayList<>();
    public final Settings publishSettings = new Settings();
    public PermissionListener permissionListener;
    public UsersListener listener;

    /** A permission was picked in {@code context}: it becomes the module's choice. */
    public void onPermissionSelected(Context viewContext, Integer permission, PermissionContext context) {
        this.permission = permission;
        this.permissionContext = context;
    }

    /** Takes the permission and its left-out users from a choice made in {@code context}. */
    public void syncUsers(PermissionContext current, int permission, PermissionContext context) {
        this.permissionContext = context != null ? context : current;
        this.permission = permission;
    }

    public void updatePermission(int permission, List<String> users, int allowRecommend) {
        this.permission = permission;
        this.excludeUsers = users;
        publishSettings.setAllowRecommend(allowRecommend);
    }

    /** The publish settings the module writes: whether the video may be recommended. */
    public static final class Settings {
        public Integer allowRecommend;

        public void setAllowRecommend(Integer allowRecommend) {
            this.allowRecommend = allowRecommend;
        }
    }

    public interface PermissionListener {
        void onPermissionChanged(Integer permission, List<String> users, Integer allowRecommend);
    }

    public interface UsersListener {
        void onUsersChanged(int permission, List<String> users, int allowRecommend);
    }
}
