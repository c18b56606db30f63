// Stand-in for the cn.everphoto moments SDK (on-device photo memories): one moment: its id,
// title, cover image file, effect id, extra JSON, and its reframe boxes by aspect ratio.
package cn.everphoto.moment.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MomentInfo implements Serializable {
    private final String id;
    private final String title;
    private final String cover;
    private final String effectId;
    private final String extra;
    private final Map<Float, ReframeInfo> reframes = new HashMap<>();

    public MomentInfo(String id, String title, String cover, String effectId, String extra) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.effectId = effectId;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getEffectId() {
        return effectId;
    }

    public String getExtra() {
        return extra;
    }

    public void putReframeInfo(float ratio, ReframeInfo info) {
        reframes.put(ratio, info);
    }

    /** The crop of the cover for the aspect ratio given, or null when there is none. */
    public ReframeInfo getReframeInfo(float ratio) {
        return reframes.get(ratio);
    }

    /** A crop of the cover. */
    public static class ReframeInfo implements Serializable {
        private final BoundingBox reframeBoundingBox;

        public ReframeInfo(BoundingBox box) {
            this.reframeBoundingBox = box;
        }

        public BoundingBox getReframeBoundingBox() {
            return reframeBoundingBox;
        }
    }

    /** A box by its centre and size, as fractions of the image. */
    public static class BoundingBox implements Serializable {
        private final float centerX;
        private final float centerY;
        private final float width;
        private final float height;

        public BoundingBox(float centerX, float centerY, float width, float height) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.width = width;
            this.height = height;
        }

        public float getCenterX() {
            return centerX;
        }

        public float getCenterY() {
            return centerY;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }
}
