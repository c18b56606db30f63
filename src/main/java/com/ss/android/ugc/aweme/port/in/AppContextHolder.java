package com.ss.android.ugc.aweme.port.in;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.services.UserService;

/**
 * Holds the application for code that reads it as a field; {@link AppServices#init} fills it.
 */
public final class AppContextHolder {
    public static Application application;
    public static Context appContext;
    public static Context context;
    /** The stored properties, the store AppServices hands out. */
    public static final PropertyStore shared = AppServices.get().getPropertyStore();
    /** The same store, under the name that values kept by a plain name are read from. */
    public static final PropertyStore preferences = shared;
    /** The same store, under the name the camera's filter choice reads it by. */
    public static final PropertyStore propertyStore = shared;
    /** The service lookup itself. */
    public static final AppServices services = AppServices.get();
    /** The service lookup under the name the tools' dialogs use. */
    public static final AppServices serviceHub = services;
    /** The network service, under the name the record interaction tracker reads its Gson from. */
    public static final NetworkService retrofitService = services.getNetworkService();
    /** The filter service, which fetches the filter resources. */
    public static final FilterService resourceManager = services.getFilterService();
    /** Reads media file durations. */
    public static final DurationService durationService = new DurationService();
    /** The size videos are recorded at. */
    public static final VideoConfig videoConfig = services.getVideoConfig();
    /** The camera's stored state, which a story camera switch updates. */
    public static final CameraConfig cameraConfig = new CameraConfig();
    /** The experiment values the tools read. */
    public static final ABService AB_SERVICE = new ABService();
    /**
     * The VE SDK's experiment values, edited on the VESdkABPanel debug page. The SDK's own table of
     * entries is not served here (the engine is a stand-in), so it starts with none.
     */
    public static final com.ss.android.ugc.aweme.property.ExperimentManager vesdkabManager =
            new com.ss.android.ugc.aweme.property.ExperimentManager("vesdk_ab_local", java.util.Collections.emptyList());
    /** Opens the app's own pages, such as a video's detail page. */
    public static final AppRouter router = new AppRouter();
    /** The signed-in account (a stand-in: nobody is signed in), as the publish button asks it. */
    public static final com.ss.android.ugc.aweme.account.AccountService.UserService accountService =
            com.ss.android.ugc.aweme.account.AccountService.getUserService();
    /** The router under the name the pull-up image popup opens a video through. */
    public static final AppRouter service = router;
    /** Which server errors may fall back to another source. */
    public static final ErrorPolicy errorPolicy = new ErrorPolicy();
    /** The music service (the local music library), as the drafts and choosers read it. */
    public static final com.ss.android.ugc.aweme.port.IAnotherMusicService anotherMusicService = services.getMusicService();
    /** The publish page's stored switches. */
    public static final PublishSettings settings = new PublishSettings();
    /** Asks the server for a video's creation (its upload config). */
    public static final VideoCreationApi videoCreationApi = new VideoCreationApi();
    /** The live settings the server gives (whether this user may go live). */
    public static final LiveSettings liveSettings = new LiveSettings();
    /** The signed-in user, as the upload reads it. */
    public static final IUserService accountUserService = (IUserService) UserService.createIUserServicebyMonsterPlugin(false);

    /** Closes the record flow (the open record screens). */
    public static final SceneService provider = services.getSceneService();

    /** The holder as an instance, for callers that read its services through one. */
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    /** The holder as an instance, under the name the publish page's share check reads. */
    public static final AppContextHolder instance = INSTANCE;

    private AppContextHolder() {
    }

    /** The signed-in user, or null while nobody is signed in. */
    public com.ss.android.ugc.aweme.account.model.IAccountUser getCurrentUser() {
        return accountUserService.getCurrentUser();
    }

    /** The activity the application starts on. */
    public Class<? extends android.app.Activity> getMainActivityClass() {
        return services.getApplicationService().getMainActivityClass();
    }

    public DraftStore getDraftService() {
        return services.getDraftService();
    }

    static void init(Application app) {
        application = app;
        appContext = app;
        context = app;
    }

    public static Application getApplication() {
        return AppServices.getApplication();
    }

    public static Context getAppContext() {
        return AppServices.getApplication();
    }

    /** The filter repository's live lists (its filters by category). */
    public static com.ss.android.ugc.aweme.filter.repository.api.FilterDataSource getFilterSource() {
        return services.getFilterService().getRepository().getFilterSource();
    }
}
