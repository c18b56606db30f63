package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

import java.util.HashMap;

/**
 * The publish page's full-screen preview of the edit session it is started with ("args"): its
 * content shows once the shared-element enter transition ends ($1), and the player's prepare-done
 * event ($$Lambda$0) reports the subtitles: the player plays the session on the engine (a stand-in)
 * and its first completion is that event.
 */
public class VEVideoPublishPreviewActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditSession editModel;
    public View contentView;
    /** The parameters the prepare-done report carries, refilled on each event. */
    public HashMap<String, String> subtitleParams;
    /** The preview player's settings (none: the player is a stand-in). */
    public Object previewConfig;
    public final MutableLiveData<Void> prepareDoneEvent = new MutableLiveData<>();
    public final dmt.av.video.editor.DefaultVideoEditor player = new dmt.av.video.editor.DefaultVideoEditor(com.ss.android.ugc.tools.utils.ErrorLogger.ANDROID_LOG, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editModel = (EditSession) getIntent().getSerializableExtra("args");
        if (editModel == null) {
            editModel = new EditSession();
        }
        contentView = new FrameLayout(this);
        setContentView(contentView);
        // The player draws on a surface that fills the page.
        android.view.SurfaceView surfaceView = new android.view.SurfaceView(this);
        ((FrameLayout) contentView).addView(surfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        prepareDoneEvent.observe(this, new VEVideoPublishPreviewActivity$$Lambda$0(this));
        if (editModel.workspace != null && player.mapResult(player.initEditor(this, editModel, surfaceView, this))) { player.prepareDoneEvent.observe(this, prepareDoneEvent::setValue); player.getEditor().prepare(); player.getEditor().play(); }
        Transition enter = getWindow().getSharedElementEnterTransition();
        if (enter != null) {
            contentView.setVisibility(View.INVISIBLE);
            enter.addListener(new VEVideoPublishPreviewActivity$1(this));
        }
    }

    /** The enter transition has ended: the preview is in place. */
    public void onEnterTransitionEnd() {
    }
}
