package com.ss.android.ugc.aweme.base;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptActivity;

/**
 * The app's base activity. A page opened from another app's deeplink may show a view that leads
 * back there; it is removed once the user moves on.
 */
public abstract class AmeActivity extends BaseScreenAdaptActivity {
    protected View deeplinkBackView;

    public void tryRemoveDeeplinkBackView() {
        View view = deeplinkBackView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        deeplinkBackView = null;
    }
}
