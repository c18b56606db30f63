// Stand-in for the com.ss.android.socialbase.downloader download library: downloads a URL into
// savePath/name on a background thread with OkHttp, telling the download's listeners each step
// (main-thread listeners on the main thread, sub-thread listeners on the download's thread).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Downloader {
    private static final Downloader INSTANCE = new Downloader();
    private static final int ERROR_NETWORK = 1000;
    private static final int ERROR_HTTP = 1004;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, List<IDownloadListener>> mainListeners = new ConcurrentHashMap<>();

    public static Downloader getInstance(Context context) {
        return INSTANCE;
    }

    public static Task with(Context context) {
        return new Task();
    }

    public void removeMainThreadListener(int id, IDownloadListener listener) {
        List<IDownloadListener> list = mainListeners.get(id);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** One download to set up and start. */
    public static final class Task {
        private String url;
        private String savePath;
        private String name;
        private IDownloadListener subThreadListener;
        private IDownloadListener mainThreadListener;

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Task name(String name) {
            this.name = name;
            return this;
        }

        public Task subThreadListener(IDownloadListener listener) {
            this.subThreadListener = listener;
            return this;
        }

        public Task mainThreadListener(IDownloadListener listener) {
            this.mainThreadListener = listener;
            return this;
        }

        /** Starts the download; answers its id (the same for the same URL and file). */
        public int download() {
            return INSTANCE.start(this);
        }
    }

    private interface Step {
        void on(IDownloadListener l);
    }

    private int start(Task t) {
        final int id = (t.url + "|" + t.savePath + "|" + t.name).hashCode();
        final DownloadInfo info = new DownloadInfo(id, t.url, t.savePath, t.name);
        final IDownloadListener sub = t.subThreadListener;
        if (t.mainThreadListener != null) {
            mainListeners.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(t.mainThreadListener);
        }
        // Each download here makes a single attempt and cannot be paused or cancelled, so onPause,
        // onCanceled, onRetry and onRetryDelay are never sent and any failure goes straight to
        // onFailed; the library's downloader can retry, pause and cancel a task.
        executor.execute(() -> {
            tell(id, sub, l -> l.onPrepare(info));
            tell(id, sub, l -> l.onStart(info));
            tell(id, sub, l -> l.onFirstStart(info));
            File dir = new File(t.savePath);
            File out = new File(dir, t.name);
            File part = new File(dir, t.name + ".part");
            try {
                dir.mkdirs();
                Request request = new Request.Builder().url(t.url).build();
                try (Response r = client.newCall(request).execute()) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new BaseException(ERROR_HTTP, "HTTP " + r.code() + " for " + t.url);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(part)) {
                        byte[] buf = new byte[16384];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            os.write(buf, 0, n);
                            done += n;
                            info.setBytes(done, total);
                            tell(id, sub, l -> l.onProgress(info));
                        }
                    }
                    info.setBytes(done, done);
                }
                if (!part.renameTo(out)) {
                    throw new BaseException(ERROR_NETWORK, "cannot write " + out);
                }
                tell(id, sub, l -> l.onSuccessed(info));
                tell(id, sub, l -> l.onFirstSuccess(info));
            } catch (BaseException e) {
                part.delete();
                tell(id, sub, l -> l.onFailed(info, e));
            } catch (Exception e) {
                part.delete();
                BaseException be = new BaseException(ERROR_NETWORK, String.valueOf(e.getMessage()));
                tell(id, sub, l -> l.onFailed(info, be));
            }
        });
        return id;
    }

    private void tell(int id, IDownloadListener sub, Step step) {
        if (sub != null) {
            step.on(sub);
        }
        final List<IDownloadListener> list = mainListeners.get(id);
        if (list != null && !list.isEmpty()) {
            main.post(() -> {
                for (IDownloadListener l : list) {
                    step.on(l);
                }
            });
        }
    }
}
