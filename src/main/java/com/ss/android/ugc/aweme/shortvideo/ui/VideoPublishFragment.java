package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.photo.publish.PublishStateEvent;
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo;
import com.ss.android.ugc.aweme.shortvideo.PublishResultListener;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter;

/**
 * The publish page, hosted by VideoPublishActivity: the edit session it publishes (its "args"),
 * the private switch and the publish and close buttons, built in code. Each finished prepare step
 * (the effect platform, a resume) and each ended publish step enables publishing again; the page
 * closes when told the publish finished or by its close button. The members are those its
 * listeners and steps call (guesses read off their names).
 */
public class VideoPublishFragment extends Fragment {
    public static ChangeQuickRedirect patchRedirect;
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The edit session being published; publishModel is the same session, the name the tracking reads. */
    public EditSession editModel;
    public EditSession publishModel;
    public CompoundButton privateSwitch;
    public Button publishButton;
    /** Set when a publish extension changed the post's content. */
    public boolean contentModified;
    /** How many prepare steps have finished (logged with each). */
    public int prepareState;
    /** The page's settings: permission and the download switch. */
    public PublishSettingManager settingManager = new PublishSettingManager();
    /** The publish settings last chosen (who may see the post, who is left out, recommend). */
    public final MutableLiveData<PublishStateEvent> publishState = new MutableLiveData<>();
    /** The extensions' data: their permission confirmation and whether the post shows as private. */
    public final ExtensionDataRepo extensionDataRepo = new ExtensionDataRepo();
    /** The permission settled for the post (the publish state's last one, as the page keeps it). */
    public PermissionSettingItem privacySetting;
    /** The "who can see it" row, its check box and the extra settings' row. */
    public PermissionSettingItem permissionItem;
    public CompoundButton permissionCheckBox;
    public PublishSettingItem extraSettingItem;
    /** Where the page's privacy changes come from, handed on with each. */
    public String privacySource = "video_post_page";
    /** Told each permission the publish state brings. */
    public PermissionListener permissionListener;
    /** The host's publish view (PublishRequest.createPublishView) and the user that it shows. */
    public com.ss.android.ugc.aweme.port.in.PublishView publishView;
    public final UserHolder userHolder = new UserHolder();
    public final RecordPanel recordPanel = new RecordPanel();
    /** The cover shown on the page (and its bitmap, once chosen), the view the preview opens from, and its holder. */
    public com.facebook.drawee.view.SimpleDraweeView coverView;
    public android.graphics.Bitmap coverBitmap;
    public View transitionView;
    public com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder coverBitmapHolder;
    /** Whether the preview was opened from this page. */
    public boolean previewClicked;
    /** The publish extensions the page shows, each under its data's class (none are loaded here). */
    public final List<androidx.core.util.Pair<Class<?>, com.ss.android.ugc.aweme.services.publish.IAVPublishExtension<?>>> extensionDataList = new java.util.ArrayList<>();
    /** Names this page's publish in the performance log. */
    public final String publishActionTraceId = java.util.UUID.randomUUID().toString();
    /** Whether the cover button was clicked on this page. */
    public boolean coverClicked;
    /** Whether the cover page is preloaded before it opens (off unless the host turns it on). */
    public boolean preloadEnabled;
    /** Takes the settings chosen for the post into the page. */
    public final PublishResultListener publishResultListener = new PublishResultCallback(this);

    public static VideoPublishFragment newInstance(EditSession session) {
        VideoPublishFragment fragment = new VideoPublishFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("args", session);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editModel = getArguments() == null ? null : (EditSession) getArguments().getSerializable("args");
        if (editModel == null) {
            editModel = new EditSession();
        }
        publishModel = editModel;
        publishState.observe(this, new VideoPublishFragment$$Lambda$8(this));
        publishState.observe(this, new VideoPublishFragment$$Lambda$4(this, extensionDataRepo));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setOnTouchListener(new VideoPublishTouchListener(this));
        Button close = new Button(inflater.getContext());
        close.setText("Close");
        close.setOnClickListener(new VideoPublishFragment$14(this, 1000L));
        privateSwitch = new Switch(inflater.getContext());
        privateSwitch.setText("Private");
        publishButton = new Button(inflater.getContext());
        publishButton.setText("Publish");
        publishButton.setOnClickListener(new VideoPublishFragment$13(this, 1000L));
        privacySetting = new PermissionSettingItem(inflater.getContext());
        permissionItem = new PermissionSettingItem(inflater.getContext());
        permissionCheckBox = new CheckBox(inflater.getContext());
        extraSettingItem = new PublishSettingItem(inflater.getContext(), null);
        root.addView(close);
        root.addView(permissionItem);
        root.addView(permissionCheckBox);
        root.addView(extraSettingItem);
        root.addView(privateSwitch);
        root.addView(publishButton);
        // The cover button opens the cover chooser.
        Button cover = new Button(inflater.getContext());
        cover.setText("Cover");
        cover.setOnClickListener(new VideoPublishFragment$4(this, 600));
        // The cover view opens the full-screen preview.
        coverView = new com.facebook.drawee.view.SimpleDraweeView(inflater.getContext());
        coverView.setDrawingCacheEnabled(true);
        transitionView = coverView;
        coverView.setOnClickListener(new VideoPublishFragment$12(this, 600));
        root.addView(coverView, new LinearLayout.LayoutParams(120, 160));
        root.addView(cover);
        return root;
    }

    /** The post's content type from the session's tracking parameters (null when none is set). */
    public String getContentType() {
        AVETParameter parameter = editModel.getAvetParameter();
        return parameter == null ? null : parameter.getContentType();
    }

    /** Whether the post was shot or uploaded, as its tracking reads it. */
    public static String getContentSource(EditSession session) {
        return com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter.getContentSource(session);
    }

    /** What the publish is started with: the edit session, the page's "args". */
    public Object getPublishArgs() {
        return editModel;
    }

    /** Where the shoot was entered from, as the page's caller gives it ("shoot_entrance"; guess). */
    public String getShootEntrance() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getIntent().getStringExtra("shoot_entrance");
    }

    /** The data being published: the session as the tracking reads it. */
    public Object getPublishData() {
        return publishModel;
    }

    public void enablePublish(boolean enabled) {
        if (publishButton != null) {
            publishButton.setEnabled(enabled);
        }
    }

    /** One prepare step has finished: publishing is allowed. */
    public void finishPrepare() {
        prepareState++;
        enablePublish(true);
    }

    /** A publish step has ended (done or reset): the button takes the next one. */
    public void finishPublishStep() {
        enablePublish(true);
    }

    /** Sign-in has finished (requestLogin): the publish goes on. */
    public void notifyFinished() {
        publish();
    }

    /** A chosen permission shows on the private switch: permission 1 is private. */
    public void applyPublishResult(int permission, int allowRecommend) {
        if (privateSwitch != null) {
            privateSwitch.setChecked(permission == 1);
        }
    }

    /** A share click is held back (true) while the post is private. */
    public boolean handleShareClick(View view) {
        return privateSwitch != null && privateSwitch.isChecked();
    }

    /** Publishes once the publish check lets it (PublishLaunchFunction). */
    public void publish() {
        new PublishLaunchFunction(this).invoke();
    }

    /** Asks for sign-in before publishing; onLoggedIn is told once signed in. */
    public void requestLogin(final PublishFragmentListener onLoggedIn) {
        com.ss.android.ugc.aweme.port.in.AppContextHolder.accountService.showLogin(getActivity(), privacySource,
                new com.ss.android.ugc.aweme.port.in.AccountService.LoginCallback() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void success() {
                        onLoggedIn.notifyFinished();
                    }
                });
    }

    /**
     * Starts the publish of params' session, private (isPrivate 1) when params say so, with the
     * config the page was opened with, if any: it becomes the publish under way, named by its
     * creation id, and ends once the upload does; the page closes with a result.
     */
    public Object publishWithParams(com.ss.android.ugc.aweme.shortvideo.publish.PublishParams params) {
        Activity activity = getActivity();
        com.ss.android.ugc.aweme.services.external.ui.PublishConfig config = activity == null ? null
                : (com.ss.android.ugc.aweme.services.external.ui.PublishConfig) activity.getIntent().getSerializableExtra("publish_config");
        com.ss.android.ugc.aweme.shortvideo.PublishManager.Task task =
                new com.ss.android.ugc.aweme.shortvideo.PublishManager.Task(params.session.creationId, config);
        com.ss.android.ugc.aweme.shortvideo.PublishManager.inst().setCurrentTask(task);
        params.session.isPrivate = params.isPrivate ? 1 : 0;
        new com.ss.android.ugc.aweme.shortvideo.ShortVideoPublishService().publish(requireContext(), params.session, task);
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Closes the page; byUser is true from the close button. */
    public void close(boolean byUser) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The page's input panel; its mode 1 is open (a guess: a share click first closes it). */
    public static class RecordPanel {
        public final PanelController controller = new PanelController();
    }

    public static class PanelController {
        private int mode;

        public int getMode() {
            return mode;
        }

        /** Turns mode on, or off back to 0. */
        public void setMode(int mode, boolean on) {
            this.mode = on ? mode : 0;
        }
    }

    /** The signed-in user, as the publish page last loaded it. */
    public static class UserHolder {
        public com.ss.android.ugc.aweme.profile.model.User user;

        public void setUser(com.ss.android.ugc.aweme.profile.model.User user) {
            this.user = user;
        }
    }

    /** Adds the page's parameters to a tracking event. */
    public interface FragmentEventMapper {
        EventMapBuilder map(EventMapBuilder builder);
    }

    /** Told the permission chosen for the post and the users it leaves out. */
    public interface PermissionListener {
        void onPermissionChanged(int permission, List excludeUserList);
    }

    /** Told when sign-in has finished. */
    public interface PublishFragmentListener {
        void notifyFinished();
    }

    /** Hands the sign-in's end to its fragment. */
    public static class FragmentCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final VideoPublishFragment fragment;

        public FragmentCallback(VideoPublishFragment fragment) {
            this.fragment = fragment;
        }
    }
}
