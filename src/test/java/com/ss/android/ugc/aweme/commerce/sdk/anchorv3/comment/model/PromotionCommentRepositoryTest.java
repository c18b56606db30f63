/*
 * Points the network layer at an in-process HTTP server on the loopback address through the
 * network.base_url property, so fetchCommentList makes a real request. The server records each
 * request URI in asked and answers with whatever status and body the test has set. await polls the
 * observable until it emits or fails. The tests then check the parsed page and its query, or that
 * a 500 reaches the observer as an error.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.comment.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.observers.TestObserver;

/** A product's comment list loads from the server (here a local one) page by page. */
@RunWith(RobolectricTestRunner.class)
public class PromotionCommentRepositoryTest {
    private HttpServer server;
    private final AtomicReference<String> asked = new AtomicReference<>();
    /**
     * volatile because the server's handler thread reads status and body, which the test thread
     * writes.
     */
    private volatile int status = 200;
    private volatile String body = "";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back below to build the base URL; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.set(exchange.getRequestURI().toString());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Set only after start so the real bound port is known.
        System.setProperty("network.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so later tests do not send requests to a server that has stopped.
        System.clearProperty("network.base_url");
    }

    private static <T> TestObserver<T> await(io.reactivex.Observable<T> source) throws InterruptedException {
        TestObserver<T> observer = source.test();
        // Waits at most about 10 seconds (1000 rounds of 10 ms), idling the main looper each round
        // so results posted to the main thread get delivered. It returns early on the first value
        // or error, and otherwise returns the observer still empty for the assertions to fail on.
        for (int i = 0; i < 1000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return observer;
    }

    @Test
    public void aPageOfCommentsLoadsWithItsTagsAndCursor() throws Exception {
        body = "{\"status_code\":0,\"comments\":[{\"comment_id\":7,\"content\":\"fits well\"}],"
                + "\"tags\":[{\"tag_id\":3,\"tag_name\":\"quality\",\"count\":12}],\"cursor\":20,\"has_more\":true}";
        // The arguments are 11, 10, 10, 2 and 3. The assertions check only product_id=11,
        // cursor=10 and tag_id=3 in the query.
        TestObserver<CommentListResponse> observer = await(PromotionCommentRepository.INSTANCE.fetchCommentList(11L, 10L, 10L, 2L, 3L));

        observer.assertNoErrors();
        CommentListResponse page = observer.values().get(0);
        assertEquals(1, page.getComments().size());
        assertEquals("fits well", page.getComments().get(0).getContent());
        assertEquals(3L, page.getTags().get(0).getId());
        assertEquals(20L, page.getCursor());
        assertTrue(page.getHasMore());
        String uri = asked.get();
        assertTrue(uri, uri.startsWith("/aweme/v2/shop/promotion/comments/?"));
        assertTrue(uri, uri.contains("product_id=11") && uri.contains("cursor=10") && uri.contains("tag_id=3"));
    }

    @Test
    public void aServerErrorReachesTheSubscriberAsAnError() throws Exception {
        status = 500;
        body = "{}";
        // With status 500, the observer must get exactly one error and no page.
        TestObserver<CommentListResponse> observer = await(PromotionCommentRepository.INSTANCE.fetchCommentList(11L, 0L, 10L, 2L, -1L));
        assertEquals(1, observer.errorCount());
        assertFalse(observer.valueCount() > 0);
    }
}
