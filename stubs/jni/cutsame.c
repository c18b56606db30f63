/*
 * Stand-in for libcutsame, the template engine's native library (a renderer, not rebuilt here).
 * Each native method of the engine's Java wrappers that the app reaches is handed on, with its
 * arguments unchanged, to a static method of the Java side of this stand-in,
 * com.ss.android.ugc.cutsame.engine.TemplateEngine (stubs/), named "<Class>_<method>".
 * The Maven build compiles it with the machine's C compiler into target/native/libcutsame.so.
 */
#include <jni.h>

#define ENGINE "com/ss/android/ugc/cutsame/engine/TemplateEngine"
#define S "Ljava/lang/String;"
#define O "Ljava/lang/Object;"

static jclass engine(JNIEnv *e) { return (*e)->FindClass(e, ENGINE); }

#define CALL(T, name, sig, ...) \
    (*e)->CallStatic##T##Method(e, engine(e), (*e)->GetStaticMethodID(e, engine(e), name, sig), __VA_ARGS__)

#define SOURCE(ret, name) JNIEXPORT ret JNICALL Java_com_ss_android_ugc_cut_1android_TemplateSource_##name
#define PLAYER(ret, name) JNIEXPORT ret JNICALL Java_com_ss_android_ugc_cut_1android_TemplatePlayer_##name
#define MODEL(ret, cls, name) JNIEXPORT ret JNICALL Java_com_ss_android_ugc_cutsame_model_autogen_##cls##_##name

/* TemplateSource: one template opened from a url, a zip path or a workspace. */
SOURCE(jlong, nativeCreate)(JNIEnv *e, jclass c, jstring folder, jstring type, jstring value, jstring tag) {
    return CALL(Long, "TemplateSource_nativeCreate", "(" S S S S ")J", folder, type, value, tag);
}
SOURCE(void, nativeSetResourceFetcher)(JNIEnv *e, jclass c, jlong h, jobject fetcher) {
    CALL(Void, "TemplateSource_nativeSetResourceFetcher", "(J" O ")V", h, fetcher);
}
SOURCE(void, nativeSetPrepareListener)(JNIEnv *e, jclass c, jlong h, jobject listener) {
    CALL(Void, "TemplateSource_nativeSetPrepareListener", "(J" O ")V", h, listener);
}
SOURCE(jlong, nativeClone)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Long, "TemplateSource_nativeClone", "(J)J", h);
}
SOURCE(void, nativeRelease)(JNIEnv *e, jclass c, jlong h) {
    CALL(Void, "release", "(J)V", h);
}
SOURCE(void, nativePrepare)(JNIEnv *e, jclass c, jlong h) {
    CALL(Void, "TemplateSource_nativePrepare", "(J)V", h);
}
SOURCE(jstring, nativeGetVideoSegments)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Object, "TemplateSource_nativeGetVideoSegments", "(J)" S, h);
}
SOURCE(jstring, nativeGetTextSegments)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Object, "TemplateSource_nativeGetTextSegments", "(J)" S, h);
}
SOURCE(jint, nativeSetVideoSegments)(JNIEnv *e, jclass c, jlong h, jobjectArray segments) {
    return CALL(Int, "TemplateSource_nativeSetVideoSegments", "(J[" O ")I", h, segments);
}
SOURCE(jint, nativeSetTextSegments)(JNIEnv *e, jclass c, jlong h, jobjectArray segments) {
    return CALL(Int, "TemplateSource_nativeSetTextSegments", "(J[" O ")I", h, segments);
}

/* TemplatePlayer: plays a prepared template over the video engine. */
PLAYER(jlong, nativeCreate)(JNIEnv *e, jclass c) {
    return CALL(Long, "TemplatePlayer_nativeCreate", "()J", 0);
}
PLAYER(jint, nativeInit)(JNIEnv *e, jclass c, jlong h, jobject context, jstring config) {
    return CALL(Int, "TemplatePlayer_nativeInit", "(J" O S ")I", h, context, config);
}
PLAYER(void, nativeSetPlayerStatusListener)(JNIEnv *e, jclass c, jlong h, jobject listener) {
    CALL(Void, "TemplatePlayer_nativeSetPlayerStatusListener", "(J" O ")V", h, listener);
}
PLAYER(void, nativeSetSurface)(JNIEnv *e, jclass c, jlong h, jobject surface) {
    CALL(Void, "TemplatePlayer_nativeSetSurface", "(J" O ")V", h, surface);
}
PLAYER(jint, nativeSetDataSource)(JNIEnv *e, jclass c, jlong h, jlong source) {
    return CALL(Int, "TemplatePlayer_nativeSetDataSource", "(JJ)I", h, source);
}
PLAYER(jlong, nativeClone)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Long, "TemplatePlayer_nativeClone", "(J)J", h);
}
PLAYER(void, nativePrepare)(JNIEnv *e, jclass c, jlong h) {
    CALL(Void, "TemplatePlayer_nativePrepare", "(J)V", h);
}
PLAYER(jint, nativeGetErrorCode)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Int, "TemplatePlayer_nativeGetErrorCode", "(J)I", h);
}
PLAYER(jstring, nativeGetErrorMsg)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Object, "TemplatePlayer_nativeGetErrorMsg", "(J)" S, h);
}
PLAYER(jobject, nativeGetTemplateModel)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Object, "TemplatePlayer_nativeGetTemplateModel", "(J)" O, h);
}
PLAYER(void, nativeReleasePtr)(JNIEnv *e, jclass c, jlong h) {
    CALL(Void, "release", "(J)V", h);
}
PLAYER(void, nativeDestroy)(JNIEnv *e, jclass c, jlong h) {
    CALL(Void, "TemplatePlayer_nativeDestroy", "(J)V", h);
}
PLAYER(void, nativeStart)(JNIEnv *e, jclass c, jlong h) {
    CALL(Void, "TemplatePlayer_nativeStart", "(J)V", h);
}
PLAYER(void, nativePause)(JNIEnv *e, jclass c, jlong h) {
    CALL(Void, "TemplatePlayer_nativePause", "(J)V", h);
}
PLAYER(void, nativeStop)(JNIEnv *e, jclass c, jlong h) {
    CALL(Void, "TemplatePlayer_nativeStop", "(J)V", h);
}
PLAYER(jint, nativeGetState)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Int, "TemplatePlayer_nativeGetState", "(J)I", h);
}
PLAYER(jlong, nativeGetDuration)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Long, "TemplatePlayer_nativeGetDuration", "(J)J", h);
}
PLAYER(jlong, nativeGetCurrentPosition)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Long, "TemplatePlayer_nativeGetCurrentPosition", "(J)J", h);
}
PLAYER(jint, nativeCompile)(JNIEnv *e, jclass c, jlong h, jstring out, jstring param, jobject listener) {
    return CALL(Int, "TemplatePlayer_nativeCompile", "(J" S S O ")I", h, out, param, listener);
}
PLAYER(jstring, nativeGetVideoSegments)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Object, "TemplatePlayer_nativeGetVideoSegments", "(J)" S, h);
}
PLAYER(jstring, nativeGetTextSegments)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Object, "TemplatePlayer_nativeGetTextSegments", "(J)" S, h);
}
PLAYER(void, nativeChangeText)(JNIEnv *e, jclass c, jlong h, jstring id, jstring text) {
    CALL(Void, "TemplatePlayer_nativeChangeText", "(J" S S ")V", h, id, text);
}
PLAYER(jint, nativeSetVideoPath)(JNIEnv *e, jclass c, jlong h, jstring id, jstring path) {
    return CALL(Int, "TemplatePlayer_nativeSetVideoPath", "(J" S S ")I", h, id, path);
}
PLAYER(jint, nativeSetVideoTimeClip)(JNIEnv *e, jclass c, jlong h, jstring id, jlong start) {
    return CALL(Int, "TemplatePlayer_nativeSetVideoTimeClip", "(J" S "J)I", h, id, start);
}
PLAYER(jint, nativeSetVideoSpaceClip)(JNIEnv *e, jclass c, jlong h, jstring id, jstring crop) {
    return CALL(Int, "TemplatePlayer_nativeSetVideoSpaceClip", "(J" S S ")I", h, id, crop);
}
PLAYER(jfloatArray, nativeGetTextPosition)(JNIEnv *e, jclass c, jlong h, jstring id) {
    return CALL(Object, "TemplatePlayer_nativeGetTextPosition", "(J" S ")[F", h, id);
}
PLAYER(void, nativeTextAnimSwitch)(JNIEnv *e, jclass c, jlong h, jstring id, jboolean open) {
    CALL(Void, "TemplatePlayer_nativeTextAnimSwitch", "(J" S "Z)V", h, id, open);
}
PLAYER(jobject, nativeGetVEEditorAdapter)(JNIEnv *e, jclass c, jlong h) {
    return CALL(Object, "TemplatePlayer_nativeGetVEEditorAdapter", "(J)" O, h);
}

/* The models (VideoSegment, VideoCompileParam): fields kept by handle, by their JSON names. */
#define MODEL_BASE(cls) \
    MODEL(jlong, cls, nativeCreate)(JNIEnv *e, jclass c) { return CALL(Long, "modelCreate", "()J", 0); } \
    MODEL(jlong, cls, nativeCopyHandler)(JNIEnv *e, jclass c, jlong h) { return CALL(Long, "modelCopy", "(J)J", h); } \
    MODEL(void, cls, nativeRelease)(JNIEnv *e, jclass c, jlong h) { CALL(Void, "release", "(J)V", h); } \
    MODEL(jstring, cls, toJson)(JNIEnv *e, jobject self, jlong h) { return CALL(Object, "modelToJson", "(J)" S, h); } \
    MODEL(void, cls, fromJson)(JNIEnv *e, jobject self, jlong h, jstring json) { CALL(Void, "modelFromJson", "(J" S ")V", h, json); } \
    MODEL(jobjectArray, cls, listFromJson)(JNIEnv *e, jclass c, jstring json) { \
        return CALL(Object, "modelListFromJson", "(Ljava/lang/Class;" S ")" O, c, json); }

#define KEY(name) (*e)->NewStringUTF(e, name)
#define FIELD(cls, Name, key, jt, T, code) \
    MODEL(void, cls, set##Name##Native)(JNIEnv *e, jclass c, jlong h, jt v) { \
        CALL(Void, "modelSet" #T, "(J" S code ")V", h, KEY(key), v); } \
    MODEL(jt, cls, get##Name##Native)(JNIEnv *e, jclass c, jlong h) { \
        return CALL(T, "modelGet" #T, "(J" S ")" code, h, KEY(key)); }
#define OBJECT_FIELD(cls, Name, key, type) \
    MODEL(void, cls, set##Name##Native)(JNIEnv *e, jclass c, jlong h, jobject v) { \
        CALL(Void, "modelSetObject", "(J" S O ")V", h, KEY(key), v); } \
    MODEL(jobject, cls, get##Name##Native)(JNIEnv *e, jclass c, jlong h) { \
        return CALL(Object, "modelGetObject", "(J" S "Ljava/lang/Class;)" O, h, KEY(key), (*e)->FindClass(e, type)); }

MODEL_BASE(VideoSegment)
FIELD(VideoSegment, MaterialId, "material_id", jobject, Object, S)
FIELD(VideoSegment, TargetStartTime, "target_start_time", jlong, Long, "J")
FIELD(VideoSegment, IsMutable, "is_mutable", jboolean, Boolean, "Z")
FIELD(VideoSegment, AlignMode, "align_mode", jobject, Object, S)
FIELD(VideoSegment, IsSubVideo, "is_sub_video", jboolean, Boolean, "Z")
FIELD(VideoSegment, IsReverse, "is_reverse", jboolean, Boolean, "Z")
FIELD(VideoSegment, Width, "width", jlong, Long, "J")
FIELD(VideoSegment, Height, "height", jlong, Long, "J")
FIELD(VideoSegment, Duration, "duration", jlong, Long, "J")
FIELD(VideoSegment, Path, "path", jobject, Object, S)
FIELD(VideoSegment, SourceStartTime, "source_start_time", jlong, Long, "J")
FIELD(VideoSegment, CropScale, "crop_scale", jdouble, Double, "D")
FIELD(VideoSegment, Type, "type", jobject, Object, S)
OBJECT_FIELD(VideoSegment, Crop, "crop", "com/ss/android/ugc/cutsame/model/autogen/Crop")

MODEL_BASE(VideoCompileParam)
FIELD(VideoCompileParam, Width, "width", jlong, Long, "J")
FIELD(VideoCompileParam, Height, "height", jlong, Long, "J")
FIELD(VideoCompileParam, Bps, "bps", jlong, Long, "J")
FIELD(VideoCompileParam, Fps, "fps", jlong, Long, "J")
FIELD(VideoCompileParam, GopSize, "gop_size", jlong, Long, "J")
FIELD(VideoCompileParam, SupportHwEncoder, "support_hw_encoder", jboolean, Boolean, "Z")
FIELD(VideoCompileParam, AudioFilePath, "audio_file_path", jobject, Object, S)

MODEL_BASE(VideoPreviewConfig)
FIELD(VideoPreviewConfig, Loop, "loop", jboolean, Boolean, "Z")

PLAYER(void, nativeSetVideoPreviewConfig)(JNIEnv *e, jclass c, jlong h, jstring json) {
    CALL(Void, "TemplatePlayer_nativeSetVideoPreviewConfig", "(J" S ")V", h, json);
}
