package com.ss.android.ugc.aweme.shortvideo.model;

import java.io.Serializable;

/**
 * The event-tracking parameters of one creation (who shoots, how, and what kind of content),
 * carried from the record screen to the editor and logged with their events.
 */
public class AVETParameter implements Serializable {
    private String creationId;
    private String shootWay;
    private int shootMode;
    private String draftId;
    private String contentType;
    private String contentSource;

    public String getCreationId() {
        return creationId;
    }

    public void setCreationId(String creationId) {
        this.creationId = creationId;
    }

    public String getShootWay() {
        return shootWay;
    }

    public void setShootWay(String shootWay) {
        this.shootWay = shootWay;
    }

    public int getShootMode() {
        return shootMode;
    }

    public String getDraftId() {
        return draftId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentSource() {
        return contentSource;
    }

    public void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }
}
