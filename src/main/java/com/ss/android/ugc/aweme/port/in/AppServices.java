package com.ss.android.ugc.aweme.port.in;

import android.app.Application;
import android.content.Context;

import android.content.res.Configuration;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.tools.utils.ErrorLogger;

import java.util.Locale;

/**
 * The service lookup that every part calls: it holds the application and hands out the app's
 * services, each made on first use. Callers reach the one instance under several names
 * (get, getInstance, instance, inst, getService, getServices, getAPI).
 */
public final class AppServices {
    private static final AppServices INSTANCE = new AppServices();
    private static volatile Application application;

    private Gson gson;
    private AnalyticsLogger analyticsLogger;
    private NetworkService networkService;
    private FilterService filterService;
    private com.ss.android.ugc.aweme.port.PublishService2 publishService;

    private static final DurationConfig DURATION_CONFIG = new DurationConfig();

    private AppServices() {
    }

    /** Set once at start, before any service is asked for. */
    public static void init(Application app) {
        application = app;
        AppContextHolder.init(app);
    }

    public static Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("AppServices.init has not run");
        }
        return application;
    }

    public static Context getContext() {
        return getApplication();
    }

    public static AppServices get() {
        return INSTANCE;
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    public static AppServices instance() {
        return INSTANCE;
    }

    public static AppServices inst() {
        return INSTANCE;
    }

    public static AppServices getService() {
        return INSTANCE;
    }

    public static AppServices getServices() {
        return INSTANCE;
    }

    public static AppServices getAPI() {
        return INSTANCE;
    }

    /** Makes the services that are not made yet. */
    public synchronized void initialize() {
        getGson();
        getAnalyticsLogger();
        getNetworkService();
    }

    /** Drops the services made so far; the next call makes them afresh. */
    public synchronized void reset() {
        gson = null;
        analyticsLogger = null;
        networkService = null;
    }

    /** The publish side's cover services (the photo movie cover page). */
    public synchronized com.ss.android.ugc.aweme.port.PublishService2 getPublishService() {
        if (publishService == null) {
            publishService = new DefaultPublishService2();
        }
        return publishService;
    }

    public synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public Gson gson() {
        return getGson();
    }

    public synchronized AnalyticsLogger getAnalyticsLogger() {
        if (analyticsLogger == null) {
            analyticsLogger = new LocalAnalyticsLogger();
        }
        return analyticsLogger;
    }

    public synchronized NetworkService getNetworkService() {
        if (networkService == null) {
            networkService = new NetworkService();
        }
        return networkService;
    }

    public NetworkService getRetrofitService() {
        return getNetworkService();
    }

    /** The filter service, under the five names its callers use. */
    public synchronized FilterService getFilterService() {
        if (filterService == null) {
            filterService = new FilterService();
        }
        return filterService;
    }

    public FilterService getFilterModule() {
        return getFilterService();
    }

    public FilterService getFilterDependencies() {
        return getFilterService();
    }

    public FilterService filterModule() {
        return getFilterService();
    }

    public FilterService filterService() {
        return getFilterService();
    }

    /** The stored properties; the same store under all three names. */
    public PropertyStore getPropertyStore() {
        return PROPERTIES;
    }

    public PropertyStore getSettings() {
        return PROPERTIES;
    }

    public PropertyStore settings() {
        return PROPERTIES;
    }

    /** Facts about the installed application (its channel), under both names. */
    public ApplicationService getApplicationService() {
        return APPLICATION;
    }

    public ApplicationService getAppInfo() {
        return APPLICATION;
    }

    /** Shares that came in from other apps. */
    public LocationService getLocationService() {
        return LocationService.INSTANCE;
    }

    public ShareService getShareService() {
        return ShareService.Default.INSTANCE;
    }

    public ShareService shareService() {
        return getShareService();
    }

    public ErrorLogger getLogger() {
        return ErrorLogger.ANDROID_LOG;
    }

    public EventLogger getEventLogger() {
        return EventLogger.INSTANCE;
    }

    public LanguageService getLanguageService() {
        return LANGUAGE;
    }

    public com.ss.android.ugc.aweme.account.AccountService.UserService getUserService() {
        return com.ss.android.ugc.aweme.account.AccountService.getUserService();
    }

    public SettingsProvider getSettingsProvider() {
        return SETTINGS;
    }

    private static final ConfirmHandler CONFIRM = new ConfirmHandler();

    /** What the host does on a confirm of the tools' shared confirm dialog. */
    public ConfirmHandler getConfirmHandler() {
        return CONFIRM;
    }

    public AppConfig config() {
        return CONFIG;
    }

    /** The size videos are recorded at. */
    public VideoConfig getVideoConfig() {
        return VIDEO_CONFIG;
    }

    /** The per-id record duration limits. */
    public DurationConfig getDurationConfig() {
        return DURATION_CONFIG;
    }

    /** The record tools' stored settings. */
    public com.ss.android.ugc.aweme.property.BeautySettings getBeautySettings() {
        return BEAUTY_SETTINGS;
    }

    private static final StickerSettings STICKER_SETTINGS = new StickerSettings();

    /** The sticker settings: the flag the cover text sticker is set up with (0 by default). */
    public StickerSettings getStickerSettings() {
        return STICKER_SETTINGS;
    }

    public static final class StickerSettings {
        public int flag;
    }

    /** The editor's settings that a finished moment hands to its edit. */
    public EditConfig getEditConfig() {
        return EDIT_CONFIG;
    }

    private static final EditConfig EDIT_CONFIG = new EditConfig();

    /** Which editor version an edit opens in: 0, the one editor this build has. */
    public static final class EditConfig {
        public int getNewVersion() {
            return 0;
        }
    }

    public EffectConfig getEffectConfig() {
        return EFFECT_CONFIG;
    }

    private static final MusicFileService MUSIC_FILES = new MusicFileService();
    private com.ss.android.ugc.aweme.tools.music.AnotherMusicServiceImpl musicService;

    /** Where music files are kept. */
    public MusicFileService getMusicFileService() {
        return MUSIC_FILES;
    }

    /** The music service, under both names its callers use. */
    public synchronized com.ss.android.ugc.aweme.tools.music.AnotherMusicServiceImpl getMusicService() {
        if (musicService == null) {
            musicService = new com.ss.android.ugc.aweme.tools.music.AnotherMusicServiceImpl(MUSIC_FILES);
        }
        return musicService;
    }

    public com.ss.android.ugc.aweme.tools.music.AnotherMusicServiceImpl musicService() {
        return getMusicService();
    }

    private static final RecordService RECORD_SERVICE = new RecordService();

    /** The record service: the camera the record screens share. */
    public RecordService recordService() {
        return RECORD_SERVICE;
    }

    private static final DraftStore DRAFTS = new DraftStore();

    /** The drafts that the tools save and modify. */
    public DraftStore getDraftService() {
        return DRAFTS;
    }

    private static final CustomStickerService CUSTOM_STICKERS = new CustomStickerService();

    public CustomStickerService customStickerService() {
        return CUSTOM_STICKERS;
    }

    private static final StorageService STORAGE = new StorageService();

    public StorageService getStorageService() {
        return STORAGE;
    }

    private static final com.ss.android.ugc.aweme.property.FeatureSettings FEATURE_SETTINGS =
            new com.ss.android.ugc.aweme.property.FeatureSettings();

    /** The record tools' feature settings (their declared defaults). */
    public com.ss.android.ugc.aweme.property.FeatureSettings getFeatureSettings() {
        return FEATURE_SETTINGS;
    }

    private static final SceneService SCENES = new SceneService();

    /** The open record screens, which the record flow closes together. */
    public SceneService getSceneService() {
        return SCENES;
    }

    /**
     * The VE SDK's one-time set-up: the engine's directories under the application's files, the
     * stored camera properties, the Gson and the SDK's experiment values.
     */
    public VesdkLoader getVesdkLoader() {
        Application app = getApplication();
        return VesdkLoader.getInstance(app, new com.ss.android.ugc.aweme.shortvideo.ui.component.vesdk.VesdkEnvironment(app),
                getPropertyStore(), getGson(), AppContextHolder.vesdkabManager);
    }

    public Environment getEnvironment() {
        return ENVIRONMENT;
    }

    private static final LanguageService LANGUAGE = new LanguageService();
    private static final PropertyStore PROPERTIES = new PropertyStore();
    private static final ApplicationService APPLICATION = new ApplicationService();
    private static final AppConfig CONFIG = new AppConfig();
    private static final SettingsProvider SETTINGS = new SettingsProvider();
    private static final VideoConfig VIDEO_CONFIG = new VideoConfig();
    private static final com.ss.android.ugc.aweme.property.BeautySettings BEAUTY_SETTINGS =
            new com.ss.android.ugc.aweme.property.BeautySettings();
    private static final EffectConfig EFFECT_CONFIG = new EffectConfig();
    private static final Environment ENVIRONMENT = new Environment();

    /** Where the tools keep their files. */
    public static final class Environment {
        private final FileProvider fileProvider = new FileProvider();

        public FileProvider getFileProvider() {
            return fileProvider;
        }

        /** Whether the services are the staging ones: never, this build has the one server. */
        public boolean isBoeEnabled() {
            return false;
        }
    }

    /** The language the application shows its text in. */
    public static final class LanguageService {
        public String getAppLanguage() {
            Locale locale = getApplication().getResources().getConfiguration().getLocales().get(0);
            return locale.getLanguage();
        }
    }

    /** The application's display configuration. */
    public static final class AppConfig {
        public boolean isNightMode() {
            int night = getApplication().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night == Configuration.UI_MODE_NIGHT_YES;
        }
    }
}
