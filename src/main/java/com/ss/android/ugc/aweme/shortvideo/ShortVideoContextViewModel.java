package com.ss.android.ugc.aweme.shortvideo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Shares the record screen's ShortVideoContext with the parts of that activity that look it up
 * through ViewModelProviders; null until the activity has set it. beautyToggle tells whether
 * beauty is on; it is made on first use.
 */
public class ShortVideoContextViewModel extends ViewModel {
    public static ChangeQuickRedirect redirect;

    public ShortVideoContext shortVideoContext;
    public MutableLiveData<Boolean> beautyToggle;
}
