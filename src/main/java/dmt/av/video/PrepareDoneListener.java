/*
 * Relays an editor completion callback to the prepare session that owns this listener. On
 * completion it sets the session's prepared flag, posts a prepare-done event and, when subtitles
 * are enabled, posts a persist event.
 */
package dmt.av.video;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.br.util.Logger;
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleFeature;

import dmt.av.video.editor.EditorCallbacks;
import dmt.av.video.editor.VideoEditorBase;

public final class PrepareDoneListener implements EditorCallbacks.Callback {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoEditorBase.PrepareSession owner;

    public PrepareDoneListener(VideoEditorBase.PrepareSession prepareSession) {
        this.owner = prepareSession;
    }

    @Override
    public final void onCompleted() {
        // If a registered Robust patch supports this call, the patch's result stands and the body
        // is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 211646).isSupported) {
            return;
        }
        VideoEditorBase.PrepareSession prepareSession = this.owner;
        // The session has its own patch check, so a patched session method suppresses both the
        // flag update and the events.
        if (!PatchProxy.proxy(new Object[0], prepareSession, VideoEditorBase.PrepareSession.patchRedirect, false, 211648).isSupported) {
            // The flag keeps the prepare-done event to once per editor state, even if completion
            // fires repeatedly.
            if (!prepareSession.editorState.prepareDone) {
                prepareSession.editorState.prepareDone = true;
                Logger.logMessage("receive prepare done event");
                prepareSession.editorState.prepareDoneEvent.postValue(null);
            }
            // This event does not depend on the flag, so it is posted on every completion while
            // subtitles are enabled.
            if (SubtitleFeature.isEnabled()) {
                Logger.logMessage("receive prepare done event persist");
                prepareSession.editorState.persistEvent.postValue(null);
            }
        }
    }
}
