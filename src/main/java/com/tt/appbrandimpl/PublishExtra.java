package com.tt.appbrandimpl;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.discover.model.TaskMentionedUser;

import java.util.List;

/**
 * What a mini app asks a published video to carry (the JSON of EditVideoModel.extra): hashtags,
 * and a title template whose placeholders are filled with the mentioned users.
 */
public class PublishExtra {
    @SerializedName("hashtag_list")
    private List<String> hashTagList;
    @SerializedName("video_title")
    private String videoTitle;
    @SerializedName("user_list")
    private List<TaskMentionedUser> userList;

    public List<String> getHashTagList() {
        return hashTagList;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public List<TaskMentionedUser> getUserList() {
        return userList;
    }
}
