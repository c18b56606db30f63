package com.ss.android.ugc.aweme.tools.transform;

/**
 * The kinds of business data that travel with a video from the camera to publishing, each kept
 * as a string in the Intent extra named by intentKey ("poi_data_in_tools_line" and
 * "commerce_data_in_tools_line" are the names the cut-same pages also write).
 */
public enum StructKey {
    MAIN_BUSINESS("main_business_data_in_tools_line"),
    SOCIAL("social_data_in_tools_line"),
    POI("poi_data_in_tools_line"),
    COMMERCE("commerce_data_in_tools_line"),
    UG("ug_data_in_tools_line"),
    TECH("tech_data_in_tools_line"),
    GLOBAL("global_data_in_tools_line");

    public final String intentKey;

    StructKey(String intentKey) {
        this.intentKey = intentKey;
    }
}
