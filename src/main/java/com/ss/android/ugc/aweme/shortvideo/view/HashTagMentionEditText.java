package com.ss.android.ugc.aweme.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The text field where hashtags and mentions are typed; its mention ranges are ordered by
 * MentionComparator, which a patch on this class's redirect may override.
 */
public class HashTagMentionEditText extends AppCompatEditText {
    public static ChangeQuickRedirect patchRedirect;

    public HashTagMentionEditText(Context context) {
        super(context);
    }

    public HashTagMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
