package com.ss.android.ugc.aweme.shortvideo;

/**
 * How the uploader sends one video, as the server's upload settings give it: credentials, the
 * upload domains, slice size, timeouts and retries, and the network switches (1 on, 0 off).
 */
public class UploadVideoConfig {
    public String userKey;
    public String authorization;
    public String fileUploadDomain;
    public String videoUploadDomain;
    public int enableLogCallBack;
    public int enablePostMethod;
    public int maxFailTime;
    public int sliceSize;
    public int evStateEnable;
    public int sliceTimeout;
    public int sliceReTryCount;
    public int openResume;
    public int fileRetryCount;
    public int enableMutiTask;
    public int aliveMaxFailTime;
    public int tcpOpenTimeOutMilliSec;
    public int enableExternDNS;
    public int enableTTNetDNS;
    public int enableHttps;
    /** 1 sends through the app's own network stack (extern net, proxy loader, QUIC). */
    public int externNetMode;
    public int enableExternNet;
    public int enableQuic;
    public int httpsFlag;
    public int ttnetFlag;
}
