/*
 * Both accessors return the filter service built with the instance and the draft factory's shared
 * instance. Each resource fetch goes to a new effect platform object, and its success or failure
 * is passed straight to the caller's listener. The plugin flag is not read.
 */
package com.ss.android.ugc.aweme.out;

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.external.FilterServiceImpl;
import com.ss.android.ugc.aweme.services.IFoundationAVService;
import com.ss.android.ugc.aweme.services.IInternalAVService;
import com.ss.android.ugc.aweme.services.filter.IFilterService;
import com.ss.android.ugc.effectmanager.ResourceFetchListener;

/**
 * The tools' internal service: one instance, made on first use.
 */
public final class AVServiceImpl implements IInternalAVService {
    /**
     * Volatile so that a thread reading the field outside the lock sees a fully built instance.
     */
    private static volatile AVServiceImpl instance;

    private final IFilterService filterService = new FilterServiceImpl();

    private AVServiceImpl() {
    }

    /** The flag says whether a plugin may be loaded for it; the service is built in here. */
    public static IInternalAVService createIInternalAVServicebyMonsterPlugin(boolean allowPlugin) {
        // The first check skips the lock once the instance exists. The second, under the lock,
        // stops a thread that waited at the lock from building a second instance.
        if (instance == null) {
            synchronized (AVServiceImpl.class) {
                if (instance == null) {
                    instance = new AVServiceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public IFilterService getFilterService() {
        return filterService;
    }

    @Override
    public com.ss.android.ugc.aweme.tools.draft.factory.DraftServiceFactory draftService() {
        return com.ss.android.ugc.aweme.tools.draft.factory.DraftServiceFactory.getInstance();
    }

    /** Fetched through the effect platform. */
    @Override
    public void fetchResourcesNeededByRequirements(String[] requirements, IFoundationAVService.IFetchResourcesListener listener) {
        new EffectPlatform().fetchResourcesNeededByRequirements(requirements, new ResourceFetchListener() {
            @Override
            public void onFetchSuccess(String[] fetched) {
                listener.onSuccess(fetched);
            }

            @Override
            public void onFetchFailed(Exception e) {
                listener.onFailed(e);
            }
        });
    }
}
