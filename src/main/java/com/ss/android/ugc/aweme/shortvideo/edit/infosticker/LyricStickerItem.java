package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

/**
 * One sticker on the info-sticker edit view: the engine's sticker it stands for ({@link #sticker}:
 * its id, scale, whether it is pinned, and a lyric sticker's timing), whether it belongs to the
 * view's secondary mode, and the size of its box on screen, which follows its scale.
 */
public class LyricStickerItem {
    /** The engine's sticker behind an item. */
    public static class Sticker {
        public final int id;
        public float scale = 1.0F;
        public boolean lyric;
        public int mLyricInPoint;
        public int mLyricStartTime;
        public int mLyricOutPoint;
        public int mLyricColor;
        private boolean pin;

        public Sticker(int id) {
            this.id = id;
        }

        public int getStickerId() {
            return id;
        }

        public boolean isLyric() {
            return lyric;
        }

        public boolean isPin() {
            return pin;
        }

        public void setPin(boolean pin) {
            this.pin = pin;
        }
    }

    public final Sticker sticker;
    public boolean secondary;
    public float width;
    public float height;

    public LyricStickerItem(Sticker sticker, float width, float height) {
        this.sticker = sticker;
        this.width = width;
        this.height = height;
    }

    /** The sticker, under the name the lyric scenes read. */
    public Sticker getStickerItem() {
        return sticker;
    }

    /** The box grows or shrinks by the same ratio as the sticker's scale. */
    public void applyScale(float ratio) {
        width *= ratio;
        height *= ratio;
    }
}
