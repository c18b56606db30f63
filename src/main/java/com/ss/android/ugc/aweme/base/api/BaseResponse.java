package com.ss.android.ugc.aweme.base.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields that every server response carries: a status (0 is success), its message and the
 * server's extra data.
 */
public class BaseResponse implements Serializable {
    @SerializedName("status_code")
    public int status_code;
    @SerializedName("status_msg")
    public String status_msg;
    @SerializedName("extra")
    public ServerTimeExtra extra;

    /** The server's extra data: its time and the id of the request's log. */
    public static class ServerTimeExtra implements Serializable {
        @SerializedName("now")
        public long now;
        @SerializedName("logid")
        public String logid;
    }
}
