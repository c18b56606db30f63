package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

/**
 * The publish screen (started by ActivityLauncher.openVideoPublish): hosts VideoPublishFragment
 * with the edit session the intent carries as "args". Its exit dialog's buttons confirm leaving
 * (confirmAction) and then dismiss it (dismissDialog).
 */
public class VideoPublishActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditSession editSession;
    public VideoPublishFragment fragment;
    /** The exit dialog while it shows. */
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editSession = (EditSession) getIntent().getSerializableExtra("args");
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.publish_fragment_container);
        setContentView(container);
        fragment = (VideoPublishFragment) getSupportFragmentManager().findFragmentById(R.id.publish_fragment_container);
        if (fragment == null) {
            fragment = VideoPublishFragment.newInstance(editSession);
            getSupportFragmentManager().beginTransaction().add(R.id.publish_fragment_container, fragment).commitNow();
        }
    }

    /** The cover chooser (request 4, opened by the page's cover button) gives back the cover's time: the edit keeps it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            fragment.editModel.mCoverStartTm = data.getLongExtra(
                    com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity.KEY_COVER_TIME, 0L) / 1000f;
        }
    }

    /** Leaving is confirmed: the page closes without publishing. */
    public void confirmAction() {
        finish();
    }

    /** Back to the edit page, which stays under this one: this page closes without publishing. */
    public void backToEdit() {
        finish();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
