package com.ss.android.ugc.aweme.shortvideo.publish;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;

/**
 * The dialog the publish page shows when the user leaves it: its buttons pass the choice on to
 * {@link #dismissListener}, and {@link #logChoice} logs it.
 */
public class PublishExitDialog {
    public static ChangeQuickRedirect patchRedirect;

    /** Told which button closed the dialog. */
    public interface OnChoiceListener {
        void onConfirm();

        void onCancel();
    }

    public OnChoiceListener dismissListener;

    /** Logs the choice made in a publish dialog. */
    public static void logChoice(String creationId, String groupId, String enterFrom, String popupType, String choice) {
        EventLogger.onEvent("popup_click", EventMapBuilder.newBuilder().appendParam("creation_id", creationId)
                .appendParam("group_id", groupId).appendParam("enter_from", enterFrom)
                .appendParam("popup_type", popupType).appendParam("choice", choice).params);
    }

    public static final class ConfirmClickListener implements DialogInterface.OnClickListener {
        private final PublishExitDialog owner;

        public ConfirmClickListener(PublishExitDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (owner.dismissListener != null) {
                owner.dismissListener.onConfirm();
            }
        }
    }

    public static final class CancelClickListener implements DialogInterface.OnClickListener {
        private final PublishExitDialog owner;

        public CancelClickListener(PublishExitDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (owner.dismissListener != null) {
                owner.dismissListener.onCancel();
            }
        }
    }
}
