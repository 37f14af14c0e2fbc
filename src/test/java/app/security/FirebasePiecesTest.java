/*
 * Robolectric tests for Firebase-side pieces: remote-config fetch bookkeeping in the frc_metadata
 * preferences, the realtime stream's backoff, the transport event store, component registration,
 * instance-id RPC parsing, and several task and listener helpers. Most tests build the piece under
 * test, wrap it in TaskDispatcher, MainThreadTask, DispatchHolder, ChannelListener or
 * SentryAdapter with an integer argument, and call the callback method directly rather than
 * scheduling it. The helper methods build canned inputs: already-failed tasks, a ConfigStore bound
 * to the shared preferences, fake HTTP connections, finished task objects, single-key bundles, and
 * rows inserted straight into an in-memory SQLite database.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.os.StrictMode;
import app.connectivity.MainThreadTask;
import app.messaging.MessengerClient;
import app.plugin.DispatchHolder;
import app.security2.QueryBase;
import app.telemetry.SentryAdapter;
import args.QueryArgs;
import ble.callbacks.ChannelListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.Status;
import components.ComponentContainer;
import components.ComponentEntry;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;
import persistence.EventStore;
import persistence.PersistedEvent;
import persistence.StoreConfig;
import priority.Priority;
import tasks.Task;
import tasks.TaskSource;
import transport.TransportTarget;

@RunWith(RobolectricTestRunner.class)
public class FirebasePiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * ConfigStore writes its fetch metadata to this file, so assertions read it back from here.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);

    private static TaskSource failed(Exception e) {
        TaskSource task = new TaskSource();
        // The task is failed before it is returned, so callers receive an unsuccessful task that
        // has already completed.
        task.trySetException(e);
        return task;
    }

    /**
     * Each call returns a new store object that shares the same preferences, so several fetchers
     * in one test see each other's writes.
     */
    private ConfigStore store() {
        ConfigStore store = new ConfigStore();
        store.preferences = prefs;
        return store;
    }

    // --- Remote config

    @Test
    public void fetchIsRecordedInTheMetadataAndCached() {
        ConfigFetcher fetcher = new ConfigFetcher();
        fetcher.store = store();
        TaskSource fetched = new TaskSource("config");
        // The fetch callback returns the same task it was given. A successful fetch records status
        // -1 and the Date's millisecond value, here 1234, as the last fetch time.
        assertSame(fetched, new TaskDispatcher(fetcher, 1, new Date(1234L)).then(fetched));
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0));

        HashMap<String, String> headers = new HashMap<>(Map.of("X-Custom", "1"));
        // With argument 2 the dispatcher passes the header map to the fetcher, which records it as
        // one request.
        new TaskDispatcher(fetcher, 2, headers).then(fetched);
        assertEquals(List.of(headers), fetcher.requests);

        ConfigCache cache = new ConfigCache();
        ConfigContainer container = new ConfigContainer();
        // null is enough as the continuation argument. The resulting task's result is the
        // container, and the same container becomes the result of the cache's cached task.
        assertSame(container, new TaskDispatcher(cache, 0, container).continueWith(null).getResult());
        assertSame(container, cache.cachedTask.getResult());
    }

    @Test
    public void failedFetchIsRecordedAsThrottledOrFailed() {
        ConfigFetcher fetcher = new ConfigFetcher();
        fetcher.store = store();
        // A throttle exception is stored as status 2 and any other failure as status 1. Neither
        // one writes a last fetch time, as the final assertion checks.
        new TaskDispatcher(fetcher, 1, new Date()).then(failed(new config.FetchThrottleException()));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        new TaskDispatcher(fetcher, 1, new Date()).then(failed(new IOException("offline")));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
        assertFalse(prefs.contains("last_fetch_time_in_millis"));
    }

    /**
     * Fake connection that returns the same body from both the input and error streams and never
     * opens a socket.
     */
    private static HttpURLConnection connection(int code, String body) throws IOException {
        return new HttpURLConnection(new URL("http://localhost/")) {
            public int getResponseCode() {
                return code;
            }

            public InputStream getInputStream() {
                return new ByteArrayInputStream(body.getBytes());
            }

            public InputStream getErrorStream() {
                return getInputStream();
            }

            public void disconnect() {
            }

            public boolean usingProxy() {
                return false;
            }

            public void connect() {
            }
        };
    }

    /**
     * Starts the fetcher with 3 retries and feeds it the given connection task, so each test reads
     * the counters and lists the run leaves behind.
     */
    private RealtimeFetcher realtime(Task connection) {
        RealtimeFetcher fetcher = new RealtimeFetcher();
        fetcher.metadata = store();
        fetcher.retriesRemaining = 3;
        new TaskDispatcher(fetcher, 0, connection).then(null);
        return fetcher;
    }

    @Test
    public void realtimeStreamResetsTheBackoffAndListens() throws IOException {
        // Four earlier failures are stored first, so the reset to zero is visible.
        prefs.edit().putInt("num_failed_realtime_streams", 4).apply();
        RealtimeFetcher fetcher = realtime(new TaskSource(connection(200, "{\"latestTemplateVersionNumber\":2}")));
        // The 200 response body is delivered as one message.
        assertEquals(List.of("{\"latestTemplateVersionNumber\":2}"), fetcher.messages);
        assertEquals(0, prefs.getInt("num_failed_realtime_streams", -1));
        assertEquals(-1L, prefs.getLong("realtime_backoff_end_time_in_millis", 0));
        assertEquals(7, fetcher.retriesRemaining); // reset to 8, then a reconnect once the stream closed
        assertFalse(fetcher.connectionRunning);
    }

    @Test
    public void realtimeErrorsBackOffAndRetryOrPropagate() throws IOException {
        long start = System.currentTimeMillis();
        // A 503 counts as a failed stream. It moves the backoff end past the start time and uses
        // one retry, going from 3 to 2, without reporting an error.
        RealtimeFetcher busy = realtime(new TaskSource(connection(503, "")));
        assertEquals(1, prefs.getInt("num_failed_realtime_streams", 0));
        assertTrue(prefs.getLong("realtime_backoff_end_time_in_millis", 0) > start);
        assertEquals(2, busy.retriesRemaining);
        assertTrue(busy.errors.isEmpty());

        // A failed connection task is handled the same way: the failure count rises to 2 and one
        // retry is used.
        RealtimeFetcher unreachable = realtime(failed(new IOException("no route")));
        assertEquals(2, prefs.getInt("num_failed_realtime_streams", 0));
        assertEquals(2, unreachable.retriesRemaining);

        // A 403 is reported as an error whose message starts with the body. It uses no retry and
        // adds no failed stream.
        RealtimeFetcher refused = realtime(new TaskSource(connection(403, "forbidden")));
        assertTrue(refused.errors.get(0).getMessage().startsWith("forbidden"));
        assertEquals(3, refused.retriesRemaining);
        assertEquals(2, prefs.getInt("num_failed_realtime_streams", 0));
        // With a 400 and an empty body, the message names the HTTP status code instead.
        assertTrue(realtime(new TaskSource(connection(400, ""))).errors.get(0).getMessage().contains("HTTP status code: 400"));
    }

    // --- Event transport store

    private long event(SQLiteDatabase db, String backend, Priority priority, String... metadata) {
        // Inserts one event row, then one metadata row for each name/value pair, so metadata must
        // hold an even number of strings.
        ContentValues values = new ContentValues();
        values.put("backend_name", backend);
        values.put("priority", priority.ordinal());
        long id = db.insert("events", null, values);
        for (int i = 0; i < metadata.length; i += 2) {
            values = new ContentValues();
            values.put("event_id", id);
            values.put("name", metadata[i]);
            values.put("value", metadata[i + 1]);
            db.insert("event_metadata", null, values);
        }
        return id;
    }

    @Test
    public void batchIsLoadedWithItsMetadataThenDeletedOnceUploaded() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        StoreConfig config = new StoreConfig();
        config.loadBatchSize = 3;
        EventStore store = new EventStore(db, config);
        // Five events are inserted: four for cct and one for another backend. With loadBatchSize
        // 3, one cct event cannot fit in the batch.
        long first = event(db, "cct", Priority.HIGHEST, "sdk", "35", "model", "robolectric");
        long second = event(db, "cct", Priority.DEFAULT);
        event(db, "other", Priority.DEFAULT);
        long third = event(db, "cct", Priority.VERY_LOW);
        event(db, "cct", Priority.VERY_LOW);
        TransportTarget target = new TransportTarget("cct", null, Priority.HIGHEST);

        // Loading for backend cct returns three cct rows in the asserted order. The other
        // backend's row is left out, and the fifth cct row falls outside the batch size.
        List<PersistedEvent> batch = (List<PersistedEvent>) new TaskDispatcher(store, 0, target).apply(db);
        List<Long> ids = new ArrayList<>();
        batch.forEach(e -> ids.add(e.id));
        assertEquals(List.of(first, second, third), ids);
        // Metadata rows are joined back onto their event. An event with no metadata gets an empty
        // map.
        assertEquals(Map.of("sdk", "35", "model", "robolectric"), batch.get(0).event.metadata);
        assertTrue(batch.get(1).event.metadata.isEmpty());

        upload.DatabaseHandle handle = new upload.DatabaseHandle();
        handle.eventStore = store;
        // Deleting the uploaded batch removes three rows, and the empty batch after it removes
        // nothing. That leaves the other backend's row and the fifth cct row.
        new TaskDispatcher(handle, 7, batch).execute();
        new TaskDispatcher(handle, 7, List.of()).execute();
        try (Cursor left = db.rawQuery("SELECT backend_name FROM events", null)) {
            assertEquals(2, left.getCount());
        }
    }

    @Test
    public void droppedEventsAreCountedPerLogSource() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        upload.DatabaseHandle handle = new upload.DatabaseHandle();
        handle.metricsStore = new EventStore(db, new StoreConfig());
        // Drop counts add up per log source: fcm gets 2 and then 3 for a total of 5, and crash
        // keeps 1.
        new TaskDispatcher(handle, 0, new HashMap<>(Map.of("fcm", 2, "crash", 1))).execute();
        new TaskDispatcher(handle, 0, new HashMap<>(Map.of("fcm", 3))).execute();
        Set<String> counts = new HashSet<>();
        try (Cursor cursor = db.rawQuery("SELECT log_source, events_dropped_count FROM log_event_dropped", null)) {
            while (cursor.moveToNext()) {
                counts.add(cursor.getString(0) + "=" + cursor.getLong(1));
            }
        }
        assertEquals(Set.of("fcm=5", "crash=1"), counts);
    }

    // --- Components

    @Test
    public void libraryVersionsAreCreatedInATraceSection() {
        List<String> sections = new ArrayList<>();
        // Records the trace sections that are open whenever the container is asked for a
        // dependency, and answers with the application context.
        ComponentContainer container = type -> {
            sections.addAll(ShadowTrace.getCurrentSections());
            return context;
        };
        ComponentEntry fixed = QueryBase.createQuery("fire-core", "21.0.0");
        // The fixed-version entry leaves no trace section, as the final section list shows.
        QueryArgs version = (QueryArgs) new TaskDispatcher("fire-core", 0, fixed).createComponent(container);
        assertEquals("fire-core 21.0.0", version.name + " " + version.version);
        ComponentEntry fromContext = QueryBase.createQueryWithContext("android-target-sdk",
                c -> String.valueOf(c.getApplicationInfo().targetSdkVersion));
        version = (QueryArgs) new TaskDispatcher("android-target-sdk", 0, fromContext).createComponent(container);
        assertEquals("android-target-sdk 35", version.name + " " + version.version);
        assertEquals(List.of("android-target-sdk"), sections);
        // The section is closed again once the component has been created.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void optionalProviderIsSetOnceAndLazySetCollects() {
        e4.o_2 optional = new e4.o_2();
        p4.a_2 provider = () -> "value";
        // The first provider is stored, and any further attempt to set one throws
        // IllegalStateException.
        new MainThreadTask(optional, 24, provider).run();
        assertSame(provider, optional.b);
        assertThrows(IllegalStateException.class, () -> new MainThreadTask(optional, 24, provider).run());

        e4.n_2 lazySet = new e4.n_2();
        // Before b is set, providers are collected in a. After b is set, later providers are
        // resolved and their values are added to b.
        new MainThreadTask(lazySet, 25, provider).run();
        assertEquals(Set.of(provider), lazySet.a);
        lazySet.b = new HashSet<>();
        new MainThreadTask(lazySet, 25, provider).run();
        assertEquals(Set.of("value"), lazySet.b);
    }

    @Test
    public void threadFactoryRunsTheTaskWithItsPriorityAndPolicy() {
        f4.a_2 factory = new f4.a_2();
        factory.r = Process.THREAD_PRIORITY_BACKGROUND;
        // A disk-read policy gives a distinct string form that can be matched against the policy
        // seen inside the task.
        factory.s = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        List<Object> seen = new ArrayList<>();
        StrictMode.ThreadPolicy before = StrictMode.getThreadPolicy();
        // run executes the Runnable synchronously, so the priority and policy it records can be
        // asserted right afterwards.
        new MainThreadTask(factory, 27, (Runnable) () -> {
            seen.add(Process.getThreadPriority(Process.myTid()));
            seen.add(StrictMode.getThreadPolicy().toString());
        }).run();
        // Restores the policy captured before the run, in case the task left its policy on this
        // thread.
        StrictMode.setThreadPolicy(before);
        assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND, factory.s.toString()), seen);
    }

    // --- Messaging and tasks

    private static Object token(Bundle response) throws IOException {
        // Passes the RPC response through the listener's parser, which returns the token or throws
        // IOException.
        return new ChannelListener(new D0.e_2(), 12).e(completed(response, null));
    }

    private static q3.q_2 completed(Object result, Exception failure) {
        q3.q_2 task = new q3.q_2();
        task.c = true;
        task.e = result;
        task.f = failure;
        return task;
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void tokenIsReadFromTheRpcResponse() throws IOException {
        // The registration_id value is returned as the token, and an unregistered value is
        // returned the same way.
        assertEquals("token-1", token(bundle("registration_id", "token-1")));
        assertEquals("app-1", token(bundle("unregistered", "app-1")));
    }

    @Test
    public void rpcErrorsAreThrown() {
        String[][] cases = {{"RST", "INSTANCE_ID_RESET"}, {"TOO_MANY_REGISTRATIONS", "TOO_MANY_REGISTRATIONS"}};
        for (String[] c : cases) {
            // An error value becomes the message of the thrown IOException. RST maps to
            // INSTANCE_ID_RESET, and TOO_MANY_REGISTRATIONS passes through unchanged.
            assertEquals(c[1], assertThrows(IOException.class, () -> token(bundle("error", c[0]))).getMessage());
        }
        // An empty bundle and a null response both fail with SERVICE_NOT_AVAILABLE.
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(IOException.class, () -> token(new Bundle())).getMessage());
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(IOException.class, () -> token(null)).getMessage());
        ChannelListener rpc = new ChannelListener(new D0.e_2(), 12);
        // An IOException failure is rethrown as it is, while a RuntimeException failure comes out
        // as q3.f_2.
        assertEquals("offline", assertThrows(IOException.class, () -> rpc.e(completed(null, new IOException("offline")))).getMessage());
        assertThrows(q3.f_2.class, () -> rpc.e(completed(null, new RuntimeException())));
        // A q3.q_2 left as constructed makes the parser throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> rpc.e(new q3.q_2()));
    }

    @Test
    public void completionListenersFinishTheRequestOrCancelTheTimeout() {
        w4.F_2 bind = new w4.F_2();
        new ChannelListener(bind, 14).m(null);
        assertTrue(bind.b.isDone());
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        // With argument 0 the listener cancels the scheduled future it holds, so the hour-long
        // timer never runs.
        new ChannelListener(timeout, 0).m(null);
        assertTrue(timeout.isCancelled());
        timer.shutdownNow();
    }

    @Test
    public void requestIsResentThroughTheMessengerWhenTheReplyAsks() {
        List<Bundle> requests = new ArrayList<>();
        // Fake messenger service on the main looper. It records each request bundle and replies
        // with token-2 through replyTo.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), message -> {
            requests.add(message.getData());
            Message reply = Message.obtain();
            reply.setData(bundle("registration_id", "token-2"));
            try {
                message.replyTo.send(reply);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
            return true;
        }));
        Bundle request = bundle("scope", "*");
        SentryAdapter rpc = new SentryAdapter(request, 0, new MessengerClient(service));
        // A reply bundle containing google.messenger makes the adapter resend the original request
        // through the messenger and return the task for the new reply.
        Task resent = (Task) rpc.then(new TaskSource(bundle("google.messenger", "")));
        // The fake service handles messages on the main looper, so the request and its reply exist
        // only after the queue is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(request), requests);
        assertEquals("token-2", ((Bundle) resent.getResult()).getString("registration_id"));

        TaskSource answered = new TaskSource(bundle("registration_id", "token-3"));
        // A reply that already has a token is returned unchanged, and so is a failed task. Neither
        // one sends another request.
        assertSame(answered, rpc.then(answered));
        TaskSource failed = failed(new IOException());
        assertSame(failed, rpc.then(failed));
        assertEquals(1, requests.size());
    }

    @Test
    public void pendingTasksFailWithTheStatusAndCompletedOnesAreRemoved() {
        SentryAdapter calls = new SentryAdapter(6);
        // Each pending task maps to a flag that decides which notifyCallbacks call fails it.
        Map<Object, Boolean> pending = (Map<Object, Boolean>) calls.second;
        app.tasks.TaskSource flagged = new app.tasks.TaskSource(), other = new app.tasks.TaskSource(), done = new app.tasks.TaskSource();
        pending.put(flagged, true);
        pending.put(other, false);
        pending.put(done, false);
        done.setResult("ok");
        // Completing done removes it from the pending map, while the other two stay.
        new DispatchHolder(calls, 0, done).onComplete(done);
        assertEquals(Set.of(flagged, other), pending.keySet());

        Status status = new Status();
        // With false, only the task flagged true fails, with a StatusException carrying the
        // status. With true, the unflagged task fails as well.
        calls.notifyCallbacks(false, status);
        assertSame(status, ((app.api.StatusException) flagged.getException()).status);
        assertNull(other.getException());
        calls.notifyCallbacks(true, status);
        assertSame(status, ((app.api.StatusException) other.getException()).status);
    }

    @Test
    public void binderIsWrappedByItsInterface() throws RemoteException {
        Binder messenger = new Binder(), compat = new Binder(), unknown = new Binder();
        // The interface descriptor picks the wrapper. IMessenger yields a platform Messenger as
        // primary, IMessengerCompat yields a CompatMessenger as secondary, and any other
        // descriptor throws RemoteException.
        messenger.attachInterface(null, "android.os.IMessenger");
        compat.attachInterface(null, "com.google.android.gms.iid.IMessengerCompat");
        unknown.attachInterface(null, "android.os.IUnknown");
        assertTrue(new DispatchHolder(messenger).primary instanceof Messenger);
        assertTrue(new DispatchHolder(compat).secondary instanceof ipc.CompatMessenger);
        assertThrows(RemoteException.class, () -> new DispatchHolder(unknown));

        DispatchHolder helper = new DispatchHolder(new Status());
        // Entries are rendered in the order they were added, inside braces after the object's
        // simple class name, and a null value is printed as null.
        helper.addEntry(8, "statusCode");
        helper.addEntry(null, "resolution");
        assertEquals("Status{statusCode=8, resolution=null}", helper.toString());
    }

    @Test
    public void stringIsLookedUpByNameInTheAppsPackage() {
        SentryAdapter strings = new SentryAdapter(context, 0);
        // The name is looked up as a string resource in the application's own package. An unknown
        // name gives null instead of throwing.
        assertEquals("Program", strings.getString("app_name"));
        assertNull(strings.getString("no_such_string"));
    }

    @Test
    public void awaitLatchIsReleasedBySuccessFailureOrCancel() {
        // Each wrapper holds its own latch, and success, failure and cancellation each count it
        // down to zero.
        app.bluetooth.DeviceWrapper[] listeners = {new app.bluetooth.DeviceWrapper(28, false),
                new app.bluetooth.DeviceWrapper(28, false), new app.bluetooth.DeviceWrapper(28, false)};
        listeners[0].onSuccess("ok");
        listeners[1].onError(new IOException());
        listeners[2].onCanceled();
        for (app.bluetooth.DeviceWrapper listener : listeners) {
            assertEquals(0, ((CountDownLatch) listener.target).getCount());
        }
    }

    @Test
    public void jobIsFinishedAndAppTasksCompleteTheirCompletion() throws Exception {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // onStartJob returns true, and the job is reported finished once the main looper has been
        // idled.
        assertTrue(service.onStartJob(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).getIsJobFinished());

        // After a Z3.g_2 is created for "[DEFAULT]", the first task with argument 20 completes its
        // q3.i_2 with null. A second one for the same name makes get throw ExecutionException.
        new Z3.g_2("[DEFAULT]");
        q3.i_2 deleted = new q3.i_2(), again = new q3.i_2();
        new MainThreadTask("[DEFAULT]", 20, deleted).run();
        assertNull(deleted.get());
        new MainThreadTask("[DEFAULT]", 20, again).run();
        assertThrows(ExecutionException.class, again::get);

        List<String> reinitialised = new ArrayList<>();
        q3.i_2 ok = new q3.i_2(), broken = new q3.i_2();
        // An exception from the callback does not escape run. It reaches the q3.i_2 and surfaces
        // from get as an ExecutionException.
        new MainThreadTask((c6.c_2) () -> reinitialised.add("plugin"), 21, ok).run();
        new MainThreadTask((c6.c_2) () -> {
            throw new IllegalStateException("no engine");
        }, 21, broken).run();
        assertNull(ok.get());
        assertEquals(List.of("plugin"), reinitialised);
        assertThrows(ExecutionException.class, broken::get);
    }
}
