package com.ss.android.ugc.aweme.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An image or media file as the server gives it: its uri and the URLs it can be loaded from, in
 * order of preference, with its size when known.
 */
public class UrlModel implements Serializable {
    @SerializedName("uri")
    private String uri;
    @SerializedName("url_list")
    private List<String> urlList;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public List<String> getUrlList() { return urlList; }
    public void setUrlList(List<String> urlList) { this.urlList = urlList; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
