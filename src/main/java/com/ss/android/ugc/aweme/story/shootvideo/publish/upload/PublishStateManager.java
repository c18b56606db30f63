/*
 * Holds the single story publish state for the process: the mutable state object, a params map,
 * and a LiveData that UI code observes. Callers change state, then call notifyStateChanged to push
 * a cloned snapshot. hasPendingUpload reads both params and state.status.
 */
package com.ss.android.ugc.aweme.story.shootvideo.publish.upload;

import androidx.lifecycle.MutableLiveData;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.story.api.StoryPublishState;

import java.util.HashMap;
import java.util.Map;

public class PublishStateManager {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile PublishStateManager instance;

    //subscribe this variable to update UI
    public MutableLiveData<StoryPublishState> stateData = new MutableLiveData<>();
    /**
     * Only its size is read here, so an empty map makes hasPendingUpload false whatever the
     * status.
     */
    public Map<String, Object> params = new HashMap<>();
    //keep current publish state
    public StoryPublishState state = new StoryPublishState();

    public static PublishStateManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 189950);
        if (result.isSupported) {
            return (PublishStateManager) result.result;
        }
        if (instance == null) {
            synchronized (PublishStateManager.class) {
                if (instance == null) {
                    instance = new PublishStateManager();

                }
            }
        }
        return instance;
    }

    private PublishStateManager() {
    }

    private boolean isUploading() {
        // Statuses 0, 3, 4 and 5 count as idle, and any other value, for example 1, counts as
        // uploading.
        if (state.status != 0 && state.status != 3 && state.status != 4 && state.status != 5) {
            return true;
        }
        return false;
    }

    public final boolean hasPendingUpload() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 189947);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return params.size() > 0 && isUploading();
    }

    public void cleanupInBackground(String path, Object param) {
        if (!PatchProxy.proxy(new Object[]{path, param}, this, changeRedirect, false, 189946).isSupported) {
            // The delete runs on the Bolts background pool, and this method returns without
            // waiting.
            Task.callInBackground(new DeleteUploadFilesTask(path, param));
        }
    }

    public final void notifyStateChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 189943).isSupported) {
            return;
        }
        // Observers get a clone, so later edits to state do not change a value already posted.
        // postValue lets this run on any thread, and when several posts happen before the main
        // thread runs, only the last may be delivered.
        StoryPublishState copyState = (StoryPublishState) state.clone();
        if (copyState != null) {
            stateData.postValue(copyState);
        }
    }
}
