package com.ss.android.ugc.aweme.editSticker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The stickers of an edited video, with the draft folder their files are kept in and the text
 * style last used (alignment, background mode, colour, font).
 */
public class InfoStickerModel implements Serializable {
    public String infoStickerDraftDir;
    public List<InfoSticker> stickers = new ArrayList<>();
    public int mAlign;
    public int mBgMode;
    public int mColor;
    public String mFontType;

    public InfoStickerModel(String draftDir) {
        this.infoStickerDraftDir = draftDir;
    }
}
