// Stand-in for the com.ss.ttuploader upload service's DNS set-up: the upload here is local, so
// the settings are kept and no name is ever resolved.
package com.ss.ttuploader;

public final class TTUploadResolver {
    static int dnsType;
    static String dnsServer;
    static int dnsServerPort;
    static boolean ttNetDns;

    private TTUploadResolver() {
    }

    public static void setDNSType(int type, int retry, int timeout, int cacheTime, int flag) {
        dnsType = type;
    }

    public static void setDNSServer(String server, int port) {
        dnsServer = server;
        dnsServerPort = port;
    }

    public static void setEnableTTNetDNS(int enable) {
        ttNetDns = enable != 0;
    }
}
