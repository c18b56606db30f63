/*
 * Gson-mapped, Serializable holder of a draft's description, challenges, record challenge, text
 * extras, title chain and video length. Each field's JSON key comes from its SerializedName
 * annotation.
 */
package com.ss.android.ugc.aweme.draft.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.Challenge2;
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct;

import java.util.List;

public class DraftInfo implements java.io.Serializable {
    @SerializedName("disable_delete_title_chain")
    public boolean disableDeleteTitleChain;
    @SerializedName("cha_list")
    public List<Challenge2> challengeList;
    @SerializedName("desc")
    public String desc;
    @SerializedName("record_challenge")
    public Challenge2 recordChallenge;
    @SerializedName("text_extra")
    public List<AVTextExtraStruct> textExtras;
    @SerializedName("title_chain")
    public String titleChain;
    @SerializedName("video_length")
    public int videoLength;
}
