/*
 * ViewModel that builds a sticker data source once and exposes it as LiveData. The first
 * loadStickers call stores the EffectPlatform, wraps it in an EffectPlatformProvider for a
 * StickerListLoader backed by StickerRemoteSource, and publishes that loader. onCleared destroys
 * the stored platform.
 */
package com.ss.android.ugc.aweme.sticker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.sticker.data2.StickerRemoteSource;

public class StickerFetchViewModel extends ViewModel {
    public static ChangeQuickRedirect patchRedirect;
    private MutableLiveData<StickerDataSource> stickerResult;
    private EffectPlatform effectPlatform;

    public final LiveData<StickerDataSource> loadStickers(EffectPlatform platform) {
        ChangeQuickRedirect changeQuickRedirect = StickerFetchViewModel.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 185058);
        if (result.isSupported) {
            return (LiveData) result.result;
        }
        // Only the first call initializes; later calls return the same LiveData and ignore their
        // platform argument, so onCleared destroys the first platform.
        if (this.stickerResult == null) {
            this.stickerResult = new MutableLiveData<>();
            this.effectPlatform = platform;
            StickerListLoader remote = new StickerListLoader(new StickerRemoteSource(), new EffectPlatformProvider(platform));
            StickerDataSource stickerLocalResult = remote;
            // setValue must run on the main thread, so loadStickers has to be called there.
            stickerResult.setValue(stickerLocalResult);
        }
        return this.stickerResult;
    }

    @Override
    public void onCleared() {
        ChangeQuickRedirect changeQuickRedirect = StickerFetchViewModel.patchRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 185059).isSupported) {
            return;
        }
        super.onCleared();
        // effectPlatform stays null if loadStickers was never called, so nothing is destroyed.
        if (this.effectPlatform != null) {
            effectPlatform.destroy();
        }
    }
}
