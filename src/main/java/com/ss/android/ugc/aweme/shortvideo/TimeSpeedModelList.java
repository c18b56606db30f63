package com.ss.android.ugc.aweme.shortvideo;

import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.ArrayList;

/** The recorded segments of a shoot, in order. */
public class TimeSpeedModelList extends ArrayList<TimeSpeedModelExtension> {
    public TimeSpeedModelExtension removeLast() {
        return isEmpty() ? null : remove(size() - 1);
    }
}
