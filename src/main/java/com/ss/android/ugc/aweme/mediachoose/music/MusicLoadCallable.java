package com.ss.android.ugc.aweme.mediachoose.music;

import android.database.Cursor;
import android.provider.MediaStore;

import com.ss.android.ugc.aweme.music.media.model.MediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads one page of the device's music (count items from position cursor, newest first) for the
 * manager, in the background. Every category reads the same device music (a guess: the callers
 * name no other source); a missing or unreadable store gives an empty page.
 */
final class MusicLoadCallable implements Callable<List<MediaModel>> {
    private final MusicListManager manager;
    private final int cursor;
    private final int count;

    MusicLoadCallable(MusicListManager manager, int category, int cursor, int count) {
        this.manager = manager;
        this.cursor = cursor;
        this.count = count;
    }

    @Override
    public List<MediaModel> call() {
        List<MediaModel> page = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA};
        try (Cursor rows = manager.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            if (rows == null || !rows.moveToPosition(cursor)) {
                return page;
            }
            do {
                MediaModel music = new MediaModel();
                music.id = String.valueOf(rows.getLong(0));
                music.setFilePath(rows.getString(1));
                page.add(music);
            } while (page.size() < count && rows.moveToNext());
        }
        return page;
    }
}
