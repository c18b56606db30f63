package com.ss.android.ugc.aweme.shortvideo;

import java.io.Serializable;

/**
 * What an MV video tells the upload about its template: the template's id and kind
 * (0 an MV, 1 a cut-same template). The editor takes it as "av_upload_struct".
 */
public class MvUploadStruct implements Serializable {
    public String mvThemeId;
    public int mvType;
}
