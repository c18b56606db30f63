/*
 * Gives every caller in one activity the same view model.
 */
package com.ss.android.ugc.aweme.infoSticker;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * The activity's one InfoStickerViewModel, made by InfoStickerViewModelFactory.
 */
public final class InfoStickerViewModelHelper {
    private InfoStickerViewModelHelper() {
    }

    public static InfoStickerViewModel getViewModel(FragmentActivity activity) {
        // ViewModelProvider returns the activity's existing instance when there is one, so
        // repeated calls share one repository and its pending downloads.
        return new ViewModelProvider(activity, InfoStickerViewModelFactory.getInstance(activity.getApplication()))
                .get(InfoStickerViewModel.class);
    }
}
