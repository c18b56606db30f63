/*
 * Holds one anchor record that Gson maps to and from JSON, each SerializedName giving the key of
 * its field; it implements Serializable so Java serialization can carry it.
 */
package com.bytedance.android.livesdk.jsbridge.methods.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Anchor implements Serializable {
    @SerializedName("anchor_id")
    public String id;
    @SerializedName("anchor_title")
    public String title;
    @SerializedName("anchor_content")
    public String content;
    @SerializedName("anchor_business_type")
    public int type;
    @SerializedName("anchor_icon")
    public AnchorIcon icon;
    @SerializedName("source")
    public int source;
    @SerializedName("anchor_tag")
    public String tag;
}
