package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.medialib.photomovie.PhotoMoviePlayer;
import com.ss.android.ugc.aweme.filter.Filter;
import com.ss.android.ugc.aweme.photomovie.edit.player.PhotoMoviePlayerModule;
import com.ss.android.ugc.aweme.photomovie.edit.player.PhotoMoviePlayerPresenter;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSettings;

/**
 * Passes filter events to the player. A swipe blends two filters; a selection commits one filter
 * and records it in the shared context.
 */
public final class PhotoMovieEditActivity$1 implements EditSettings.FilterCallback {
    public static ChangeQuickRedirect quickRedirect;
    final PhotoMovieEditActivity activity;

    /**
     * Each layer has its own redirect check. When a check takes over, the layers below it and the
     * native call are skipped.
     */
    @Override
    public final void onFilterScrolled(Filter filter, Filter filter2, float f) {
        if (PatchProxy.proxy(new Object[]{filter, filter2, f}, this, quickRedirect, false, 147789).isSupported) {
            return;
        }
        PhotoMoviePlayerModule playerModule = this.activity.playerModule;
        // Only file paths go down to the native player. The float is passed through unchanged as
        // the blend between the two filters.
        String filterFilePath = filter.getFilterFilePath();
        String filterFilePath2 = filter2.getFilterFilePath();
        if (PatchProxy.proxy(new Object[]{filterFilePath, filterFilePath2, f}, playerModule, PhotoMoviePlayerModule.patchRedirect, false, 148092).isSupported) {
            return;
        }
        PhotoMoviePlayerPresenter photoMoviePlayerPresenter = playerModule.presenter;
        if (PatchProxy.proxy(new Object[]{filterFilePath, filterFilePath2, f}, photoMoviePlayerPresenter, PhotoMoviePlayerPresenter.patchRedirect, false, 148103).isSupported) {
            return;
        }
        PhotoMoviePlayer player = photoMoviePlayerPresenter.player;
        if (PatchProxy.proxy(new Object[]{filterFilePath, filterFilePath2, f}, player, PhotoMoviePlayer.patchRedirect, false, 43008).isSupported) {
            return;
        }
        player.nativeSetFilter(player.nativeHandle, filterFilePath, filterFilePath2, f);
    }

    PhotoMovieEditActivity$1(PhotoMovieEditActivity photoMovieEditActivity) {
        this.activity = photoMovieEditActivity;
    }

    /**
     * The controller is updated first, so the current filter stays set even when a redirect
     * further down ends the call.
     */
    @Override
    public final void onFilterSelected(Filter filter) {
        if (PatchProxy.proxy(new Object[]{filter}, this, quickRedirect, false, 147788).isSupported) {
            return;
        }
        this.activity.filterController.setCurrentFilter(filter);
        PhotoMoviePlayerModule playerModule = this.activity.playerModule;
        if (PatchProxy.proxy(new Object[]{filter}, playerModule, PhotoMoviePlayerModule.patchRedirect, false, 148088).isSupported) {
            return;
        }
        PhotoMoviePlayerPresenter photoMoviePlayerPresenter = playerModule.presenter;
        if (PatchProxy.proxy(new Object[]{filter}, photoMoviePlayerPresenter, PhotoMoviePlayerPresenter.patchRedirect, false, 148099).isSupported) {
            return;
        }
        String filterFilePath = filter.getFilterFilePath();
        photoMoviePlayerPresenter.player.setFilter(filterFilePath);
        // Path, English name and id are stored together so that the context matches what the
        // player shows.
        photoMoviePlayerPresenter.context.mFilterPath = filterFilePath;
        photoMoviePlayerPresenter.context.mFilterName = filter.getEnName();
        photoMoviePlayerPresenter.context.mFilterId = filter.getId();
    }
}
