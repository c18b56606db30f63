package dmt.av.video;

/**
 * One command for the editor preview, posted through LiveData: play, pause, seek to a time, move
 * to a position or range mode, or show and hide a panel. {@code op} says which, {@code time}
 * carries the position in milliseconds for the commands that take one.
 */
public final class EditorState {
    public static final int OP_PLAY = 0;
    public static final int OP_PAUSE = 1;
    public static final int OP_SEEK = 2;
    public static final int OP_POSITION = 3;
    public static final int OP_RANGE = 4;
    public static final int OP_SHOW = 5;
    public static final int OP_HIDE = 6;

    public final int op;
    public final long time;

    private EditorState(int op, long time) {
        this.op = op;
        this.time = time;
    }

    public static EditorState play() {
        return new EditorState(OP_PLAY, -1L);
    }

    public static EditorState pause() {
        return new EditorState(OP_PAUSE, -1L);
    }

    public static EditorState seek(long time) {
        return new EditorState(OP_SEEK, time);
    }

    public static EditorState seekTo(long time) {
        return seek(time);
    }

    public static EditorState ofPosition(long time) {
        return new EditorState(OP_POSITION, time);
    }

    public static EditorState ofRange(long time) {
        return new EditorState(OP_RANGE, time);
    }

    public static EditorState shown() {
        return new EditorState(OP_SHOW, -1L);
    }

    public static EditorState hidden() {
        return new EditorState(OP_HIDE, -1L);
    }

    @Override
    public String toString() {
        return "EditorState{op=" + op + ", time=" + time + "}";
    }
}
