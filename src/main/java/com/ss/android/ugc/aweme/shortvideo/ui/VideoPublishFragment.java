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
import androidx.lifecycle.Observer;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.services.publish.IPermissionAction;
import com.ss.android.ugc.aweme.port.in.PublishViewCallback;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.edit.EditPageHelper;
import android.content.Intent;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder;
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper;
import com.ss.android.ugc.aweme.ThrottledClickListener;
import java.util.ArrayList;
import android.text.TextUtils;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.services.publish.AVPublishExtensionUtils;
import com.ss.android.ugc.aweme.services.publish.PoiPublishModel;
import com.ss.android.ugc.aweme.utils.AbstractClickListener;
import com.ss.android.ugc.aweme.utils.TraceUtils;
import com.ss.android.ugc.tools.utils.LogUtils;
import android.app.Dialog;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishExitDialog;
import com.ss.android.ugc.aweme.preload.PreloadManager;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity;
import com.ss.android.ugc.aweme.shortvideo.PermissionContext;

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
        publishState.observe(this, new SettingManagerObserver(this));
        publishState.observe(this, new PrivacySettingObserver(this, extensionDataRepo));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setOnTouchListener(new VideoPublishTouchListener(this));
        Button close = new Button(inflater.getContext());
        close.setText("Close");
        close.setOnClickListener(new CloseClickListener(this, 1000L));
        privateSwitch = new Switch(inflater.getContext());
        privateSwitch.setText("Private");
        publishButton = new Button(inflater.getContext());
        publishButton.setText("Publish");
        publishButton.setOnClickListener(new PublishClickListener(this, 1000L));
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
        cover.setOnClickListener(new CoverClickListener(this, 600));
        // The cover view opens the full-screen preview.
        coverView = new com.facebook.drawee.view.SimpleDraweeView(inflater.getContext());
        coverView.setDrawingCacheEnabled(true);
        transitionView = coverView;
        coverView.setOnClickListener(new PreviewClickListener(this, 600));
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

    /**
     * Observer for publish state events. It writes the chosen permission into the fragment's privacy
     * setting and notifies the permission listener.
     */
    public static final class PrivacySettingObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final VideoPublishFragment fragment;
        private final ExtensionDataRepo repo;

        PrivacySettingObserver(VideoPublishFragment fragment, ExtensionDataRepo repo) {
            this.fragment = fragment;
            this.repo = repo;
        }

        @Override
        public final void onChanged(Object value) {
            if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 181451).isSupported) {
                return;
            }
            VideoPublishFragment fragment = this.fragment;
            ExtensionDataRepo repo = this.repo;
            PublishStateEvent event = (PublishStateEvent)value;
            // A null event is ignored, as is any call a patch has already handled.
            if (PatchProxy.proxy(new Object[]{repo, event}, fragment, VideoPublishFragment.changeQuickRedirect, false, 181552).isSupported || event == null) {
                return;
            }
            int permission = event.getPermission();
            // While an update anchor is set, a confirm/cancel action is registered first. The setting
            // changes here only if showPermissionAction exists and returns false; otherwise confirm() is
            // expected to apply it later.
            if (repo.getUpdateAnchor().getValue() != null) {
                repo.setIPermissionAction(new PendingPermissionAction(fragment, permission, repo, event));
                if (repo.getShowPermissionAction() != null && !((Boolean)repo.getShowPermissionAction().invoke(permission)).booleanValue()) {
                    // Permission 1 maps to I18nPrivacy false; every other value maps to true.
                    if (permission != 1) {
                        repo.getI18nPrivacy().setValue(Boolean.TRUE);
                    } else {
                        repo.getI18nPrivacy().setValue(Boolean.FALSE);
                    }

                    // This branch always passes 0 for allowRecommend; the branch below passes the event's
                    // value.
                    fragment.privacySetting.update(permission, event.getExcludeUserList(), 0, fragment.privacySource, "");
                }
            } else {
                if (permission != 1) {
                    repo.getI18nPrivacy().setValue(Boolean.TRUE);
                } else {
                    repo.getI18nPrivacy().setValue(Boolean.FALSE);
                }

                fragment.privacySetting.update(permission, event.getExcludeUserList(), event.getAllowRecommend(), fragment.privacySource, "");
            }

            // The listener is notified in both branches, even when the setting change was left to the
            // permission action.
            if (fragment.permissionListener != null) {
                fragment.permissionListener.onPermissionChanged(permission, event.getExcludeUserList());
            }

        }
    }

    /**
     * Observer that forwards each event's permission to the setting manager.
     */
    public static final class SettingManagerObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final VideoPublishFragment fragment;

        SettingManagerObserver(VideoPublishFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onChanged(Object value) {
            if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 181455).isSupported) {
                return;
            }
            VideoPublishFragment fragment = this.fragment;
            PublishStateEvent event = (PublishStateEvent)value;
            // The event is expected to be non-null; unlike the other observers, it is dereferenced without
            // a check.
            if (PatchProxy.proxy(new Object[]{event}, fragment, VideoPublishFragment.changeQuickRedirect, false, 181582).isSupported) {
                return;
            }
            fragment.settingManager.updatePermission(event.getPermission());
        }
    }

    /**
     * Observer that turns the permission controls on or off; null values are ignored.
     */
    public static final class PermissionEnabledObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final VideoPublishFragment fragment;

        PermissionEnabledObserver(VideoPublishFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onChanged(Object value) {
            if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 181456).isSupported) {
                return;
            }
            VideoPublishFragment fragment = this.fragment;
            Boolean enabled = (Boolean)value;
            if (PatchProxy.proxy(new Object[]{enabled}, fragment, VideoPublishFragment.changeQuickRedirect, false, 181530).isSupported || enabled == null) {
                return;
            }
            if (!enabled.booleanValue()) {
                // Disabling dims the controls to 0.4 alpha and clears the permission info shown.
                fragment.permissionItem.setAlpha(0.4F);
                fragment.permissionItem.setPermissionInfo(0, null, 0);
                // Re-posts the setting held by privacySetting so observers of publishState see it while
                // the controls are off.
                fragment.publishState.setValue(new PublishStateEvent(fragment.privacySetting.getPermission(), fragment.privacySetting.getExcludeUserList(), fragment.privacySetting.getAllowRecommend()));
                fragment.permissionItem.setEnabled(false);
                fragment.permissionCheckBox.setEnabled(false);
                fragment.permissionCheckBox.setChecked(false);
                fragment.permissionCheckBox.setAlpha(0.4F);
                fragment.extraSettingItem.setDisabled(true);
            } else {
                // Enabling restores alpha and enabled state only. The checkbox stays unchecked and the
                // permission info is not rebuilt here.
                fragment.permissionItem.setAlpha(1.0F);
                fragment.permissionItem.setEnabled(true);
                fragment.permissionCheckBox.setEnabled(true);
                fragment.permissionCheckBox.setAlpha(1.0F);
                fragment.extraSettingItem.setDisabled(false);
            }

        }
    }

    /**
     * Confirm/cancel action for a permission change that waits on the update anchor.
     */
    public static final class PendingPermissionAction implements IPermissionAction {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPublishFragment fragment;
        final int permission;
        final ExtensionDataRepo repo;
        final PublishStateEvent publishState;

        PendingPermissionAction(VideoPublishFragment fragment, int permission, ExtensionDataRepo repo, PublishStateEvent publishState) {
            this.fragment = fragment;
            this.permission = permission;
            this.repo = repo;
            this.publishState = publishState;
        }

        @Override
        public final void cancel() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181473).isSupported) {
                return;
            }
            // Cancel re-posts the fragment's current permission, so the pending choice is dropped. The
            // exclude list still comes from the pending event.
            this.fragment.publishState.setValue(new PublishStateEvent(this.fragment.privacySetting.getPermission(), this.publishState.getExcludeUserList(), this.fragment.privacySetting.getAllowRecommend()));
        }

        @Override
        public final void confirm() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181472).isSupported) {
                return;
            }
            // Permission 1 clears I18nPrivacy and the update anchor. With the anchor cleared, later
            // events in the observer take the direct branch.
            if (this.permission != 1) {
                this.repo.getI18nPrivacy().setValue(Boolean.TRUE);
            } else {
                this.repo.getI18nPrivacy().setValue(Boolean.FALSE);
                this.repo.getUpdateAnchor().setValue(null);
            }

            // allowRecommend is always 0 on this path.
            this.fragment.privacySetting.update(this.permission, this.publishState.getExcludeUserList(), 0, this.fragment.privacySource, "");
        }
    }

    /**
     * Receives the result of loading the current user.
     */
    public static final class UserLoadCallback implements PublishViewCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPublishFragment fragment;

        UserLoadCallback(VideoPublishFragment fragment) {
            this.fragment = fragment;
        }

        public final void onEmptyUser() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181475).isSupported) {
                return;
            }
            EditPageHelper.handleEmptyUser(this.fragment.getActivity());
        }

        public final void onUserLoaded(User user) {
            if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 181474).isSupported) {
                return;
            }
            // The user is stored before refresh() so the refreshed view reads the new user.
            this.fragment.userHolder.setUser(user);
            this.fragment.publishView.refresh();
        }
    }

    /**
     * Preview click handler, throttled with a fixed 600 passed to the parent.
     */
    public static final class PreviewClickListener extends ThrottledClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPublishFragment fragment;

        PreviewClickListener(VideoPublishFragment fragment, int interval) {
            super(600);
            this.fragment = fragment;
        }

        @Override
        public final void onThrottledClick(View view) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 181476).isSupported) {
                return;
            }
            ArrayList effects = new ArrayList();
            if (this.fragment.editModel.mEffectList != null) {
                effects.addAll(this.fragment.editModel.mEffectList);
            }

            if (this.fragment.editModel.mTimeEffect != null) {
                effects.add(this.fragment.editModel.mTimeEffect);
                this.fragment.editModel.mTimeEffect.getKey().equals("1");
            }

            // The holder is tied to the fragment lifecycle. coverBitmap is static, so the preview
            // reads it without it being passed in the intent.
            this.fragment.coverBitmapHolder = new VideoCoverBitmapHolder();
            this.fragment.getLifecycle().addObserver(this.fragment.coverBitmapHolder);
            // When no cover bitmap exists, the cover view's drawing cache is used instead.
            VideoCoverBitmapHolder.coverBitmap = this.fragment.coverBitmap != null ? this.fragment.coverBitmap : this.fragment.coverView.getDrawingCache();

            // Open the preview page with a shared-element transition from the cover views
            Activity activity = this.fragment.getActivity();
            SimpleDraweeView coverView = this.fragment.coverView;
            View transitionView = this.fragment.transitionView;
            EditSession editModel = this.fragment.editModel;
            // The preview is opened only when no patch handles this launch; the edit session travels
            // as the "args" extra.
            if (!PatchProxy.proxy(new Object[]{activity, coverView, transitionView, editModel}, null, VEVideoPublishPreviewActivity.changeQuickRedirect, true, 181323).isSupported) {
                Intent intent = new Intent(activity, VEVideoPublishPreviewActivity.class);
                intent.putExtra("args", editModel);
                // The names set on the views must match the names in the pairs below, or the
                // shared-element transition cannot map the views.
                ViewCompat.setTransitionName(coverView, "transition_view_v1");
                ViewCompat.setTransitionName(transitionView, "transition_view_v2");
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        new Pair[]{Pair.create(coverView, "transition_view_v1"), Pair.create(transitionView, "transition_view_v2")}).toBundle();
                if (!PatchProxy.proxy(new Object[]{activity, intent, bundle}, null, VEVideoPublishPreviewActivity.LaunchRedirectHolder.changeQuickRedirect, true, 181317).isSupported) {
                    // The intent goes through SplashIntentHelper before every start on this path.
                    SplashIntentHelper.processIntent(intent);
                    activity.startActivity(intent, bundle);
                }
            }
            // previewClicked is set even if a patch skipped the launch above.
            this.fragment.previewClicked = true;
            if (!PatchProxy.proxy(new Object[0], this.fragment, VideoPublishFragment.changeQuickRedirect, false, 181506).isSupported) {
                // The click is logged with route "1" unless a patch handles the logging.
                EventLogger.log("click_preview_entrance", EventMapBuilder.create().append("creation_id", this.fragment.editModel.creationId).append("enter_from", "video_post_page").append("shoot_way", this.fragment.editModel.mShootWay).append("shoot_entrance", this.fragment.getShootEntrance()).append("content_source", VideoPublishFragment.getContentSource(this.fragment.editModel)).append("content_type", this.fragment.getContentType()).append("route", "1").params);
            }

        }
    }

    /**
     * Publish button handler, throttled with a fixed 1000 passed to the parent.
     */
    public static final class PublishClickListener extends AbstractClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPublishFragment fragment;

        PublishClickListener(VideoPublishFragment fragment, long interval) {
            super(1000L);
            this.fragment = fragment;
        }

        public final void doClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181479).isSupported) {
                return;
            }
            // The performance event is logged on every click, before the login check.
            EventLogger.log("performance_publish_click", (new EventMapBuilder()).append("publish_action_trace_id", this.fragment.publishActionTraceId).params);
            PoiPublishModel poiModel = AVPublishExtensionUtils.findModel(this.fragment.extensionDataList, PoiPublishModel.class);
            // A POI with a non-empty context records in Keva that the user has published with a POI.
            if (poiModel != null && !TextUtils.isEmpty(poiModel.getPoiContext())) {
                Keva.getRepo("poi_publish_guide").storeBoolean("has_publish_with_poi", true);
            }

            LogUtils.log("PublishDurationMonitor MANUAL_START");
            // Not logged in yet: request login first and publish from the callback
            if (!AppContextHolder.accountService.isLoggedIn()) {
                TraceUtils.mark("LG");
                this.fragment.requestLogin(new FragmentNotifyCallback(new VideoPublishFragment.FragmentCallback(this.fragment)));
            } else {
                this.fragment.publish();
            }

        }
    }

    /**
     * Close button handler, throttled with 1000; it always calls close(true).
     */
    public static final class CloseClickListener extends AbstractClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPublishFragment fragment;

        CloseClickListener(VideoPublishFragment fragment, long interval) {
            super(1000L);
            this.fragment = fragment;
        }

        public final void doClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181480).isSupported) {
                return;
            }
            this.fragment.close(true);
        }
    }

    /**
     * Handles the choice made in the publish exit dialog for a video.
     */
    public static final class ExitDialogChoiceListener implements PublishExitDialog.OnChoiceListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final Dialog dialog;
        final String videoId;
        final VideoPublishFragment fragment;

        ExitDialogChoiceListener(VideoPublishFragment fragment, Dialog dialog, String videoId) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.videoId = videoId;
        }

        @Override
        public final void onConfirm() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181459).isSupported) {
                return;
            }
            DialogDismissHelper.dismissDialog(this.dialog);
            // Confirm turns the download setting on (status 1, true) and logs "download".
            this.fragment.settingManager.downloadSetting.setStatus(1, true);
            PublishExitDialog.logChoice("", this.videoId, "video_post_page", "download_with_publish", "download");
        }

        @Override
        public final void onCancel() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181460).isSupported) {
                return;
            }
            // Cancel only dismisses and logs "cancel"; the download setting is left unchanged.
            DialogDismissHelper.dismissDialog(this.dialog);
            PublishExitDialog.logChoice("", this.videoId, "video_post_page", "download_with_publish", "cancel");
        }
    }

    /**
     * Dismisses the exit dialog. Both choices call it before logging.
     */
    public static final class DialogDismissHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        static void dismissDialog(Dialog dialog) {
            if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 181458).isSupported) {
                return;
            }
            dialog.dismiss();
        }
    }

    /**
     * Cover button handler, throttled with a fixed 600 passed to the parent.
     */
    public static final class CoverClickListener extends ThrottledClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPublishFragment fragment;

        CoverClickListener(VideoPublishFragment fragment, int interval) {
            super(600);
            this.fragment = fragment;
        }

        @Override
        public final void onThrottledClick(View view) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 181464).isSupported) {
                return;
            }
            // Logging and the coverClicked flag share one patch guard. If a patch handles it,
            // coverClicked is not set here.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181463).isSupported) {
                EventLogger.log("click_cover_entrance", EventMapBuilder.create().append("creation_id", this.fragment.editModel.creationId).append("enter_from", "video_post_page").append("shoot_way", this.fragment.editModel.mShootWay).append("shoot_entrance", this.fragment.getShootEntrance()).append("content_type", this.fragment.getContentType()).append("content_source", this.fragment.editModel.getAvetParameter().getContentSource()).params);
                this.fragment.coverClicked = true;
            }

            // The cover page is preloaded only when preloading is enabled for the fragment.
            if (this.fragment.preloadEnabled) {
                PreloadManager.getInstance().preload(this.fragment.getContext(), "ChooseCover");
            }

            // Open the cover chooser for a result (request code 4)
            Activity activity = this.fragment.getActivity();
            EditSession editModel = this.fragment.editModel;
            if (!PatchProxy.proxy(new Object[]{activity, editModel, 4}, null, ChooseCoverActivity.changeQuickRedirect, true, 182969).isSupported) {
                Intent intent = new Intent(activity, ChooseCoverActivity.class);
                intent.addFlags(603979776);
                intent.putExtra("KEY_VIDEO_PUBLISH_EDIT_MODEL", editModel);
                // The result is delivered to the activity, not the fragment, because the activity
                // starts it.
                activity.startActivityForResult(intent, 4);
                // Replaces the default window animation with custom enter and exit animations.
                activity.overridePendingTransition(2130968609, 2130968610);
            }
        }
    }

    /**
     * PermissionContext bound to the fragment; it declares no members beyond the fragment reference.
     */
    static final class FragmentPermissionContext implements PermissionContext {
        final VideoPublishFragment fragment;

        FragmentPermissionContext(VideoPublishFragment fragment) {
            this.fragment = fragment;
        }
    }
}
