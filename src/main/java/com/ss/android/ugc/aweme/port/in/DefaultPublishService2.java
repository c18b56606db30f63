package com.ss.android.ugc.aweme.port.in;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.port.PublishService2;
import com.ss.android.ugc.aweme.shortvideo.PublishManager;
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's PublishService2. The discard question is asked over the activity that set up the cover
 * editor last; with none, or nothing to lose, the caller goes on. The cover is the frame at the
 * context's cover time, which the caller has already stored, so saving hands straight on.
 * The host's cover text editor is not part of this project: its layer stays as the page laid it out.
 */
final class DefaultPublishService2 implements PublishService2 {
    private Activity activity;

    @Override
    public void initCoverTextEditor(AppCompatActivity activity, String coverTag, String textTag, FrameLayout effectLayout,
                                    FrameLayout grandParent, FrameLayout parent, EffectTextModel textModel,
                                    AVETParameter parameter, Object extra) {
        this.activity = activity;
    }

    @Override
    public void showDiscardConfirm(boolean needConfirm, Function1<Boolean, Unit> onResult) {
        if (!needConfirm || activity == null || activity.isFinishing()) {
            onResult.invoke(true);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(android.R.string.dialog_alert_title)
                .setPositiveButton(android.R.string.ok, (d, w) -> onResult.invoke(true))
                .setNegativeButton(android.R.string.cancel, (d, w) -> onResult.invoke(false))
                .setOnCancelListener(d -> onResult.invoke(false))
                .show();
    }

    @Override
    public void saveCover(PhotoMovieContext context, int width, int height, boolean setCover, Function0<Unit> onSaved) {
        onSaved.invoke();
    }

    @Override
    public void publish(Draft draft) {
        publish(draft, true);
    }

    /** The draft store keeps it with its status; a publishing draft is also marked as the publish under way. */
    @Override
    public void publish(Draft draft, boolean publishing) {
        if (publishing) {
            PublishManager.getInstance().publishingDraftId = draft.getDraftId();
        }
        AppServices.getInstance().getDraftService().saveDraft(draft, publishing);
    }
}
