package com.ss.android.ugc.aweme.shortvideo.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.scene.NavigationSceneUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.gamora.editor.EditRootScene;

/**
 * The editor. It is opened with the clips the record, cut or template screens made (the
 * "extra_edit_preview_info" extra and the creation extras beside it), keeps the edit they start in
 * {@link #publishModel} and hosts the editor's root scene, which works on that edit.
 */
public class VEVideoPublishEditActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;

    public static final String EXTRA_PREVIEW_INFO = "extra_edit_preview_info";

    /** The edit this page works on. */
    public EditSession publishModel;
    /** Set once the UI callback posted at start-up has run. */
    public boolean uiCallbackFinished;
    /** Set once the task posted at start-up has run. */
    public boolean postedTaskFinished;
    /** The editor's root scene; the scene framework gets it through EditRootSceneFactory. */
    public EditRootScene editRootScene;

    /** Opens the editor with the given intent, for a result when started from an activity. */
    public static void start(Context context, Intent intent, int requestCode) {
        intent.setClass(context, VEVideoPublishEditActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** As {@link #start}; a missing intent opens nothing. */
    public static void launch(Activity activity, Intent intent, int requestCode) {
        if (intent == null) {
            return;
        }
        start(activity, intent, requestCode);
    }

    /**
     * The edit an intent starts: the clips to preview, where the video comes from and how long it
     * plays (the sum of the clips, each cut and played at its speed).
     */
    public static EditSession createSession(Intent intent) {
        EditSession session = new EditSession();
        session.creationId = intent.getStringExtra("creation_id");
        session.mShootWay = intent.getStringExtra("shoot_way");
        session.mShootMode = intent.getIntExtra("shoot_mode", 0);
        session.mOrigin = intent.getIntExtra("origin", 0);
        EditPreviewInfo previewInfo = intent.getParcelableExtra(EXTRA_PREVIEW_INFO);
        session.previewInfo = previewInfo;
        if (previewInfo != null && !previewInfo.videoList.isEmpty()) {
            session.videoPath = previewInfo.videoList.get(0).videoPath;
            long length = 0L;
            for (EditVideoSegment segment : previewInfo.videoList) {
                VideoCutInfo cut = segment.videoCutInfo;
                length += cut == null ? segment.videoFileInfo.getDuration()
                        : (long) ((cut.getEnd() - cut.getStart()) / cut.getSpeed());
            }
            session.videoLength = length;
            session.mVideoWidth = previewInfo.videoList.get(0).videoFileInfo.getWidth();
            session.mVideoHeight = previewInfo.videoList.get(0).videoFileInfo.getHeight();
        }
        return session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        publishModel = createSession(getIntent());
        editRootScene = new EditRootScene(publishModel);
        NavigationSceneUtils.setupWithActivity(this, EditRootScene.class, null, new EditRootSceneFactory(this));
    }
}
