package com.ss.android.ugc.aweme.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * An image or media address as the server sends it: a uri key and the urls that serve it,
 * first choice first.
 */
public class UrlModel implements Serializable {
    private String uri;
    private List<String> urlList;
    private int width;
    private int height;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
