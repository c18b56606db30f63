package com.ss.android.ugc.aweme.servicimpl;

import com.ss.android.ugc.aweme.R;

/**
 * The shoot page's bottom tabs, each with the string of its shown name and of its tag (the tag the
 * bar selects it by).
 */
public enum ShootTabType {
    RECORD_QUICK(R.string.shoot_tab_quick, R.string.shoot_tab_quick_tag),
    PHOTO_SHORT(R.string.shoot_tab_photo, R.string.shoot_tab_photo),
    RECORD_COMBINE(R.string.shoot_tab_combine, R.string.shoot_tab_combine),
    RECORD_COMBINE_15(R.string.shoot_tab_combine_15, R.string.shoot_tab_combine_15),
    RECORD_COMBINE_60(R.string.shoot_tab_combine_60, R.string.shoot_tab_combine_60),
    GREEN_SCREEN(R.string.shoot_tab_green_screen, R.string.shoot_tab_green_screen);

    private final int nameResId;
    private final int tagResId;

    ShootTabType(int nameResId, int tagResId) {
        this.nameResId = nameResId;
        this.tagResId = tagResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getTagResId() {
        return tagResId;
    }
}
