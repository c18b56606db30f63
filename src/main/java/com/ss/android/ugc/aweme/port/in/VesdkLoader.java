/*
 * Builds one shared loader lazily; its constructor stores the dependencies and a
 * DefaultVesdkConfigProvider. ensureInitialized uses the async-init switch and the calling thread
 * to decide whether to initialize in place or hop to the main thread through
 * EnsureInitializedCallable. initVesdk does the setup under a lock guarded by a volatile flag, so
 * concurrent callers run it until it first succeeds. Each method first consults a patch redirect
 * that can take over its result.
 */
package com.ss.android.ugc.aweme.port.in;

import android.app.Application;
import android.os.Looper;

import bolts.Task;

import com.zendebex.effectsdk.ResourceFinder;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.property.EnableAsyncInitVesdk;
import com.ss.android.ugc.aweme.property.ExperimentManager;
import com.ss.android.ugc.aweme.property.FeatureSettings;
import com.ss.android.ugc.aweme.setting.local.LoadLibraryFromExternalSDCard;
import com.ss.android.ugc.aweme.shortvideo.ui.component.camera.CameraHost;
import com.ss.android.ugc.aweme.shortvideo.ui.component.vesdk.VesdkEnvironment;
import com.ss.android.ugc.aweme.shortvideo.ui.device.util.DeviceUtils;
import com.ss.android.ugc.aweme.utils.VeHookSwitch;
import com.ss.android.ugc.effectmanager.DownloadableModelSupport;
import com.ss.android.ugc.tools.utils.LogUtils;
import com.ss.android.vesdk.VESDK;
import com.ss.android.vesdk.VEInitConfig;

import dmt.av.video.init.AVInitializer;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Initializes the VE SDK once per process.
 */
public class VesdkLoader {
    public static ChangeQuickRedirect quickRedirect;
    private static volatile VesdkLoader sInstance;

    public static VesdkLoader getInstance(Application application, VesdkEnvironment component, CameraHost resourceHelper, Gson gson, ExperimentManager settings) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application, component, resourceHelper, gson, settings}, null, changeQuickRedirect, true, 154662);
        if (proxy.isSupported) {
            return (VesdkLoader) proxy.result;
        }
        // Double-checked locking on a volatile field: the outer check skips the class lock after
        // creation, and the inner one stops two threads that both saw null from each building a
        // loader. Only the first call's arguments are kept.
        if (sInstance == null) synchronized ((Object) VesdkLoader.class) {
            if (sInstance == null) {
                sInstance = new VesdkLoader(application, component, resourceHelper, gson, settings);
            }
        }
        return sInstance;
    }

    public static String getEffectSdkVersion(FeatureSettings config) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 154657);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The library version is read only when both the port flag and the feature property are
        // on; otherwise a fixed fallback string is returned. config is dereferenced only when the
        // port flag is on.
        return PortFlags.isFeatureEnabled() && (config.isEnabled(FeatureSettings.Property.GetEffectVersionFromLib)) ? VESDK.getEffectSDKVer() : "7.5.0";
    }

    public interface VesdkConfigProvider {
        VEInitConfig provideConfig();
    }

    /**
     * Public and volatile so that a replacement provider is seen by other threads; it is read
     * again on each initialization attempt.
     */
    public volatile VesdkConfigProvider configProvider;
    /**
     * Read without the lock as a fast path. It is set only after every setup step returns, so an
     * exception leaves it false and a later call tries again.
     */
    private volatile boolean initialized;
    private final ReentrantLock initLock = new ReentrantLock();
    private Application application;

    private final ExperimentManager settings;
    private final CameraHost resourceHelper;
    private final Gson gson;
    private final VesdkEnvironment component;

    private VesdkLoader(Application application, VesdkEnvironment component, CameraHost resourceHelper, Gson gson, ExperimentManager settings) {
        // These assignments come before the patch check, so configProvider and the final fields
        // are set even when a patch takes over the constructor.
        configProvider = new DefaultVesdkConfigProvider(component);
        this.component = component;
        this.resourceHelper = resourceHelper;
        this.gson = gson;
        this.settings = settings;
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 154659).isSupported) {
            return;
        }
        this.application = application;
        // With the switch on, native libraries are loaded through a loader built from the system
        // loader and the app's external "libs" files directory.
        if (LoadLibraryFromExternalSDCard.getValue()) {
            com.ss.android.ttve.nativePort.NativeLoader.setLibraryLoader(new com.bytedance.nativelib.ExternalLibraryLoader(
                    new com.ss.android.ttve.nativePort.NativeLoader.SystemLibraryLoader(), application.getExternalFilesDir("libs")));
        }
    }

    private void initResources(ResourceFinder finder, VEInitConfig config) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[]{finder, config}, this, changeQuickRedirect, false, 154655).isSupported) {
            return;
        }
        boolean isLarge = DeviceUtils.isLargeDevice(application);
        com.ss.android.ugc.asve.context.AsveEnvironment.init(new VesdkInitParams(component, application, resourceHelper, gson, settings, finder, isLarge, config));
    }

    private static void enableVeHook() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 154656).isSupported) {
            return;
        }
        // The hook switch is only turned on here, and only when the EnableVEHook feature property
        // is enabled.
        if (AppServices.getInstance().getFeatureSettings().isEnabled(FeatureSettings.Property.EnableVEHook)) {
            VeHookSwitch.INSTANCE.setEnabled(true);
        }
    }

    public final void ensureInitialized() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 154664).isSupported) {
            return;
        }

        // In async mode, setup runs on the calling thread and relies on initVesdk's lock.
        // Otherwise, ensureInitialized sets up directly on the main thread, and any other thread
        // posts the setup to the UI executor and blocks until it is done.
        if (EnableAsyncInitVesdk.getValue()) {
            if (!initialized)
                initVesdk(configProvider.provideConfig());
        } else {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (!initialized) {
                    initVesdk(configProvider.provideConfig());
                }
            } else {
                try {
                    // Runs the initialization on the main thread and waits for it.
                    Task.call(new EnsureInitializedCallable(this), Task.UI_THREAD_EXECUTOR).waitForCompletion();
                } catch (InterruptedException e) {
                    // gives up waiting when interrupted
                    Thread.currentThread().interrupt();
                }
            }
        }

    }
    public final void initVesdk(VEInitConfig config) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 154654).isSupported) {
            return;
        }
        LogUtils.d("VESDKLoader initVESDK start");
        // The outer check skips locking once setup is done; the inner check stops a thread that
        // waited on the lock from repeating the setup.
        if (!initialized) {
            try {
                initLock.lock();
                if (!initialized) {
                    // The steps run in this fixed order: the AV initializer, the hook switch,
                    // resources configured with the downloadable-model finder and the config, then
                    // the callbacks. The flag is set only at the end.
                    AVInitializer.with(application).initialize();
                    enableVeHook();
                    final DownloadableModelSupport instance = DownloadableModelSupport.getInstance();
                    ResourceFinder finder = instance.getResourceFinder();
                    initResources(finder, config);
                    VesdkInitCallbacks.onInitialized(application);
                    initialized = true;
                }
            } finally {
                initLock.unlock();
            }
        }
        LogUtils.d("VESDKLoader initVESDK end");
    }

    final Void ensureInitializedSync() throws Exception {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 154658);
        if (proxy.isSupported) {
            return (Void) proxy.result;
        }
        // Runs on the UI thread when posted by EnsureInitializedCallable, and returns null to fit
        // the Callable<Void> result.
        if (!initialized) {
            initVesdk(configProvider.provideConfig());
        }
        return null;
    }

}
