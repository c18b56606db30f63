// Stand-in for the com.ss.android.socialbase.downloader download library: one download's id,
// URL, target folder and file name, and its progress in bytes.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    private final int id;
    private final String url;
    private final String savePath;
    private final String name;
    volatile long curBytes;
    volatile long totalBytes = -1;

    public DownloadInfo(int id, String url, String savePath, String name) {
        this.id = id;
        this.url = url;
        this.savePath = savePath;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getName() {
        return name;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setBytes(long cur, long total) {
        curBytes = cur;
        totalBytes = total;
    }
}
