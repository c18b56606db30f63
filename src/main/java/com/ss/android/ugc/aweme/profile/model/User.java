package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * A user as the server describes one: the ids that profile links and the publish page read, the
 * name and avatar that lists show.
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

    public String getNickname() {
        return nickname;
    }

    public UrlModel getAvatarThumb() {
        return avatarThumb;
    }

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
}
