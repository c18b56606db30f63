package com.ss.android.ugc.aweme.port;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The publish side's cover services, as the photo movie cover page calls them. */
public interface PublishService2 {

    /** Sets up the cover text editor over the cover's frame (the text layer is effectLayout). */
    void initCoverTextEditor(AppCompatActivity activity, String coverTag, String textTag, FrameLayout effectLayout,
                             FrameLayout grandParent, FrameLayout parent, EffectTextModel textModel,
                             AVETParameter parameter, Object extra);

    /** Asks whether to drop an unsaved change when needed; tells the callback whether to go on. */
    void showDiscardConfirm(boolean needConfirm, Function1<Boolean, Unit> onResult);

    /** Saves the photo movie's cover (at its cover time when setCover), then runs onSaved. */
    void saveCover(PhotoMovieContext context, int width, int height, boolean setCover, Function0<Unit> onSaved);

    /** Publishes the draft: it is stored as the draft being published. */
    void publish(com.ss.android.ugc.aweme.draft.model.Draft draft);

    /** Stores the draft, as the draft being published when publishing, else as one kept to edit later. */
    void publish(com.ss.android.ugc.aweme.draft.model.Draft draft, boolean publishing);
}
