/*
 * A Runnable that holds a target, a payload and an int kind, and whose run switches on kind to one
 * of many unrelated jobs. Each job casts target and payload to the types it expects. The jobs
 * include starting Sentry integrations under a lock, posting a gzipped envelope to Spotlight,
 * handing scope data to a cache observer, running tasks with their failures logged, loading a
 * DeferredConfig, starting every scan checker, attaching tracked entries and passing results on.
 * If kind does not match the objects given, the error shows as a ClassCastException only when run
 * is called.
 */
package io.sentry;

import android.app.Application;
import android.content.Context;
import android.view.Choreographer;

import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.PhoneStateBreadcrumbsIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SentryPerformanceProvider;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.android.core.TempSensorBreadcrumbsIntegration;

import box.ValueBox;
import callbacks.ResultCallback;
import config.ModuleConfig;
import consumers.ValueConsumer;
import entries.EntryHandle;
import entries.EntryPayload;
import entries.TaskEntry;
import app.plugin.DispatchHolder;
import loader.LoaderSettings;
import loader.ModuleLoader;
import loader.TaskWrapper;
import metrics.ContextDelegate;
import metrics.MetricsDefaults;
import app.security2.DeferredConfig;
import app.security2.Initializable;
import modules.ModuleBinding;
import app.security2.ScanComponents;
import modules.ModuleState;
import app.security2.RootDetector;
import modules.TaskRunnable;
import replay.CaptureTask;
import loading.LoadStateManager;
import suppliers.Supplier;
import tracking.EntryTracker;
import tracking.StringSink;
import values.ValueProvider;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Runnable {
    /**
     * The input of the job, which depending on kind is options, a context, an entry payload, a
     * callback or a consumer.
     */
    public final Object payload;
    public final Object target;
    /**
     * Selects the branch in run, and any value without a case of its own goes to the default
     * branch.
     */
    public final int kind;

    /**
     * The arguments come in the order target, kind, payload, unlike the fields. SecuritySdk passes
     * the loader, 19 and a context in that order.
     */
    public BackgroundTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This is kind 7. The test of t and the call to a with the options both happen inside
     * synchronized on u, so two tasks for the same integration cannot interleave them.
     */
    private final void startTempSensor() {
        TempSensorBreadcrumbsIntegration integration = (TempSensorBreadcrumbsIntegration) this.target;
        SentryOptions options = (SentryOptions) this.payload;
        synchronized (integration.u) {
            if (!integration.t) {
                integration.a(options);
            }
        }
    }

    /**
     * This is kind 21. Under the tracker's lock it moves the entry from pending to attached, may
     * drop its keyed mapping, and then refreshes the entry and each entry that was attached before
     * it.
     */
    private final void attachEntry() {
        EntryTracker tracker = (EntryTracker) this.target;
        TaskEntry entry = (TaskEntry) this.payload;
        synchronized (tracker) {
            // snapshot of the entries attached before this one; each is refreshed afterwards
            HashSet previous = new HashSet<>(tracker.attached);
            // The snapshot is taken before add, so the entry is left out of the later loop. If it
            // was already attached, it is in the snapshot as well and is refreshed twice.
            tracker.pending.remove(entry);
            tracker.attached.add(entry);
            EntryPayload currentPayload = entry.payload;
            ValueBox holder;
            // The keyed mapping is kept only if the payload has a holder whose value, which must
            // be an EntryHandle, reports isRetained. A missing payload or holder counts as not
            // retained.
            if (currentPayload == null
                    || (holder = currentPayload.holder) == null
                    || !((EntryHandle) holder.value).isRetained()) {
                EntryPayload payload = entry.payload;
                // A null payload or a null id skips the removal, so remove is never called here
                // with a null key.
                if ((payload != null ? payload.id() : null) != null) {
                    HashMap keyed = tracker.keyed;
                    EntryPayload latest = entry.payload;
                    keyed.remove(latest != null ? latest.id() : null);
                }
            }
            // The entry is refreshed first. The earlier entries follow in HashSet iteration order,
            // which is unspecified.
            tracker.refresh(entry);
            for (TaskEntry previousEntry : (HashSet<TaskEntry>) previous) {
                tracker.refresh(previousEntry);
            }
        }
    }

    @Override
    public final void run() {
        // Kinds 0 to 22 have cases of their own. Every other value, negative ones included, goes
        // to default, and each case relies on its caller to pass matching object types.
        switch (this.kind) {
            case 0: {
                J1_2 payload = (J1_2) this.payload;
                ((l) this.target).h(payload);
                break;
            }
            case 1: {
                long resolvedTimeout = ((B_2) this.target).a.getShutdownTimeoutMillis();
                ((P_2) this.payload).k(resolvedTimeout);
                break;
            }
            case 2: {
                final SpotlightIntegration spotlight = (SpotlightIntegration) this.target;
                final DispatchHolder spotlightEnvelope = (DispatchHolder) this.payload;

                try {
                    SentryOptions options = spotlight.p;
                    // Without options there is no URL or serializer, so this throw goes straight
                    // to the outer catch and is logged there as a connection failure.
                    if (options == null) {
                        throw new IllegalArgumentException(
                                "SentryOptions are required to send envelopes.");
                    }
                    String urlString =
                            options.getSpotlightConnectionUrl() != null
                                    ? spotlight.p.getSpotlightConnectionUrl()
                                    : (io.sentry.util.e_2.a
                                            ? "http://10.0.2.2:8969/stream"
                                            : "http://localhost:8969/stream");
                    final HttpURLConnection connection = SpotlightIntegration.d(urlString);

                    // Resources close in reverse order, so the gzip stream writes its trailer
                    // before the connection's output stream closes. A serialization failure is
                    // logged at ERROR, and the finally block still runs.
                    try (final OutputStream outputStream = connection.getOutputStream();
                            final OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        spotlight.p.getSerializer().b(spotlightEnvelope, gzipStream);
                    } catch (Throwable e) {
                        spotlight.q.log(
                                SentryLevel.ERROR,
                                "An exception occurred while submitting the envelope to the Sentry server.",
                                e);
                    } finally {
                        // getResponseCode sends the request if needed and waits for the reply. If
                        // it throws, control goes to the outer catch before SpotlightIntegration.a
                        // is reached.
                        spotlight.q.log(
                                SentryLevel.DEBUG,
                                "Envelope sent to spotlight: %d",
                                connection.getResponseCode());
                        SpotlightIntegration.a(connection);
                    }
                } catch (Exception e) {
                    spotlight.q.log(
                            SentryLevel.ERROR,
                            "An exception occurred while creating the connection to spotlight.",
                            e);
                }
                break;
            }
            case 3: {
                AnrIntegration integration = (AnrIntegration) this.target;
                SentryAndroidOptions options = (SentryAndroidOptions) this.payload;
                // Kind 3 follows the same pattern as startTempSensor, with r as the lock and q as
                // the flag tested before a is called.
                synchronized (integration.r) {
                    if (!integration.q) {
                        integration.a(options);
                    }
                }
                break;
            }
            case 4: {
                PhoneStateBreadcrumbsIntegration integration =
                        (PhoneStateBreadcrumbsIntegration) this.target;
                SentryOptions options = (SentryOptions) this.payload;
                // Kind 4 follows the same pattern, using u as the lock and t as the flag.
                synchronized (integration.u) {
                    if (!integration.t) {
                        integration.a(options);
                    }
                }
                break;
            }
            case 5: {
                io.sentry.android.core.Y_2 callbacks = (io.sentry.android.core.Y_2) this.target;
                AtomicBoolean hasActivityResumed = (AtomicBoolean) this.payload;
                // getClass serves as a plain null check, so a null target throws here before the
                // flag is touched.
                callbacks.getClass();
                // compareAndSet lets only the first run with a given AtomicBoolean go on, and each
                // later run that shares that flag does nothing.
                if (hasActivityResumed.compareAndSet(false, true)) {
                    SentryPerformanceProvider sentryPerformanceProvider = callbacks.s;
                    // Under the provider's lock it calls f on the metrics' s and r. It then
                    // unregisters the provider's r callbacks, but only when both the application q
                    // and r are set.
                    synchronized (sentryPerformanceProvider) {
                        io.sentry.android.core.performance.e_2 metrics =
                                io.sentry.android.core.performance.e_2.c();
                        metrics.s.f();
                        metrics.r.f();
                        Application app = sentryPerformanceProvider.q;
                        if (app != null) {
                            io.sentry.android.core.Y_2 appStartupLifecycle = sentryPerformanceProvider.r;
                            if (appStartupLifecycle != null) {
                                app.unregisterActivityLifecycleCallbacks(appStartupLifecycle);
                            }
                        }
                    }
                }
                break;
            }
            case 6: {
                SystemEventsBreadcrumbsIntegration integration =
                        (SystemEventsBreadcrumbsIntegration) this.target;
                SentryOptions options = (SentryOptions) this.payload;
                synchronized (integration.u) {
                    if (!integration.t) {
                        // Kind 6 casts the options to SentryAndroidOptions, so its payload must be
                        // of that subtype.
                        integration.a((SentryAndroidOptions) options);
                    }
                }
                break;
            }
            case 7: {
                startTempSensor();
                break;
            }
            case 8: {
                io.sentry.android.core.internal.util.l frameTracker =
                        (io.sentry.android.core.internal.util.l) this.target;
                frameTracker.getClass();
                try {
                    // Choreographer.getInstance throws on a thread without a Looper. In that case
                    // the failure is logged through the payload logger and y keeps its previous
                    // value.
                    frameTracker.y = Choreographer.getInstance();
                } catch (Throwable e) {
                    ((ILogger) this.payload)
                            .log(
                                    SentryLevel.ERROR,
                                    "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                                    e);
                }
                break;
            }
            case 9: {
                CaptureTask captureTask = (CaptureTask) this.target;
                SentryOptions options = (SentryOptions) this.payload;
                // Any Throwable from the capture is caught and logged at ERROR with the task name,
                // so no failure of the task escapes run.
                try {
                    captureTask.run();
                } catch (Throwable t) {
                    options.getLogger()
                            .log(SentryLevel.ERROR, "Failed to execute task ".concat("WindowRecorder.capture"), t);
                }
                break;
            }
            case 10: {
                CaptureTask captureTask = (CaptureTask) this.target;
                SentryOptions options = (SentryOptions) this.payload;
                // Here a null options throws a NullPointerException before the task runs.
                Intrinsics.checkNotNullParameter(options, "$options");
                try {
                    captureTask.run();
                } catch (Throwable t) {
                    options.getLogger()
                            .log(SentryLevel.ERROR, "Failed to execute task ".concat("ReplayIntegration.finalize_previous_replay"), t);
                }
                break;
            }
            // Kinds 11 to 15 pass the payload and a fixed file name to p on the same observer.
            // When the payload is null, kinds 12 and 15 call a_2.a with the observer's a,
            // ".scope-cache" and the file name instead.
            case 11: {
                ((io.sentry.cache.g_2) this.target).p((io.sentry.protocol.t_2) this.payload, "replay.json");
                break;
            }
            case 12: {
                io.sentry.cache.g_2 observer = (io.sentry.cache.g_2) this.target;
                io.sentry.protocol.E_2 user = (io.sentry.protocol.E_2) this.payload;
                if (user == null) {
                    io.sentry.cache.a_2.a(observer.a, ".scope-cache", "user.json");
                } else {
                    observer.p(user, "user.json");
                }
                break;
            }
            case 13: {
                ((io.sentry.cache.g_2) this.target).p((io.sentry.protocol.c_2) this.payload, "contexts.json");
                break;
            }
            case 14: {
                ((io.sentry.cache.g_2) this.target).p((Queue) this.payload, "breadcrumbs.json");
                break;
            }
            case 15: {
                io.sentry.cache.g_2 observer = (io.sentry.cache.g_2) this.target;
                String transaction = (String) this.payload;
                if (transaction == null) {
                    io.sentry.cache.a_2.a(observer.a, ".scope-cache", "transaction.json");
                } else {
                    observer.p(transaction, "transaction.json");
                }
                break;
            }
            case 16: {
                Runnable task = (Runnable) this.payload;
                io.sentry.cache.g_2 observer = (io.sentry.cache.g_2) this.target;
                observer.getClass();
                try {
                    // A task that throws is logged at ERROR through a.getLogger() and is not
                    // rethrown.
                    task.run();
                } catch (Throwable t) {
                    observer.a.getLogger().log(SentryLevel.ERROR, "Serialization task failed", t);
                }
                break;
            }
            case 17: {
                ((StringSink) this.target).write((String) this.payload);
                break;
            }
            case 18: {
                Context context = (Context) this.target;
                DeferredConfig runner = (DeferredConfig) this.payload;
                try {
                    int flags = MetricsDefaults.flags;
                    Intrinsics.checkNotNullParameter(context, "context");
                    ContextDelegate delegate = new ContextDelegate(context, 7);
                    LoadStateManager holder = new LoadStateManager(delegate);
                    // prepare runs before load on the same LoadStateManager, and an Exception from
                    // either one goes to the catch. Whatever the outcome, the finally block shuts
                    // the executor down, which lets submitted work finish but refuses new tasks.
                    runner.prepare(holder);
                    runner.load(holder);
                } catch (Exception unused) {
                    byte[] encoded = {};
                    DeferredConfig.scramble(encoded,
                            new byte[]{});
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset).intern();
                    byte[] encodedSecond = {};
                    DeferredConfig.scramble(encodedSecond,
                            new byte[]{});
                    new String(encodedSecond, charset).intern();
                    // release every waiter when setup fails
                    long count = ((CountDownLatch) runner.readyLatch).getCount();
                    // The loop calls countDown count + 1 times, so a count of 2 gives three calls.
                    // A call made once the latch has reached zero has no effect.
                    for (long i = 0; i <= count; i++) {
                        ((CountDownLatch) runner.readyLatch).countDown();
                    }
                } finally {
                    ((ExecutorService) runner.executor).shutdown();
                }
                break;
            }
            case 19: {
                ModuleLoader loader = (ModuleLoader) this.target;
                ScanComponents registry = loader.registry;
                // Null entries in the checker list are skipped. Each other checker gets start and
                // then initialize with the payload context, in list order and on the calling
                // thread.
                Iterator iterator = registry.getCheckers().iterator();
                Context context;

                while (iterator.hasNext()) {
                    Initializable checker = (Initializable) iterator.next();
                    if (checker != null) {
                        checker.start();
                        checker.initialize((Context) this.payload);
                    }
                }

                // appChecker must be non-null at this point.
                RootDetector target = registry.appChecker;
                context = (Context) this.payload;
                // A job is scheduled only if none was ever started or the last one is no longer
                // active, so a run made while the earlier job is still active schedules nothing.
                if (target.pendingTask == null || !target.pendingTask.isActive()) {
                    target.schedule(TaskWrapper.wrap(new TaskRunnable(target, context, 1)));
                }
                LoaderSettings settings = loader.settings;
                Object parentReference = settings.parent.reference;
                ModuleState module = settings.module;
                ModuleConfig config = module.config;
                ValueBox reference = settings.reference;
                boolean enabled = settings.enabled;
                // Each run appends one more binding, built from the module, its config, the
                // settings' reference and the enabled flag, so running twice adds two bindings.
                ModuleBinding binding = new ModuleBinding(module, reference, config, enabled);
                settings.listeners.entries.add(binding);
                break;
            }
            case 20: {
                TaskEntry entry = (TaskEntry) this.target;
                // getClass checks that the entry is not null before the payload is used.
                entry.getClass();
                EntryPayload payload = (EntryPayload) this.payload;
                // onAttach runs before the payload is stored on the entry and onUpdate runs after,
                // so onUpdate sees the new payload. Both runnables must be non-null.
                Runnable attach = payload.onAttach;
                attach.run();
                entry.payload = payload;
                Runnable after = entry.onUpdate;
                after.run();
                break;
            }
            case 21: {
                attachEntry();
                break;
            }
            case 22: {
                ResultCallback callback = (ResultCallback) this.payload;
                Supplier supplier = (Supplier) this.target;
                // An exception thrown by onSuccess is also caught and passed to onFailure, while
                // an Error from either call leaves run.
                try {
                    Object result = supplier.get();
                    callback.onSuccess(result);
                } catch (Exception e) {
                    callback.onFailure(e);
                }
                break;
            }
            default: {
                // Any other kind, such as 23 or -1, treats target as a ValueProvider and payload
                // as a ValueConsumer.
                int value = ((ValueProvider) this.target).getValue();
                ((ValueConsumer) this.payload).accept(value);
                break;
            }
        }
    }
}
