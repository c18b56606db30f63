/*
 * Extends VideoExportService with recommendation requests, a fragment handler, parsing a
 * Challenge2 from activity results or an intent, a derived key and a plain data holder.
 */
package com.ss.android.ugc.aweme.port.in;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.shortvideo.Challenge2;

public interface RecommendHashService extends VideoExportService {
    RecommendCall createRequest(RecommendRequest request);

    FragmentHandler createFragmentHandler(Fragment hostFragment);

    Challenge2 parseResult(int requestCode, int resultCode, Intent data, int flags);
    Challenge2 parseIntent(Intent data);

    /**
     * As an interface field this is implicitly static and final, so it is computed once when the
     * interface initializes. Its value is VideoExportService's canonical name followed by
     * ":on_recommend_hash_get".
     */
    String recommendHashKey = buildRecommendHashKey();

    static String buildRecommendHashKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(VideoExportService.class.getCanonicalName()).append(":on_recommend_hash_get");
        return sb.toString();
    }

    final class RecommendHashInfo {
        public String coverUrl;
        public String hash;
        public String id;
        public String extra;
        public String name;
        public String url;
        public int type;
    }
}
