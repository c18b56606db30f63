package com.ss.android.ugc.aweme.shortvideo.edit.model;

import java.io.Serializable;

/**
 * What a status video is made from: its background (where it came from, "upload" for a picture
 * from the album, the source picture and the background file in use), the template's text and the
 * cover picture with the time it shows from (ms).
 */
public class StatusCreateVideoData implements Serializable {
    public String bgFrom;
    public String bgSrcImage;
    public String bgPath;
    public String templateText;
    public String videoCoverImgPath;
    public int videoCoverStartTime;

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public void setTemplateText(String templateText) {
        this.templateText = templateText;
    }
}
