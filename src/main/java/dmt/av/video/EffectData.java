package dmt.av.video;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * One effect operation on the edit timeline. Type 0 starts a dynamic effect at a time, type 1
 * closes the running one, type 5 applies a range effect over [rangeStart, rangeEnd] and type 8
 * does the same for the effect at the index in {@code indices}.
 */
public final class EffectData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TYPE_START = 0;
    public static final int TYPE_END = 1;
    public static final int TYPE_RANGE = 5;
    public static final int TYPE_RANGE_INDEXED = 8;

    public int type;
    public String resDir;
    public long rangeStart;
    public long rangeEnd;
    public int[] indices;
    public long startTime;
    public long endTime;
    public long duration;
    public int color;
    public String key;
    public String name;
    public int timeMode;
    public String category;
    public String extra;

    /** Starts the effect kept in resDir at the given editor time. */
    public static EffectData create(String resDir, long time) {
        EffectData data = new EffectData();
        data.type = TYPE_START;
        data.resDir = resDir;
        data.rangeStart = time;
        return data;
    }

    /** Closes the running effect at the given editor time. */
    public static EffectData createAt(long time) {
        EffectData data = new EffectData();
        data.type = TYPE_END;
        data.rangeEnd = time;
        return data;
    }
}
