// Stand-in for the template engine's native library libcutsame (a renderer, not rebuilt here): its
// Java side. The C side (stubs/jni/cutsame.c, built by Maven into target/native/libcutsame.so)
// hands each native call of TemplateSource, TemplatePlayer, VideoSegment and VideoCompileParam
// here. A template is a zip holding template.json: {"video_segments": [...], "text_segments":
// [...]}, each segment an object with the models' JSON names (material_id, target_start_time,
// is_mutable, path, duration, ...); a segment path without "/" lies in the zip. Preparing a source
// fetches the zip through the source's resource fetcher (so the app's network fetcher), unzips it
// into the source's folder and reads its segments. The player lays the video segments on the
// video engine stand-in's timeline (VEEditor), plays on its clock, telling the status listener the
// play position, and compiles by the editor's compile with the compile param's encode settings.
// A time clip moves a slot's start in its file, a space clip keeps the slot's crop; a text segment
// may carry its place (x, y, width, height, angle), which the text position answers; the text
// animation switch is kept per text. It draws nothing and renders no text.
package com.ss.android.ugc.cutsame.engine;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.cut_android.PrepareListener;
import com.ss.android.ugc.cutsame.model.autogen.Crop;
import com.ss.android.ugc.cutsame.model.autogen.TemplateModel;
import com.ss.android.ugc.cutsame.model.autogen.TextSegment;
import com.ss.android.ugc.cutsame.model.autogen.VideoSegment;
import com.ss.android.ugc.resourcefetcher.ResourceFetcher;
import com.ss.android.ugc.resourcefetcher.ResourceFetcherCallBack;
import com.ss.android.ugc.veadapter.CompileListener;
import com.ss.android.ugc.veadapter.TemplatePlayerStatusListener;
import com.ss.android.ugc.veadapter.VEEditorAdapter;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEListener;
import com.ss.android.vesdk.VEVideoEncodeSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class TemplateEngine {
    private static final AtomicLong NEXT = new AtomicLong(1);
    /** What each handle stands for: a model's fields, a source or a player (clones share one). */
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int TICK_MS = 100;

    private TemplateEngine() {
    }

    private static long put(Object value) {
        long handle = NEXT.getAndIncrement();
        HANDLES.put(handle, value);
        return handle;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle) {
        return (T) HANDLES.get(handle);
    }

    static void release(long handle) {
        HANDLES.remove(handle);
    }

    // ---- models: fields by JSON name ----

    static long modelCreate() {
        return put(new HashMap<String, Object>());
    }

    static long modelCopy(long handle) {
        Map<String, Object> fields = get(handle);
        return fields == null ? 0 : put(new HashMap<>(fields));
    }

    static void modelSetLong(long h, String key, long v) { fields(h).put(key, v); }
    static long modelGetLong(long h, String key) { Object v = fields(h).get(key); return v instanceof Number ? ((Number) v).longValue() : 0; }
    static void modelSetBoolean(long h, String key, boolean v) { fields(h).put(key, v); }
    static boolean modelGetBoolean(long h, String key) { return Boolean.TRUE.equals(fields(h).get(key)); }
    static void modelSetDouble(long h, String key, double v) { fields(h).put(key, v); }
    static double modelGetDouble(long h, String key) { Object v = fields(h).get(key); return v instanceof Number ? ((Number) v).doubleValue() : 0; }
    static void modelSetObject(long h, String key, String v) { fields(h).put(key, v); }
    static String modelGetObject(long h, String key) { Object v = fields(h).get(key); return v == null ? "" : v.toString(); }
    static void modelSetObject(long h, String key, Object v) { fields(h).put(key, v); }

    /** A crop field: kept as the object handed in, or made from the template's JSON on first read. */
    static Object modelGetObject(long h, String key, Class<?> type) throws Exception {
        Object v = fields(h).get(key);
        if (type == Crop.class && !(v instanceof Crop)) {
            JSONObject json = v instanceof JSONObject ? (JSONObject) v : new JSONObject();
            Crop crop = new Crop();
            crop.setUpperLeftX(json.optDouble("upper_left_x", 0));
            crop.setUpperLeftY(json.optDouble("upper_left_y", 0));
            crop.setUpperRightX(json.optDouble("upper_right_x", 1));
            crop.setUpperRightY(json.optDouble("upper_right_y", 0));
            crop.setLowerLeftX(json.optDouble("lower_left_x", 0));
            crop.setLowerLeftY(json.optDouble("lower_left_y", 1));
            crop.setLowerRightX(json.optDouble("lower_right_x", 1));
            crop.setLowerRightY(json.optDouble("lower_right_y", 1));
            v = crop;
            fields(h).put(key, v);
        }
        return v != null ? v : type.getDeclaredConstructor().newInstance();
    }

    private static Map<String, Object> fields(long handle) {
        Map<String, Object> fields = get(handle);
        return fields != null ? fields : new HashMap<>();
    }

    static String modelToJson(long handle) throws JSONException {
        return toJson(fields(handle)).toString();
    }

    private static JSONObject toJson(Map<String, Object> fields) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            Object v = field.getValue();
            json.put(field.getKey(), v instanceof Crop ? new JSONObject(((Crop) v).toJson(1)) : v);
        }
        return json;
    }

    static void modelFromJson(long handle, String json) throws JSONException {
        Map<String, Object> fields = get(handle);
        if (fields != null) {
            fields.clear();
            fields.putAll(fromJson(new JSONObject(json)));
        }
    }

    private static Map<String, Object> fromJson(JSONObject json) throws JSONException {
        Map<String, Object> fields = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object v = json.get(key);
            fields.put(key, v instanceof Integer ? Long.valueOf((Integer) v) : v);
        }
        return fields;
    }

    /** The models of a JSON array, each made through its class's (handle) constructor. */
    static Object modelListFromJson(Class<?> type, String json) throws Exception {
        if (json == null || json.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONArray(json);
        Object result = Array.newInstance(type, array.length());
        Constructor<?> constructor = type.getDeclaredConstructor(long.class);
        constructor.setAccessible(true);
        for (int i = 0; i < array.length(); i++) {
            long handle = put(fromJson(array.getJSONObject(i)));
            Array.set(result, i, constructor.newInstance(handle));
            release(handle);
        }
        return result;
    }

    // ---- sources ----

    static final class Source {
        final String folder;
        final String type;
        final String value;
        ResourceFetcher fetcher;
        PrepareListener listener;
        List<Map<String, Object>> videoSegments;
        String textSegments = "[]";

        Source(String folder, String type, String value) {
            this.folder = folder;
            this.type = type;
            this.value = value;
        }
    }

    static long TemplateSource_nativeCreate(String folder, String type, String value, String tag) {
        return put(new Source(folder, type, value));
    }

    static void TemplateSource_nativeSetResourceFetcher(long h, Object fetcher) {
        Source source = get(h);
        source.fetcher = (ResourceFetcher) fetcher;
    }

    static void TemplateSource_nativeSetPrepareListener(long h, Object listener) {
        Source source = get(h);
        source.listener = (PrepareListener) listener;
    }

    static long TemplateSource_nativeClone(long h) {
        return put(get(h));
    }

    /** Fetches and opens the template (on the caller's thread), telling the listener how it goes. */
    static void TemplateSource_nativePrepare(long h) {
        prepareAndTell(get(h), h);
    }

    private static int prepareAndTell(Source source, long h) {
        int code = prepare(source);
        if (source.listener == null) {
            return code;
        }
        if (code != 0) {
            source.listener.onError(code, "cannot open template " + source.value);
            return code;
        }
        TemplateModel model = new TemplateModel();
        model.handle = h;
        source.listener.onPreSuccess(model);
        source.listener.onProgress(1f, "");
        source.listener.onSuccess(model);
        return code;
    }

    /** 0 once the source's segments are read; -1 when the zip cannot be had, -2 when it holds no template. */
    private static synchronized int prepare(Source source) {
        if (source.videoSegments != null) {
            return 0;
        }
        File folder = new File(source.folder);
        File template = new File(folder, "template.json");
        try {
            if (!template.isFile()) {
                String zip = "url".equals(source.type) ? fetch(source) : source.value;
                if (zip == null || !new File(zip).isFile()) {
                    return -1;
                }
                if (source.listener != null) {
                    source.listener.onProgress(0.5f, "");
                }
                unzip(new File(zip), folder);
            }
            if (!template.isFile()) {
                return -2;
            }
            JSONObject json = new JSONObject(new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8));
            JSONArray videos = json.optJSONArray("video_segments");
            List<Map<String, Object>> segments = new ArrayList<>();
            for (int i = 0; videos != null && i < videos.length(); i++) {
                Map<String, Object> fields = fromJson(videos.getJSONObject(i));
                Object path = fields.get("path");
                if (path instanceof String && !((String) path).isEmpty() && !((String) path).contains("/")) {
                    fields.put("path", new File(folder, (String) path).getPath());
                }
                segments.add(fields);
            }
            JSONArray texts = json.optJSONArray("text_segments");
            source.textSegments = texts == null ? "[]" : texts.toString();
            source.videoSegments = segments;
            return 0;
        } catch (Exception e) {
            return -2;
        }
    }

    private static String fetch(Source source) throws InterruptedException {
        if (source.fetcher == null) {
            return null;
        }
        final String[] result = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        // the app's fetchers work on the main thread; this one waits for them
        final ResourceFetcher fetcher = source.fetcher;
        MAIN.post(() -> fetcher.fetch(source.value, new ResourceFetcherCallBack() {
            @Override
            public void notifySuccess(String path) {
                result[0] = path;
                done.countDown();
            }

            @Override
            public void notifyError(int code, String message) {
                done.countDown();
            }
        }));
        done.await();
        return result[0];
    }

    private static void unzip(File zip, File folder) throws Exception {
        folder.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buf = new byte[16384];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(folder, entry.getName());
                if (!out.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }

    static String TemplateSource_nativeGetVideoSegments(long h) throws JSONException {
        Source source = get(h);
        JSONArray array = new JSONArray();
        if (source.videoSegments != null) {
            for (Map<String, Object> fields : source.videoSegments) {
                array.put(toJson(fields));
            }
        }
        return array.toString();
    }

    static String TemplateSource_nativeGetTextSegments(long h) {
        Source source = get(h);
        return source.textSegments;
    }

    static int TemplateSource_nativeSetVideoSegments(long h, Object[] segments) {
        Source source = get(h);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object segment : segments) {
            list.add(new HashMap<>(fields(((VideoSegment) segment).handle)));
        }
        source.videoSegments = list;
        return 0;
    }

    static int TemplateSource_nativeSetTextSegments(long h, Object[] segments) {
        Source source = get(h);
        TextSegment[] texts = new TextSegment[segments.length];
        System.arraycopy(segments, 0, texts, 0, segments.length);
        source.textSegments = TextSegment.listToJson(texts);
        return 0;
    }

    // ---- players ----

    static final class Player {
        TemplatePlayerStatusListener listener;
        Source source;
        VEEditor editor;
        VEEditorAdapter adapter;
        String workspace;
        int errorCode;
        boolean loop;
        /** Whether each text (by material id) plays its animation, as the text switch last set it. */
        final Map<String, Boolean> textAnimations = new HashMap<>();
        final Runnable tick = this::tick;

        void tell(Runnable event) {
            MAIN.post(event);
        }

        /** While it plays: the position on the editor's clock, then the end. */
        void tick() {
            if (editor == null) {
                return;
            }
            long position = editor.getCurrentPosition();
            boolean ended = position >= editor.getDuration();
            if (editor.getState() != VEEditor.j.STARTED && !ended) {
                return;
            }
            if (listener != null) {
                listener.onPlayProgress(position);
            }
            if (ended) {
                if (listener != null) {
                    listener.onPlayEOF();
                }
                if (!loop) {
                    return;
                }
                editor.seek(0, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek);
                editor.play();
            }
            MAIN.postDelayed(tick, TICK_MS);
        }

        /** Lays the source's video segments on the editor's timeline, each cut to its slot. */
        int layOut() {
            List<Map<String, Object>> segments = source.videoSegments;
            String[] paths = new String[segments.size()];
            int[] trimIns = new int[paths.length];
            int[] trimOuts = new int[paths.length];
            for (int i = 0; i < paths.length; i++) {
                Map<String, Object> fields = segments.get(i);
                paths[i] = String.valueOf(fields.get("path"));
                trimIns[i] = (int) number(fields.get("source_start_time"));
                trimOuts[i] = trimIns[i] + (int) number(fields.get("duration"));
            }
            if (editor == null) {
                editor = new VEEditor(workspace);
            }
            int code = editor.init2(paths, trimIns, trimOuts, null, null, null, null, VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL);
            return code == 0 ? editor.prepare() : code;
        }
    }

    private static long number(Object v) {
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    static long TemplatePlayer_nativeCreate() {
        return put(new Player());
    }

    static int TemplatePlayer_nativeInit(long h, Object context, String config) {
        Player player = get(h);
        player.workspace = ((android.content.Context) context).getFilesDir() + "/cutsame/player";
        return 0;
    }

    static void TemplatePlayer_nativeSetPlayerStatusListener(long h, Object listener) {
        Player player = get(h);
        player.listener = (TemplatePlayerStatusListener) listener;
    }

    /**
     * The surface is ignored and nothing is ever drawn on it in this stub, unlike the native
     * template player, which renders the template's frames onto the surface it is given.
     */
    static void TemplatePlayer_nativeSetSurface(long h, Object surface) {
    }

    /** The preview config: whether the template plays again from its start at its end. */
    static void TemplatePlayer_nativeSetVideoPreviewConfig(long h, String json) throws JSONException {
        Player player = get(h);
        player.loop = new JSONObject(json).optBoolean("loop");
    }

    static int TemplatePlayer_nativeSetDataSource(long h, long source) {
        Player player = get(h);
        player.source = get(source);
        return player.source == null ? -22 : 0;
    }

    static long TemplatePlayer_nativeClone(long h) {
        return put(get(h));
    }

    /** Opens the source if it is not yet, then lays it out; the listener hears onPrepared. */
    static void TemplatePlayer_nativePrepare(long h) {
        Player player = get(h);
        if (player.source == null) {
            player.errorCode = -22;
            return;
        }
        // a source not yet prepared is prepared here, its listener told as by its own prepare
        player.errorCode = player.source.videoSegments != null ? 0 : prepareAndTell(player.source, sourceHandle(player.source));
        if (player.errorCode == 0) {
            player.errorCode = player.layOut();
        }
        if (player.errorCode == 0 && player.listener != null) {
            player.tell(player.listener::onPrepared);
        }
    }

    static int TemplatePlayer_nativeGetErrorCode(long h) {
        Player player = get(h);
        return player.errorCode;
    }

    static String TemplatePlayer_nativeGetErrorMsg(long h) {
        Player player = get(h);
        return player.errorCode == 0 ? "" : "cannot prepare template: " + player.errorCode;
    }

    static Object TemplatePlayer_nativeGetTemplateModel(long h) {
        TemplateModel model = new TemplateModel();
        model.handle = h;
        return model;
    }

    static void TemplatePlayer_nativeDestroy(long h) {
        Player player = get(h);
        if (player.editor != null) {
            MAIN.removeCallbacks(player.tick);
            player.editor.destroy();
            player.editor = null;
        }
    }

    static void TemplatePlayer_nativeStart(long h) {
        Player player = get(h);
        if (player.editor != null && player.editor.play() == 0 && player.listener != null) {
            player.tell(player.listener::onPlay);
            MAIN.removeCallbacks(player.tick);
            MAIN.postDelayed(player.tick, TICK_MS);
        }
    }

    static void TemplatePlayer_nativePause(long h) {
        Player player = get(h);
        if (player.editor != null && player.editor.pause() == 0 && player.listener != null) {
            MAIN.removeCallbacks(player.tick);
            player.tell(player.listener::onPause);
        }
    }

    static void TemplatePlayer_nativeStop(long h) {
        Player player = get(h);
        if (player.editor != null && player.editor.stop() == 0 && player.listener != null) {
            MAIN.removeCallbacks(player.tick);
            player.tell(player.listener::onStop);
        }
    }

    /** 3 playing, 4 paused, 1 otherwise (idle); 0 with no timeline. */
    static int TemplatePlayer_nativeGetState(long h) {
        Player player = get(h);
        if (player.editor == null) {
            return 0;
        }
        VEEditor.j state = player.editor.getState();
        return state == VEEditor.j.STARTED ? 3 : state == VEEditor.j.PAUSED ? 4 : 1;
    }

    static long TemplatePlayer_nativeGetDuration(long h) {
        Player player = get(h);
        return player.editor == null ? 0 : player.editor.getDuration();
    }

    static long TemplatePlayer_nativeGetCurrentPosition(long h) {
        Player player = get(h);
        return player.editor == null ? 0 : player.editor.getCurrentPosition();
    }

    /** Compiles the timeline into outFilePath through the editor; 0 when it started. */
    static int TemplatePlayer_nativeCompile(long h, String outFilePath, String param, Object listener) throws JSONException {
        Player player = get(h);
        final CompileListener compileListener = (CompileListener) listener;
        if (player.editor == null) {
            return -22;
        }
        JSONObject compileParam = new JSONObject(param);
        VEVideoEncodeSettings settings = new VEVideoEncodeSettings.a(2).a();
        settings.width = compileParam.optInt("width", settings.width);
        settings.height = compileParam.optInt("height", settings.height);
        settings.bitrate = compileParam.optInt("bps", settings.bitrate);
        settings.fps = compileParam.optInt("fps", settings.fps);
        settings.gop = compileParam.optInt("gop_size", settings.gop);
        settings.hardwareEncode = compileParam.optBoolean("support_hw_encoder", settings.hardwareEncode);
        String audio = compileParam.optString("audio_file_path", "");
        boolean started = player.editor.compile(outFilePath, audio.isEmpty() ? null : audio, settings, new VEListener.VEEditorCompileListener() {
            @Override
            public void onCompileDone() {
                compileListener.onCompileDone();
            }

            @Override
            public void onCompileError(int error, int ext, float f, String msg) {
                compileListener.onCompileError(error, ext, f, msg);
            }

            @Override
            public void onCompileProgress(float progress) {
                compileListener.onCompileProgress(progress);
            }
        });
        return started ? 0 : -1;
    }

    static String TemplatePlayer_nativeGetVideoSegments(long h) throws JSONException {
        Player player = get(h);
        return player.source == null ? "" : TemplateSource_nativeGetVideoSegments(sourceHandle(player.source));
    }

    static String TemplatePlayer_nativeGetTextSegments(long h) {
        Player player = get(h);
        return player.source == null ? "" : player.source.textSegments;
    }

    private static long sourceHandle(Source source) {
        for (Map.Entry<Long, Object> entry : HANDLES.entrySet()) {
            if (entry.getValue() == source) {
                return entry.getKey();
            }
        }
        return 0;
    }

    /** Sets the text of the source's text segment materialId. */
    static void TemplatePlayer_nativeChangeText(long h, String materialId, String text) throws JSONException {
        Player player = get(h);
        if (player.source == null) {
            return;
        }
        JSONArray texts = new JSONArray(player.source.textSegments);
        for (int i = 0; i < texts.length(); i++) {
            if (materialId.equals(texts.getJSONObject(i).optString("material_id"))) {
                texts.getJSONObject(i).put("text", text);
            }
        }
        player.source.textSegments = texts.toString();
    }

    /** Puts the clip at path in the video slot materialId and lays the timeline out again. */
    static int TemplatePlayer_nativeSetVideoPath(long h, String materialId, String path) {
        Player player = get(h);
        if (player.source == null || player.source.videoSegments == null) {
            return -22;
        }
        for (Map<String, Object> fields : player.source.videoSegments) {
            if (materialId.equals(fields.get("material_id"))) {
                fields.put("path", path);
            }
        }
        return player.layOut();
    }

    /** Starts the clip in the video slot materialId at startTime (ms) of its file, for the slot's
     * duration, and lays the timeline out again. */
    static int TemplatePlayer_nativeSetVideoTimeClip(long h, String materialId, long startTime) {
        Player player = get(h);
        if (player.source == null || player.source.videoSegments == null) {
            return -22;
        }
        for (Map<String, Object> fields : player.source.videoSegments) {
            if (materialId.equals(fields.get("material_id"))) {
                fields.put("source_start_time", startTime);
            }
        }
        return player.layOut();
    }

    /** Keeps the crop (a Crop's JSON) on the video slot materialId; nothing is drawn here. */
    static int TemplatePlayer_nativeSetVideoSpaceClip(long h, String materialId, String crop) throws JSONException {
        Player player = get(h);
        if (player.source == null || player.source.videoSegments == null) {
            return -22;
        }
        for (Map<String, Object> fields : player.source.videoSegments) {
            if (materialId.equals(fields.get("material_id"))) {
                fields.put("crop", new JSONObject(crop));
            }
        }
        return 0;
    }

    /** Where the text materialId lies, from its segment's x, y (centre, -1..1), width, height
     * (0..2) and angle fields: {x, y, width, height, angle}; null when the template places it not. */
    static float[] TemplatePlayer_nativeGetTextPosition(long h, String materialId) throws JSONException {
        Player player = get(h);
        if (player.source == null) {
            return null;
        }
        JSONArray texts = new JSONArray(player.source.textSegments);
        for (int i = 0; i < texts.length(); i++) {
            JSONObject text = texts.getJSONObject(i);
            if (materialId.equals(text.optString("material_id")) && text.has("width") && text.has("height")) {
                return new float[]{(float) text.optDouble("x", 0), (float) text.optDouble("y", 0),
                        (float) text.getDouble("width"), (float) text.getDouble("height"), (float) text.optDouble("angle", 0)};
            }
        }
        return null;
    }

    /** Turns the animation of the text materialId on or off (kept; no text is rendered here). */
    static void TemplatePlayer_nativeTextAnimSwitch(long h, String materialId, boolean open) {
        Player player = get(h);
        player.textAnimations.put(materialId, open);
    }

    static Object TemplatePlayer_nativeGetVEEditorAdapter(long h) {
        Player player = get(h);
        if (player.editor == null) {
            return null;
        }
        if (player.adapter == null) {
            player.adapter = new VEEditorAdapter(player.editor);
        }
        return player.adapter;
    }
}
