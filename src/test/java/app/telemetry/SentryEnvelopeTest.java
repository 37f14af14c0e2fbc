/*
 * Tests for client reports, envelope parts, the options logger and thread lists, built from
 * SentryAdapter and DispatchHolder instances over a shared SentryOptions. Lost events are recorded
 * on an adapter and come back as a client report appended as the last envelope item, which drains
 * the counters. Other tests cover item-type-to-category mapping, cached byte suppliers, the debug
 * and diagnostic-level filter, loading a properties file and debug meta from assets, and thread
 * lists with in-app frame flags. Recorder keeps the formatted lines the logger lets through.
 */
package app.telemetry;

import static org.junit.Assert.*;

import android.content.Context;
import app.bluetooth.DeviceWrapper;
import app.plugin.DispatchHolder;
import io.sentry.*;
import io.sentry.clientreport.*;
import io.sentry.protocol.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SentryEnvelopeTest {
    // Keeps each message it is given, with its level.
    static class Recorder implements ILogger {
        final List<String> lines = new ArrayList<>();

        public void log(SentryLevel level, String message, Object... args) {
            // The message is formatted with its arguments, so a call with "at %d" and 1 is kept as
            // "WARNING at 1".
            lines.add(level + " " + String.format(message, args));
        }

        public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
            // The throwable is dropped; only the level and formatted message are kept.
            log(level, message, args);
        }

        public void log(SentryLevel level, String message, Throwable throwable) {
            log(level, message);
        }

        public boolean isEnabled(SentryLevel level) {
            return true;
        }
    }

    private final SentryOptions options = new SentryOptions();

    private static Map<String, Long> counts(DispatchHolder envelope) {
        List<?> items = (List<?>) envelope.secondary;
        // The client report is the last item in the envelope's item list, secondary.
        ClientReport report = ((SentryEnvelopeItem) items.get(items.size() - 1)).getClientReport(null);
        Map<String, Long> counts = new HashMap<>();
        for (DiscardedEvent event : report.discardedEvents) {
            counts.put(event.reason + "/" + event.category, event.quantity);
        }
        return counts;
    }

    @Test
    public void countsLostEventsIntoAClientReport() {
        SentryAdapter recorder = new SentryAdapter(options);
        // One loss without a quantity counts 1; the next call adds 2, giving network_error/error
        // 3.
        recorder.recordLostEvent(DiscardReason.NETWORK_ERROR, DataCategory.Error);
        recorder.recordLostEvent(DiscardReason.NETWORK_ERROR, DataCategory.Error, 2);
        SentryTransaction transaction = new SentryTransaction();
        transaction.spans.addAll(List.of("a", "b"));
        // A lost transaction with two listed spans counts one transaction and three spans under
        // sample_rate.
        recorder.recordLostEnvelopeItem(DiscardReason.SAMPLE_RATE, new SentryEnvelopeItem(SentryItemType.Transaction, transaction));
        SentryEnvelopeItem event = new SentryEnvelopeItem(SentryItemType.Event, "e");
        DispatchHolder envelope = new DispatchHolder(new io.sentry.protocol.t_2(), null, event);

        // The returned envelope keeps the event as its first item and gets the report appended
        // after it.
        DispatchHolder sent = recorder.attachReportToEnvelope(envelope);
        assertSame(event, ((List<?>) sent.secondary).get(0));
        Map<String, Long> counted = new HashMap<>(Map.of("network_error/error", 3L, "sample_rate/span", 3L, "sample_rate/transaction", 1L));
        assertEquals(counted, counts(sent));
        // The counters were drained: nothing is attached now.
        assertSame(envelope, recorder.attachReportToEnvelope(envelope));
        // A dropped envelope counts its items and gives its client report's counts back.
        recorder.recordLostEnvelope(DiscardReason.QUEUE_OVERFLOW, sent);
        // The dropped envelope's one event item adds queue_overflow/error 1, and the report inside
        // it gives back the three earlier counts.
        counted.put("queue_overflow/error", 1L);
        assertEquals(counted, counts(recorder.attachReportToEnvelope(envelope)));
    }

    @Test
    public void categoriesFromItemTypes() {
        List<DataCategory> categories = new ArrayList<>();
        for (SentryItemType type : SentryItemType.values()) {
            categories.add(SentryAdapter.toDataCategory(type));
        }
        // Categories follow SentryItemType.values() order, so this string fixes the mapping
        // position by position.
        assertEquals("[Error, Session, Transaction, UserReport, Profile, MetricBucket, Attachment, Monitor, Replay, Default]",
                categories.toString());
    }

    @Test
    public void envelopeParts() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // The supplier counts its calls; the second getBytes still gives {1}, so the supplier ran
        // once and its bytes were kept.
        SentryAdapter cached = new SentryAdapter(() -> new byte[] {(byte) calls.incrementAndGet()});
        cached.getBytes();
        assertArrayEquals(new byte[] {1}, cached.getBytes());
        // A supplier that returns null yields an empty array.
        assertArrayEquals(new byte[0], new SentryAdapter(() -> null).getBytes());
        R1_2 root = new R1_2();
        assertSame(root, new SentryAdapter(options.getLogger(), root).peekQueuedItem());
        // A string with an unknown scheme is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new DispatchHolder("nope://x", new HashMap()));
    }

    @Test
    public void diagnosticLoggerLogsAtOrAboveTheLevelWhenDebug() {
        Recorder recorder = new Recorder();
        options.setLogger(recorder);
        // With debug off, even an ERROR is not passed on.
        options.getLogger().log(SentryLevel.ERROR, "off");
        options.setDebug(true);
        options.setDiagnosticLevel(SentryLevel.WARNING);
        // INFO is below the WARNING diagnostic level and is dropped; WARNING and ERROR pass.
        options.getLogger().log(SentryLevel.INFO, "below");
        options.getLogger().log(SentryLevel.WARNING, "at %d", 1);
        options.getLogger().log(SentryLevel.ERROR, new Exception(), "above");
        assertEquals(List.of("WARNING at 1", "ERROR above"), recorder.lines);
    }

    @Test
    public void propertiesFileAndDebugMeta() throws Exception {
        Recorder recorder = new Recorder();
        File file = File.createTempFile("sentry", ".properties");
        Files.writeString(file.toPath(), "dsn=x\n");
        // A readable file yields its properties; a missing path yields null rather than an
        // exception.
        assertEquals("x", new DispatchHolder(file.getPath(), recorder, 0, false).loadPropertiesFile().getProperty("dsn"));
        assertNull(new DispatchHolder(file.getPath() + ".missing", recorder, 0, false).loadPropertiesFile());

        Context context = RuntimeEnvironment.getApplication();
        // No debug-meta asset exists yet, so null comes back.
        assertNull(new DispatchHolder(context, recorder).loadDebugMeta());
        File apk = File.createTempFile("assets", ".apk");
        // An APK zip holding the debug-meta asset is added to the asset paths, and the first
        // element loaded is its Properties.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/sentry-debug-meta.properties"));
            out.write("io.sentry.ProguardUuids=1234\n".getBytes());
        }
        context.getAssets().addAssetPath(apk.getPath());
        List<?> meta = new DispatchHolder(context, recorder).loadDebugMeta();
        assertEquals("1234", ((Properties) meta.get(0)).getProperty("io.sentry.ProguardUuids"));
    }

    @Test
    public void threadsWithInAppFrames() throws Exception {
        // This package counts as in-app and org.junit as not in-app.
        options.getInAppIncludes().add("app.telemetry");
        options.getInAppExcludes().add("org.junit");
        DispatchHolder factory = new DispatchHolder(new DeviceWrapper(options), options);
        // An empty thread map yields null.
        assertNull(factory.buildThreadList(new HashMap<>(), null, false));
        // The map holds one other thread, yet the list has two entries; the one with t set has p
        // equal to the current thread's id.
        List<?> threads = factory.buildThreadList(new HashMap<>(Map.of(new Thread(() -> {}), new StackTraceElement[0])), null, false);
        SentryThread current = (SentryThread) threads.stream().filter(thread -> ((SentryThread) thread).t).findFirst().get();
        assertEquals(List.of(2, Thread.currentThread().getId()), List.of(threads.size(), current.p));
        Map<String, Boolean> inApp = new HashMap<>();
        for (Object frame : current.x.frames) {
            inApp.put(((x_2) frame).r, ((x_2) frame).w);
        }
        // This class's frame is in-app, a JUnit runner frame is not, and java.lang.Thread,
        // matching neither list, has no flag.
        assertEquals(true, inApp.get(getClass().getName()));
        assertEquals(false, inApp.get("org.junit.runners.ParentRunner"));
        assertNull(inApp.get("java.lang.Thread"));
        assertEquals(Boolean.TRUE, current.x.r);
    }
}
