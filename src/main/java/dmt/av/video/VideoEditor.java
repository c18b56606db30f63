package dmt.av.video;

import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.vesdk.VECallback;

/**
 * The engine-event side of the editor ({@code editor.VideoEditorBase} is one): whether its preview
 * is stopped, and the engine's video events (info 4119, heard through {@link VideoCallbackListener}
 * while not stopped) as they come: whether each succeeded (error code 1).
 */
public abstract class VideoEditor {
    public static ChangeQuickRedirect patchRedirect;

    /** Set while the preview is stopped: the engine's video events are not heard. */
    public boolean stopped;
    /** The last video event told: whether it succeeded. */
    public final MutableLiveData<Boolean> videoEventData = new MutableLiveData<>();

    /** The listener to register on the engine for its video events. */
    protected VECallback createVideoCallback() {
        return new VideoCallbackListener(this);
    }

    /** Posts the event's outcome when it is to be told. */
    public void onVideoEvent(boolean success, boolean tell) {
        if (tell) {
            videoEventData.postValue(success);
        }
    }
}
