/*
 * Receives either a list of music with a name, or an exception with a message.
 */
package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.shortvideo.AVMusic;

import java.util.List;

public interface MusicListCallback {

    void onMusicList(List<AVMusic> result, String name);

    void onError(Exception e, String msg);
}
