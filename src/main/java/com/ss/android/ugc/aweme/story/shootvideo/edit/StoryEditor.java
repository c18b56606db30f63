package com.ss.android.ugc.aweme.story.shootvideo.edit;

import android.util.Size;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi.PoiInteractor;
import com.ss.android.ugc.aweme.story.shootvideo.brushsticker.BrushStickerController;
import com.ss.android.ugc.aweme.story.shootvideo.publish.StoryPublisher;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The story photo editor: the preview, the sticker layer, the poi, the canvas the stickers are
 * drawn at and the model that names the output file, read by the save steps beside it.
 */
public final class StoryEditor {
    public static ChangeQuickRedirect robustRedirect;
    public StoryPreviewView previewView;
    public StickerContainer stickerContainer;
    /** The sticker layer that is refreshed when a sticker's state changes. */
    public StickerContainer stickerView;
    public BrushStickerController brushStickerManager;
    public StoryPublisher publisher;
    public PoiInteractor poiInteractor;
    public Size canvasSize;
    public StoryEditModel editModel;
    /** Told when a chooser the editor opened (such as the poi chooser) is done. */
    public Callback callback;
    /** Told once the edit is finished (saved, or published). */
    public Runnable finishListener;

    public final void onEditFinished() {
        if (finishListener != null) {
            finishListener.run();
        }
    }

    /** The layer stickers are placed in, or null before the sticker layer exists. */
    public final ViewGroup getStickerHost() {
        return stickerContainer == null ? null : stickerContainer.stickerLayout;
    }

    /** Copies the saved image at path to dumpPath, as a copy to look at; a failed copy is ignored. */
    public final void dumpToFile(String path, String dumpPath) {
        try {
            Files.copy(new File(path).toPath(), new File(dumpPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException ignored) {
        }
    }

    public interface Callback {
        void onFinish();
    }
}
