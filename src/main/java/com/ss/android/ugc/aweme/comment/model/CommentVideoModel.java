package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The comment a video replies to: its id, the commenter's name and id, which the video's title mentions.
 */
public class CommentVideoModel implements Serializable {
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("comment_id")
    private String commentId;

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getCommentId() {
        return commentId;
    }
}
