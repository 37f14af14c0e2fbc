/*
 * Runtime tests that drive Sentry pieces mostly through BackgroundTask and TaskDispatcher, each
 * given a target, an integer selector and an argument; the selector decides what run() or f()
 * does. They cover executor use, sampling decisions, cache and outbox senders, gzipped Spotlight
 * posts, integration start, scope files in the cache directory, task failure logging, entry
 * tracking, baggage and scope callbacks, exception building and text layout. logged() sends the
 * options' logger to a Recorder with debug on, and seen collects callback results in the order
 * they arrive.
 */
package app.telemetry;

import static org.junit.Assert.*;

import android.text.*;
import android.text.style.ForegroundColorSpan;
import app.bluetooth.DeviceWrapper;
import app.holder.TypeTaggedHolder;
import app.platform.bridge.PlatformBridge;
import app.plugin.DispatchHolder;
import app.security.TaskDispatcher;
import baggage.TraceBaggage;
import com.sun.net.httpserver.HttpServer;
import entries.*;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.protocol.User;
import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import java.util.zip.GZIPInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tracing.TraceContext;
import tracking.EntryTracker;
import w4.u_2;

@RunWith(RobolectricTestRunner.class)
public class SentryRuntimeTest {
    private final SentryOptions options = new SentryOptions();
    private final SentryEnvelopeTest.Recorder log = new SentryEnvelopeTest.Recorder();
    private final List<Object> seen = new ArrayList<>();

    private SentryOptions logged() {
        options.setLogger(log);
        options.setDebug(true);
        return options;
    }

    @Test
    public void executorRunsSchedulesAndCloses() throws Exception {
        TypeTaggedHolder executor = new TypeTaggedHolder(18);
        CountDownLatch ran = new CountDownLatch(2);
        // Both futures are waited on, so the latch reaches zero before the assertion.
        executor.submit(ran::countDown).get();
        executor.s(ran::countDown, 20).get();
        assertEquals(0, ran.getCount());
        B_2 hub = new B_2();
        hub.a = options;
        // After this task runs, the executor's f() returns true.
        new BackgroundTask(hub, 1, executor).run();
        assertTrue(executor.f());
    }

    private u_2 sample(u_2 own, u_2 parent) {
        V1_2 transaction = new V1_2();
        transaction.s = own;
        transaction.B = parent;
        // The overrides are empty; only the context's q, holding the transaction, is set for the
        // decision.
        Y0.a_2 context = new Y0.a_2() {
            public void l(p.l menu) {
            }

            public void B(ArrayList queued) {
            }
        };
        context.q = transaction;
        return new TypeTaggedHolder(options).computeSamplingDecision(context);
    }

    @Test
    public void samplingFromRatesAndRandom() {
        // With no rates set, the result is not sampled and both rates are null.
        assertEquals(Arrays.asList(false, null, false, null), fields(sample(null, null)));
        options.setTracesSampleRate(1.0);
        options.setProfilesSampleRate(0.0);
        // A trace rate of 1.0 samples the trace, while a profile rate of 0.0 leaves profiling off.
        assertEquals(Arrays.asList(true, 1.0, false, 0.0), fields(sample(null, null)));
        options.setTracesSampleRate(0.0);
        assertEquals(false, sample(null, null).sampled);
        options.setTracesSampleRate(null);
        options.setEnableTracing(true);
        // Tracing enabled with no trace rate gives a rate of 1.0.
        assertEquals(1.0, sample(null, null).sampleRate, 0);
        u_2 own = new u_2(false, 0.0, false, null);
        // A decision already on the transaction (s) or its parent (B) is returned as the same
        // object.
        assertSame(own, sample(own, null));
        assertSame(own, sample(null, own));
    }

    private static List<Object> fields(u_2 decision) {
        return Arrays.asList(decision.sampled, decision.sampleRate, decision.profileSampled, decision.profileSampleRate);
    }

    @Test
    public void sendersForCacheAndOutboxDirectories() {
        m paths = new m();
        paths.p = options;
        io.sentry.C_2 hub = new io.sentry.C_2() {};
        // With no cache directory no sender is built.
        assertNull(new TypeTaggedHolder(paths, 0).q(hub, options));
        options.setCacheDirPath("/tmp/cache");
        options.setOutboxPath("/tmp/outbox");
        N0_2 cache = new TypeTaggedHolder(paths, 0).q(hub, options);
        N0_2 outbox = new DeviceWrapper(paths).q(hub, options);
        // The cache sender gets the cache path and a t_2 processor; the outbox sender gets the
        // outbox path and an A0_2 processor.
        assertEquals(List.of("/tmp/cache", true, "/tmp/outbox", true),
                List.of(cache.dirPath, cache.processor instanceof t_2, outbox.dirPath, outbox.processor instanceof A0_2));
    }

    @Test
    public void spotlightPostsTheGzippedEnvelope() throws Exception {
        // Port 0 on loopback lets the system pick a free port for the server.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        List<String> bodies = new CopyOnWriteArrayList<>();
        server.createContext("/stream", exchange -> {
            // The handler records the Content-Encoding header and the ungzipped body.
            bodies.add(exchange.getRequestHeaders().getFirst("Content-Encoding") + " "
                    + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            options.setSpotlightConnectionUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
            SpotlightIntegration spotlight = new SpotlightIntegration();
            spotlight.p = options;
            spotlight.q = options.getLogger();
            SentryEnvelopeItem item = new SentryEnvelopeItem(SentryItemType.Event, Map.of("message", "hi"));
            // Bodies are checked after the server stops, so the post completes within run().
            new BackgroundTask(spotlight, 2, new DispatchHolder(new SentryEnvelopeHeader(null, null, null), List.of(item))).run();
        } finally {
            server.stop(0);
        }
        // The body holds the envelope header, the item header and the payload, each on its own
        // line.
        assertEquals(List.of("gzip {\"eventId\":null,\"sdkVersion\":null,\"traceContext\":null}\n{\"type\":\"Event\"}\n{\"message\":\"hi\"}\n"), bodies);
    }

    @Test
    public void integrationsStartUnlessClosedAndAppStartStops() {
        SentryAndroidOptions android = new SentryAndroidOptions();
        AnrIntegration anr = new AnrIntegration();
        TempSensorBreadcrumbsIntegration sensor = new TempSensorBreadcrumbsIntegration();
        sensor.t = true;
        new BackgroundTask(anr, 3, android).run();
        new BackgroundTask(sensor, 7, android).run();
        // With t set, the sensor integration keeps options null while the ANR integration stores
        // them.
        assertEquals(Arrays.asList(android, null), Arrays.asList(anr.options, sensor.options));

        SentryPerformanceProvider provider = new SentryPerformanceProvider();
        Y_2 callbacks = new Y_2();
        callbacks.s = provider;
        provider.q = RuntimeEnvironment.getApplication();
        provider.r = callbacks;
        AtomicBoolean resumed = new AtomicBoolean();
        new BackgroundTask(callbacks, 5, resumed).run();
        // The resumed flag is set, and the app start's stop uptime is recorded as greater than 0.
        assertTrue(resumed.get() && io.sentry.android.core.performance.e_2.c().r.stopUptimeMs > 0);

        io.sentry.android.core.internal.util.l frames = new io.sentry.android.core.internal.util.l();
        new BackgroundTask(frames, 8, log).run();
        assertNotNull(frames.y);
    }

    @Test
    public void scopeIsPersistedInTheCache() throws Exception {
        File dir = Files.createTempDirectory("sentry").toFile();
        options.setCacheDirPath(dir.getPath());
        io.sentry.cache.g_2 observer = new io.sentry.cache.g_2();
        observer.a = logged();
        // Selector 15 writes the transaction name and 14 the breadcrumbs as JSON files under
        // .scope-cache in the cache directory.
        new BackgroundTask(observer, 15, "checkout").run();
        new BackgroundTask(observer, 14, new ArrayDeque<>(List.of("tap"))).run();
        File scope = new File(dir, ".scope-cache");
        assertEquals("\"checkout\"", Files.readString(new File(scope, "transaction.json").toPath()));
        assertEquals("[\"tap\"]", Files.readString(new File(scope, "breadcrumbs.json").toPath()));
        // A null transaction name deletes transaction.json.
        new BackgroundTask(observer, 15, null).run();
        assertFalse(new File(scope, "transaction.json").exists());
        new BackgroundTask(observer, 16, (Runnable) () -> {
            throw new IllegalStateException();
        }).run();
        // The task's exception does not propagate; it is logged once as an ERROR.
        assertEquals(List.of("ERROR Serialization task failed"), log.lines);
    }

    @Test
    public void tasksAndEntries() {
        logged();
        // A capture that throws is logged with the task's name rather than rethrown.
        new BackgroundTask((replay.CaptureTask) () -> {
            throw new IllegalStateException();
        }, 9, options).run();
        // The supplied value reaches onSuccess; the thrown exception's message reaches onFailure.
        new BackgroundTask((suppliers.Supplier) () -> "value", 22, callback()).run();
        new BackgroundTask((suppliers.Supplier) () -> {
            throw new java.io.IOException("no");
        }, 22, callback()).run();

        EntryTracker tracker = new EntryTracker();
        TaskEntry earlier = entry("earlier");
        tracker.attached.add(earlier);
        TaskEntry entry = entry("entry");
        EntryPayload payload = new EntryPayload();
        payload.key = "k";
        payload.onAttach = () -> seen.add("attach");
        // Selector 20 runs the payload's onAttach, then the entry's update.
        new BackgroundTask(entry, 20, payload).run();
        tracker.keyed.put("k", entry);
        // Selector 21 moves the entry from keyed into attached, updating it before the earlier
        // attached entry.
        new BackgroundTask(tracker, 21, entry).run();
        assertEquals(List.of("ERROR Failed to execute task WindowRecorder.capture"), log.lines);
        assertEquals(List.of("value", "no", "attach", "entry", "entry", "earlier"), seen);
        assertTrue(tracker.attached.contains(entry) && tracker.keyed.isEmpty());
    }

    private TaskEntry entry(String name) {
        TaskEntry entry = new TaskEntry();
        entry.onUpdate = () -> seen.add(name);
        return entry;
    }

    private callbacks.ResultCallback callback() {
        return new callbacks.ResultCallback() {
            public void onSuccess(Object result) {
                seen.add(result);
            }

            public void onFailure(Exception error) {
                seen.add(error.getMessage());
            }
        };
    }

    @Test
    public void baggageIsSetThenFrozen() {
        // The DSN's user part becomes the baggage's public key.
        options.setDsn("https://key@sentry.invalid/1");
        Scope scope = new Scope();
        scope.b = new User();
        scope.b.segment = "vip";
        TraceContext trace = new TraceContext();
        new TaskDispatcher(options, 0, scope).b(trace);
        TraceBaggage baggage = (TraceBaggage) trace.baggage;
        // The baggage is frozen after b(), so this later release is ignored and mutable is false.
        baggage.set("sentry-release", "late");
        assertEquals(Arrays.asList(scope.q.traceId.toString(), "key", "production", "vip", null, false),
                Arrays.asList(baggage.values.get("sentry-trace_id"), baggage.values.get("sentry-public_key"),
                        baggage.values.get("sentry-environment"), baggage.values.get("sentry-user_segment"),
                        baggage.values.get("sentry-release"), baggage.mutable));
    }

    @Test
    public void scopeCallbacks() {
        Scope scope = new Scope();
        scope.b = new User();
        AtomicReference<Object> user = new AtomicReference<>();
        AtomicReference<Object> replay = new AtomicReference<>();
        // Selector 16 copies the scope's user (b) and its r into the two references.
        new TaskDispatcher(user, 16, replay).f(scope);
        assertEquals(List.of(scope.b, scope.r), List.of(user.get(), replay.get()));

        SentryGestureListener gestures = new SentryGestureListener();
        gestures.c = logged();
        ITransaction first = () -> "first";
        new TaskDispatcher(gestures, 19, first).f(scope);
        // A second transaction is refused while the first stays in scope.a, and a DEBUG line is
        // logged.
        new TaskDispatcher(gestures, 19, (ITransaction) () -> "second").f(scope);
        assertSame(first, scope.a);
        assertEquals(List.of("DEBUG Transaction 'second' won't be bound to the Scope since there's one already in there."), log.lines);

    }

    @Test
    public void sentryExceptionAndTextLayout() {
        io.sentry.protocol.j_2 mechanism = new io.sentry.protocol.j_2();
        io.sentry.protocol.s_2 exception = PlatformBridge.createSentryException(new IllegalStateException("bad"), mechanism, 5L, List.of("frame"), true);
        assertEquals(Arrays.asList("IllegalStateException", "bad", "java.lang", 5L, mechanism, List.of("frame"), true),
                Arrays.asList(exception.p, exception.q, exception.r, exception.s, exception.u, exception.t.frames, exception.t.r));

        SpannableString text = new SpannableString("hello world");
        // The first span's color has zero alpha, yet d() reports it fully opaque, as 0xff123456.
        text.setSpan(new ForegroundColorSpan(0x00123456), 0, 5, 0);
        text.setSpan(new ForegroundColorSpan(0x11abcdef), 6, 8, 0);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), new TextPaint(), 1000).build();
        PlatformBridge bridge = new PlatformBridge(layout, 0);
        assertEquals(Arrays.asList(1, 0, 11, 0, 0, 0xff123456), Arrays.asList(bridge.c(), bridge.b(0), bridge.e(0), bridge.j(0), bridge.h(0), bridge.d()));
        // m(0) is positive, and i(0, 6) is greater than i(0, 0).
        assertTrue(bridge.m(0) > 0 && bridge.i(0, 6) > bridge.i(0, 0));
    }
}
