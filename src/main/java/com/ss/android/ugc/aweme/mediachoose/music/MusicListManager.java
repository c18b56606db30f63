/*
 * A process-wide singleton that caches music lists per category, a global index of models by id
 * and a list of recently used music. init creates the single instance under a class lock, and
 * getInstance returns null before that. fetchMusic loads in the background through
 * MusicLoadCallable and delivers the result on the UI thread through MusicFetchContinuation. That
 * continuation may call updateMusicList, which replaces a category's contents, updates the id
 * index and drops recent entries whose ids are no longer indexed. The maps and lists are not
 * synchronized, and updates arriving through the continuation run on the UI thread.
 */
package com.ss.android.ugc.aweme.mediachoose.music;

import android.content.Context;
import android.os.Message;

import bolts.Task;

import com.bytedance.common.utility.collection.WeakHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.mediachoose.MediaLoadCallback;
import com.ss.android.ugc.aweme.music.media.model.MediaModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MusicListManager implements WeakHandler.IHandler {

    public static ChangeQuickRedirect patchRedirect;
    private static MusicListManager instance;

    /**
     * Lists are owned here, and callers only ever receive copies from getMusicList.
     */
    private final HashMap<Integer, List<MediaModel>> musicListsByCategory = new HashMap<>();
    /**
     * Kept in insertion order, and addRecent prevents duplicates by equals.
     */
    private final List<MediaModel> recentMusic = new ArrayList<>();
    private final Set<Object> pendingTokens = new HashSet<>();
    /**
     * The first model stored for an id is kept, because addMusic never overwrites an entry.
     */
    public final HashMap<String, MediaModel> musicById = new HashMap<>();

    /**
     * Hash sets, so the notification order is unspecified and a listener added twice is notified
     * only once.
     */
    public final Set<CategoryListener> categoryListeners = new HashSet<>();
    public final Set<ResultListener> resultListeners = new HashSet<>();
    Context context;

    private MusicListManager(Context context) {
        this.context = context;
    }

    public static MusicListManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // The class lock ensures that concurrent init calls create at most one instance. Later
        // calls keep the first context.
        synchronized (MusicListManager.class) {
            if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 138274).isSupported) {
                return;
            }
            if (instance == null) {
                instance = new MusicListManager(context);
            }
        }
    }

    /**
     * Called only from updateMusicList, and only when the mode is 1.
     */
    private void notifyCategoryChanged(int category) {
        if (PatchProxy.proxy(new Object[]{category}, this, patchRedirect, false, 138284).isSupported) {
            return;
        }
        for (CategoryListener listener : categoryListeners) {
            listener.onCategoryChanged(category);
        }
    }

    private void notifyChanged() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 138282).isSupported) {
            return;
        }
        for (Object token : pendingTokens) {
        }
    }

    /**
     * Returns a copy, or an empty list for an unknown category, so callers can change the result
     * without touching the cache.
     */
    public final List<MediaModel> getMusicList(int category) {
        PatchProxyResult result = PatchProxy.proxy( new Object[]{category}, this, patchRedirect, false, 138270);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<MediaModel> musicList = musicListsByCategory.get(category);
        if (musicList != null) {
            return new ArrayList<>(musicList);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Uses mode 2, so the result goes only to the given listener and the cache is not updated.
     */
    public final void fetchMusic(int category, int cursor, int count, MediaLoadCallback listener) {
        if (PatchProxy.proxy(new Object[]{category, cursor, count, listener}, this, patchRedirect, false, 138285).isSupported) {
            return;
        }
        fetchMusicInternal(category, 2, cursor, count, listener);
    }

    private void fetchMusicInternal(int category, int mode, int cursor, int count, MediaLoadCallback listener) {
        if (PatchProxy.proxy(new Object[]{category, mode, cursor, count, listener}, this, patchRedirect, false, 138265).isSupported) {
            return;
        }
        // Loading runs on a background thread. continueWith then runs the continuation on the UI
        // thread even when the load fails or is cancelled.
        Task.callInBackground(new MusicLoadCallable(this, category, cursor, count))
                .continueWith(new MusicFetchContinuation(this, mode, category, listener), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * A null collection changes nothing. Otherwise the category's list is created if missing, its
     * old ids are removed from the index, and it is refilled. For example, if a category holds A
     * and B and receives B and C, the ids A and B are removed, then B and C are indexed, and the
     * list becomes B, C.
     */
    void updateMusicList(int categoryId, int mode, Collection<? extends MediaModel> musicCollection) {
        if (PatchProxy.proxy(new Object[]{categoryId, mode, musicCollection}, this, patchRedirect, false, 138262).isSupported) {
            return;
        }
        if (musicCollection == null) {
            return;
        }
        List<MediaModel> models = musicListsByCategory.get(categoryId);
        if (models == null) {
            models = new ArrayList<>();
            musicListsByCategory.put(categoryId, models);
        }
        // Old ids are removed before the new ones are added, so models that left the category also
        // leave the index.
        for (MediaModel music : models) {
            musicById.remove(music.id);
        }
        models.clear();
        for (MediaModel music : musicCollection) {
            addMusic(music);
        }
        // The elements are copied into the owned list, so the caller's collection is not kept.
        models.addAll(musicCollection);
        if (mode == 1) {
            notifyCategoryChanged(categoryId);
        }

        // Recent entries whose id is no longer indexed are dropped. Iterator.remove avoids a
        // ConcurrentModificationException.
        Iterator<MediaModel> iterator = recentMusic.iterator();
        while (iterator.hasNext()) {
            MediaModel music = iterator.next();
            if (!musicById.containsKey(music.id)) {
                iterator.remove();
            }
        }
        notifyChanged();
    }

    /**
     * Null models are ignored, and an existing id keeps its earlier model.
     */
    private void addMusic(MediaModel music) {
        if (PatchProxy.proxy(new Object[]{music}, this, patchRedirect, false, 138277).isSupported) {
            return;
        }
        if (music == null) {
            return;
        }
        String id = music.id;
        if (!musicById.containsKey(id)) {
            musicById.put(id, music);
        }
    }

    /**
     * contains does a linear equals scan. Listeners are notified even when the music was already
     * present.
     */
    public final void addRecent(MediaModel music) {
        if (PatchProxy.proxy(new Object[]{music}, this, patchRedirect, false, 138266).isSupported) {
            return;
        }
        if (music == null) {
            return;
        }
        if (!recentMusic.contains(music)) {
            recentMusic.add(music);
        }
        notifyChanged();
    }

    public final void clearRecent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 138272).isSupported) {
            return;
        }
        recentMusic.clear();
        notifyChanged();
    }

    /**
     * Returns a copy in insertion order.
     */
    public final List<MediaModel> getRecentMusic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 138276);
        if (result.isSupported) {
            return (List) result.result;
        }
        return new ArrayList<>(recentMusic);
    }

    public final void handleMsg(Message message) {
    }

    /**
     * Receives null as the result when success is false.
     */
    public interface ResultListener {
        void onResult(boolean success, int category, List<MediaModel> result);
    }

    /**
     * Fired after a category is replaced through an update in mode 1.
     */
    public interface CategoryListener {
        void onCategoryChanged(int category);
    }
}
