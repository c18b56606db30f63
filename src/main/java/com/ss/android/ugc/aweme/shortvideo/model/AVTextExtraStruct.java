package com.ss.android.ugc.aweme.shortvideo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One marked span of a video's title (an @mention or a comment reply): where it starts and ends in
 * the title, what kind it is, and the user it names. Drafts store a list of these as "text_extra".
 */
public class AVTextExtraStruct implements Serializable {
    @SerializedName("start")
    public int start;
    @SerializedName("end")
    public int end;
    @SerializedName("type")
    public int type;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("sec_uid")
    public String secUid;
}
