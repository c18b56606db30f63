package com.ss.android.ugc.aweme.shortvideo;

/** How the uploader resolves its hosts, as the server's upload settings give it. */
public class UploadSettingConfig {
    public int dnsType;
    public int dnsRetry;
    public int dnsTimeout;
    public int dnsCacheTime;
    public int dnsFlag;
    public String dnsServer;
    public int dnsServerPort;
}
