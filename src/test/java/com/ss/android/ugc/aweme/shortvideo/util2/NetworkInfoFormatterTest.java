/*
 * Checks NetworkInfoFormatter.formatNetworkInfo. It formats the network flags of a
 * LocalVideoCreation's upload config, and returns an empty string for a creation without such a
 * config, for a plain VideoCreation and for null.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation;
import com.ss.android.ugc.aweme.shortvideo.UploadVideoConfig;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

import org.junit.Test;

public class NetworkInfoFormatterTest {

    @Test
    public void theUploadConfigOfALocalCreationGivesItsNetworkFlagsAndAnythingElseNothing() {
        LocalVideoCreation creation = new LocalVideoCreation();
        creation.uploadVideoConfig = new UploadVideoConfig();
        creation.uploadVideoConfig.httpsFlag = 1;
        // Only httpsFlag is set, so the ttnet flag prints as 0.
        assertEquals("https:1 ttnet:0", NetworkInfoFormatter.formatNetworkInfo(creation));
        assertEquals("", NetworkInfoFormatter.formatNetworkInfo(new LocalVideoCreation()));
        assertEquals("", NetworkInfoFormatter.formatNetworkInfo(new VideoCreation()));
        assertEquals("", NetworkInfoFormatter.formatNetworkInfo(null));
    }
}
