package com.ss.android.ugc.aweme.photomovie.edit.change;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The photo movie's "change" row: one choice per play type (how the pictures follow each other).
 * Picking another one tells the callback the previous and the new index.
 */
public class PhotoMovieChangeModule {
    /**
     * Told the play type picked and the one before (the page applies the first). Not the package's
     * ChangeCallback, whose first index is the previous one.
     */
    public interface ChangeCallback {
        void onChange(int selected, int previous);
    }

    /** Play types offered (guess: the player's two kinds). */
    static final int TYPE_COUNT = 2;

    public final LinearLayout view;
    private final ChangeCallback callback;
    private int current;

    public PhotoMovieChangeModule(Context context, int current, ChangeCallback callback) {
        this.current = current;
        this.callback = callback;
        view = new LinearLayout(context);
        for (int i = 0; i < TYPE_COUNT; i++) {
            TextView item = new TextView(context);
            item.setText(String.valueOf(i + 1));
            item.setPadding(24, 24, 24, 24);
            final int index = i;
            item.setOnClickListener(v -> select(index));
            view.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    public void select(int index) {
        if (index == current) {
            return;
        }
        int previous = current;
        current = index;
        refresh();
        callback.onChange(current, previous);
    }

    private void refresh() {
        for (int i = 0; i < view.getChildCount(); i++) {
            ((TextView) view.getChildAt(i)).setTextColor(i == current ? 0xFFFE2C55 : 0xFFFFFFFF);
        }
    }
}
