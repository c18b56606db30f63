package com.ss.android.ugc.aweme.arch.widgets.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Where a page's data center lives: in the view models of the fragment that holds the widgets.
 */
public final class DataCenterProvider {
    private DataCenterProvider() {
    }

    public static ViewModelProvider of(Fragment fragment, ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner);
    }
}
