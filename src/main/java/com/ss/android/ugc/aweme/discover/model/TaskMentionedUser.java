package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user that a task (or a mini app's publish extra) asks the video's title to mention.
 */
public class TaskMentionedUser implements Serializable {
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("sec_uid")
    private String secUid;

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public String getSecUid() {
        return secUid;
    }
}
