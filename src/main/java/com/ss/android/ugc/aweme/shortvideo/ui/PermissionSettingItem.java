package com.ss.android.ugc.aweme.shortvideo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The publish page's "who can see it" row: its subtitle, and the chosen permission, the
 * users it leaves out and whether the post may be recommended (kept with the state the page
 * saves and restores).
 */
public class PermissionSettingItem extends LinearLayout {
    public int permission;
    public List<?> excludeUserList;
    public int allowRecommend;
    private final TextView subtitle;

    public PermissionSettingItem(Context context) {
        this(context, null);
    }

    public PermissionSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        subtitle = new TextView(context);
        addView(subtitle);
    }

    public void setPermissionInfo(int permission, List<?> excludeUserList, int allowRecommend) {
        this.permission = permission;
        this.excludeUserList = excludeUserList;
        this.allowRecommend = allowRecommend;
    }

    /** The page's privacy setting: a chosen permission, from the given source (with its extra). */
    public void update(int permission, List<?> excludeUserList, int allowRecommend, String source, String extra) {
        setPermissionInfo(permission, excludeUserList, allowRecommend);
    }

    public int getPermission() {
        return permission;
    }

    public List<?> getExcludeUserList() {
        return excludeUserList;
    }

    public int getAllowRecommend() {
        return allowRecommend;
    }

    public void setSubtitle(int resId) {
        subtitle.setText(resId);
    }
}
