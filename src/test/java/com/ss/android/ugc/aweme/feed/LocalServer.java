package com.ss.android.ugc.aweme.feed;

import com.ss.android.ugc.aweme.port.in.AppServices;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

/**
 * A server on this machine that the network stand-in is pointed at for a test ("network.base_url"):
 * it answers each request with the JSON that {@code answer} makes of its path and query (or, with
 * another {@link #status} than 200, with that status alone), or with one of its {@link #files}, and keeps
 * what was asked ("path?query").
 */
public class LocalServer extends ExternalResource {
    private final BiFunction<String, String, String> answer;
    private final List<String> asked = new ArrayList<>();
    private HttpServer server;
    public volatile int status = 200;
    /** Files served as they are, by path (effect packages, say), before any JSON answer. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public LocalServer(BiFunction<String, String, String> answer) {
        this.answer = answer;
    }

    @Override
    protected void before() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            synchronized (asked) {
                asked.add(path + "?" + query);
            }
            byte[] file = files.get(path);
            byte[] bytes = file != null ? file : answer.apply(path, query).getBytes(StandardCharsets.UTF_8);
            int answered = status;
            exchange.sendResponseHeaders(answered, answered == 200 ? bytes.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (answered == 200) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        System.setProperty("network.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AppServices.init(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        server.stop(0);
        System.clearProperty("network.base_url");
    }

    /** What was asked so far, "path?query" each, in order. */
    public List<String> asked() {
        synchronized (asked) {
            return new ArrayList<>(asked);
        }
    }

    /** What was asked last, "path?query". */
    public String lastAsked() {
        synchronized (asked) {
            return asked.isEmpty() ? null : asked.get(asked.size() - 1);
        }
    }

    /** Runs the main looper until {@code done} holds, for thirty seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
