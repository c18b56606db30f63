package com.ss.android.ugc.aweme.adaptation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the app's adapting activities: it knows whether it is in the foreground (between
 * onResume and onPause), so that dialogs are not shown over a page that is not.
 */
public abstract class AbsActivityAdaptationActivity extends AppCompatActivity {
    private boolean active;

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    public boolean isActive() {
        return active;
    }
}
