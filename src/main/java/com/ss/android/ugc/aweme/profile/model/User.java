package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * A user as the server describes one: the ids that profile links and the publish page read, and
 * the name and avatar that user lists show.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("uid")
    private String uid;

    @SerializedName("sec_uid")
    private String secUid;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar_thumb")
    private UrlModel avatarThumb;

    /** Whether the signed-in user follows this one (0: not followed). */
    @SerializedName("follow_status")
    private int followStatus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSecUid() {
        return secUid;
    }

    public void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public UrlModel getAvatarThumb() {
        return avatarThumb;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
