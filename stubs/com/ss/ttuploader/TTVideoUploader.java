// Stand-in for the com.ss.ttuploader upload service: there is no upload server here. start()
// copies the video file (setPathName) into the local upload folder, given by the system property
// "ttuploader.dir" (by default "uploads" in the temporary folder), on a background thread, and
// answers its listener: progress, then done with the id the video got (its file name there), or
// failed. The network settings are kept and otherwise unused.
package com.ss.ttuploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TTVideoUploader {
    public static final int NOTIFY_DONE = 0;
    public static final int NOTIFY_PROGRESS = 1;
    public static final int NOTIFY_FAIL = 2;
    public static final long ERROR_FILE = -30001;

    private final Map<String, Object> settings = new HashMap<>();
    private TTVideoUploaderListener listener;
    private TTVideoUploaderAbstractListener abstractListener;
    private String pathName;
    private volatile boolean closed;

    public static File uploadFolder() {
        return new File(System.getProperty("ttuploader.dir", new File(System.getProperty("java.io.tmpdir"), "uploads").getPath()));
    }

    private void set(String key, Object value) {
        settings.put(key, value);
    }

    public void setListener(TTVideoUploaderListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the abstract listener is stored but never called, so onEventLog never fires,
     * while the real uploader hands its event logs to it.
     */
    public void setAbstractListener(TTVideoUploaderAbstractListener listener) {
        this.abstractListener = listener;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setUserKey(String v) {
        set("userKey", v);
    }

    public void setAuthorization(String v) {
        set("authorization", v);
    }

    public void setEnableLogCallBack(int v) {
        set("enableLogCallBack", v);
    }

    public void setEnablePostMethod(int v) {
        set("enablePostMethod", v);
    }

    public void setMaxFailTime(int v) {
        set("maxFailTime", v);
    }

    public void setSliceSize(int v) {
        set("sliceSize", v);
    }

    public void setEvStateEnable(int v) {
        set("evStateEnable", v);
    }

    public void setFileUploadDomain(String v) {
        set("fileUploadDomain", v);
    }

    public void setVideoUploadDomain(String v) {
        set("videoUploadDomain", v);
    }

    public void setSliceTimeout(int v) {
        set("sliceTimeout", v);
    }

    public void setSliceReTryCount(int v) {
        set("sliceReTryCount", v);
    }

    public void setOpenResume(boolean v) {
        set("openResume", v);
    }

    public void setFileRetryCount(int v) {
        set("fileRetryCount", v);
    }

    public void setSocketNum(int v) {
        set("socketNum", v);
    }

    public void setEnableMutiTask(int v) {
        set("enableMutiTask", v);
    }

    public void setEnableUpHost(int v) {
        set("enableUpHost", v);
    }

    public void setEnableServerHost(int v) {
        set("enableServerHost", v);
    }

    public void setAliveMaxFailTime(int v) {
        set("aliveMaxFailTime", v);
    }

    public void setTcpOpenTimeOutMilliSec(int v) {
        set("tcpOpenTimeOutMilliSec", v);
    }

    public void setResponeTimeOut(int v) {
        set("responseTimeOut", v);
    }

    public void setEnableExternDNS(int v) {
        set("enableExternDNS", v);
    }

    public void setEnableHttps(int v) {
        set("enableHttps", v);
    }

    public void setOpenBoe(boolean v) {
        set("openBoe", v);
    }

    public void setEnableExternNet(int v) {
        set("enableExternNet", v);
    }

    public void setExternNetInfo(String v) {
        set("externNetInfo", v);
    }

    public void setNewHttpProxyLoader(int v) {
        set("newHttpProxyLoader", v);
    }

    public void setTTExternLoader(Object v) {
        set("externLoader", v);
    }

    public void setEnableQuic(int v) {
        set("enableQuic", v);
    }

    public void setServerParameter(String v) {
        set("serverParameter", v);
    }

    public void setTraceIDConfig(Map<?, ?> v) {
        set("traceId", v);
    }

    public void setPoster(float v) {
        set("poster", v);
    }

    public void setPreUploadEncryptionMode(int v) {
        set("preUploadEncryptionMode", v);
    }

    public void allowMergeUpload() {
        set("mergeUpload", true);
    }

    public void setCustomConfig(Map<?, ?> v) {
        set("customConfig", v);
    }

    /**
     * Only onNotify is ever called on the listener here; getStringFromExtern,
     * videoUploadCheckNetState, onUploadVideoStage and onLog never are, though the real uploader
     * calls them while it uploads.
     */
    public void start() {
        closed = false;
        new Thread(this::upload, "ttuploader").start();
    }

    private void upload() {
        File src = pathName == null ? null : new File(pathName);
        TTVideoInfo info = new TTVideoInfo();
        if (src == null || !src.isFile()) {
            info.mErrcode = ERROR_FILE;
            notifyListener(NOTIFY_FAIL, 0, info);
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        File folder = uploadFolder();
        folder.mkdirs();
        long total = src.length();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(new File(folder, id))) {
            byte[] buf = new byte[65536];
            for (int n; (n = in.read(buf)) > 0 && !closed; ) {
                os.write(buf, 0, n);
                done += n;
                int percent = total == 0 ? 100 : (int) (done * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    notifyListener(NOTIFY_PROGRESS, percent, null);
                }
            }
        } catch (IOException e) {
            info.mErrcode = ERROR_FILE;
            notifyListener(NOTIFY_FAIL, 0, info);
            return;
        }
        if (closed) {
            return;
        }
        info.mVideoId = id;
        notifyListener(NOTIFY_DONE, 0, info);
    }

    private void notifyListener(int what, long parameter, TTVideoInfo info) {
        TTVideoUploaderListener l = listener;
        if (l != null && !closed) {
            l.onNotify(what, parameter, info);
        }
    }

    public void close() {
        closed = true;
    }
}
