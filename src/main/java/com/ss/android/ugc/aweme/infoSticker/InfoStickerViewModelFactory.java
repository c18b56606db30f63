/*
 * Process-wide ViewModel factory that builds InfoStickerViewModel instances sharing one
 * InfoStickerRepository, together with the sticker repository and fetcher from InfoStickerModule.
 * getInstance lazily creates the single factory, and create rejects any class the view model
 * cannot stand in for.
 */
package com.ss.android.ugc.aweme.infoSticker;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.tools.infosticker.core.module.InfoStickerModule;

public class InfoStickerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Volatile so that a factory published by one thread is seen fully built by others in the
     * double-checked lock.
     */
    static volatile InfoStickerViewModelFactory instance;
    private final InfoStickerRepository repository;

    private InfoStickerViewModelFactory(InfoStickerRepository infoStickerRepository) {
        this.repository = infoStickerRepository;
    }

    public static InfoStickerViewModelFactory getInstance(Application application) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application}, null, patchRedirect, true, 127128);
        if (result.isSupported) {
            return (InfoStickerViewModelFactory) result.result;
        }
        // Only the first call's application context is used; later arguments are ignored once the
        // instance exists.
        if (instance == null) {
            synchronized (InfoStickerViewModelFactory.class) {
                if (instance == null) {
                    instance = new InfoStickerViewModelFactory(new InfoStickerRepository(application.getApplicationContext()));
                }
            }
        }
        return instance;
    }

    public <T extends ViewModel> T create(Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 127127);
        if (result.isSupported) {
            return (T) result.result;
        } else if (cls.isAssignableFrom(InfoStickerViewModel.class)) {
            return (T) new InfoStickerViewModel(this.repository, InfoStickerModule.instance.getStickerRepository(), InfoStickerModule.instance.getStickerFetcher());
        } else {
            StringBuilder stringBuilder = new StringBuilder("Unknow ViewModel class: ");
            stringBuilder.append(cls.getName());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }
}
