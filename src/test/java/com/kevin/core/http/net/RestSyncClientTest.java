/*
 * Exercises the RestClient request path against the in-process backend with a user logged in. Two
 * routes share one handler, which stores each request in received and echoes the name and the
 * session's user id. Tests read back whether the request was encrypted, what reached the server
 * and what the caller got. A Greeting type gets the decrypted data alone, an IOriginal type gets
 * the whole envelope, and a String caller gets the raw envelope. An HTTP error surfaces as a
 * RestException, which is also handed to the configured proxy.
 */
package com.kevin.core.http.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kevin.core.IRestProxy;
import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;
import com.kevin.core.http.net.exception.RestException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** Requests through RestClient/RestSyncClient to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class RestSyncClientTest extends BackendTest {

    /**
     * The data object of the answer: fields match the JSON keys the handler's return value is
     * serialised with.
     */
    static class Greeting {
        String text;
        String user;
    }

    /**
     * Marked IOriginal, so the client fills the whole envelope (code, time, data) instead of just
     * data.
     */
    static class Envelope implements IOriginal {
        int code;
        long time;
        Greeting data;
    }

    /**
     * The request the handler saw last; the tests read how it arrived, not only what came back.
     */
    private final AtomicReference<Backend.Request> received = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Logs in user 42, whose id the handler echoes back, hence the "42" checks below.
        ShellTests.logIn(backend, 42, 1);
        // The user is null when the request carries no session; with the login above it is "42".
        Backend.Handler greet = request -> {
            received.set(request);
            Greeting greeting = new Greeting();
            greeting.text = "hello " + request.string("name");
            greeting.user = request.session == null ? null : request.session.userId;
            return greeting;
        };
        backend.route("/coretest/greet", greet);
        // contains a white-listed path ("/common/commonApi/AppStart"), so it goes unencrypted
        backend.route("/coretest/common/commonApi/AppStart", greet);
    }

    /** Requests run off the main thread, as the app runs them. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        try {
            // Runs the call on a fresh single-thread executor. The ExecutionException wrapper is
            // stripped so tests catch the client's own exception, e.g. RestException.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    @Test
    public void requestGoesAesEncryptedWithTheSessionHeadersAndTheAnswerIsDecrypted() throws Exception {
        Greeting greeting = offMain(() -> RestClient.builder()
                .setUrl("/coretest/greet")
                .addParam("name", "Ann")
                .toSyncClient(Greeting.class)
                .execute());

        Backend.Request request = received.get();
        // The request body was encrypted, yet the handler still reads the name, so the server
        // decrypted it with the session key.
        assertTrue(request.encrypted);
        assertEquals("Ann", request.string("name"));
        assertEquals("hello Ann", greeting.text);
        assertEquals("42", greeting.user);
    }

    @Test
    public void originalTypesGetTheWholeEnvelopeWithDataDecrypted() throws Exception {
        Envelope envelope = offMain(() -> RestClient.builder()
                .setUrl("/coretest/greet")
                .addParam("name", "Cy")
                .toSyncClient(Envelope.class)
                .execute());

        assertEquals(0, envelope.code);
        // The envelope's time is in seconds, so it is checked against now divided by 1000, within
        // a minute.
        assertTrue(Math.abs(envelope.time - System.currentTimeMillis() / 1000) < 60);
        assertEquals("hello Cy", envelope.data.text);
    }

    @Test
    public void whiteListedPathGoesPlainAndStringCallersGetTheWholeEnvelope() throws Exception {
        // Uses the other builder form: url without a leading slash, param, build and request; a
        // String result gets the envelope text itself.
        String envelope = offMain(() -> RestClient.builder()
                .url("coretest/common/commonApi/AppStart")
                .param("name", "Bo")
                .build(String.class)
                .request());

        assertFalse(received.get().encrypted);
        // Plain path: the answer's data is readable JSON at the end of the envelope, not an
        // encrypted string.
        assertTrue(envelope, envelope.startsWith("{\"code\":0,\"time\":"));
        assertTrue(envelope, envelope.endsWith("\"data\":{\"text\":\"hello Bo\",\"user\":\"42\"}}"));
    }

    @Test
    public void httpFailureBecomesRestExceptionWithTheStatusAndReachesTheProxy() throws Exception {
        List<RestException> seen = new ArrayList<>();
        // Installs a proxy for the BLOCK key. Returning false lets the request go out, and
        // onException collects every failure the client reports.
        RestClientConfigurator.getInstance().withConfiguration(ClientConfigKeys.BLOCK, new IRestProxy() {
            @Override
            public boolean block() {
                return false;
            }

            @Override
            public void onException(RestException e) {
                seen.add(e);
            }
        });
        try {
            offMain(() -> RestClient.builder().setUrl("/coretest/nothing-here").toSyncClient(Greeting.class).execute());
            fail("a 404 must not pass as an answer");
        } catch (RestException e) {
            // The HTTP status becomes the error code, and the proxy received this very exception,
            // once.
            assertEquals(404, e.getErrorCode());
            assertEquals(1, seen.size());
            assertSame(e, seen.get(0));
        } finally {
            // Clears the proxy in finally so later tests run without it even when an assertion
            // fails.
            RestClientConfigurator.getInstance().withConfiguration(ClientConfigKeys.BLOCK, null);
        }
    }
}
