/*
 * Serves as one adapter class that plays many unrelated roles, picked by the kind chosen in each
 * constructor, with the role's state kept in first and second. The roles include a JSON object
 * writer over a JsonWriter, a recorder that counts discarded telemetry by reason and category and
 * later drains the counts into an envelope, dependency providers that build Bluetooth and location
 * objects in get(), activity-result cleanup, message-channel dispatch, a metadata encoder, lazily
 * loaded bytes and resource string lookup. Each method casts first and second to the types its own
 * role stores, so callers must only use the methods that match the constructor they used; any
 * other call fails with a ClassCastException.
 */
package app.telemetry;

import app.api.StatusException;

import app.core.SharedComponent;

import app.plugin.BinaryHandler;
import app.plugin.DispatchHolder;
import app.plugin.MessageHandler;
import app.plugin.reply.Reply;

import app.flush.FlushSource;
import app.flush.FlushTask;

import app.bluetooth.DeviceWrapper;

import app.util.Guard;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

import app.ble.BleLog;
import app.ble.QueueOperation;
import app.ble.ScanSession;
import app.ble.adapter.AdapterStateSource;
import app.ble.adapter.AdapterStatus;
import app.ble.config.ConnectionSettings;
import app.ble.config.TimeoutConfig;
import app.ble.connection.ConnectionSetup;
import app.ble.connection.ConnectionState;
import app.ble.queue.OperationQueue;
import app.ble.queue.QueueEntry;
import app.ble.queue.QueueEntryRemover;
import app.ble.queue.QueueOwner;
import app.ble.scan.ScanConfig;
import app.ble.status.AdapterWrapper;
import app.ble.status.LegacyLocationStatus;
import app.ble.status.LocationProviderCheck;
import app.ble.status.LocationStatus;
import app.ble.status.ScanPermissionCheck;
import app.ble.util.HexChars;

import com.google.android.gms.common.api.Status;

import app.activity.ResultRegistry;
import app.activity.LifecycleContainer;
import app.result.ResultPayload;

import io.sentry.SentryOptions;
import io.sentry.ILogger;
import io.sentry.R1_2;
import io.sentry.SentryEnvelopeHeader;
import io.sentry.SentryEnvelopeItem;
import io.sentry.i1_2;
import io.sentry.SentryItemType;
import io.sentry.SentryLevel;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import app.security2.KeystoreKeyManager;
import app.security2.FeatureSupport;
import app.security2.KeyStoreHelper;
import app.security2.Preconditions;
import app.security2.ConfigException;
import app.security2.BitOps;
import app.security2.Session;
import app.security2.IndexMath;
import app.security2.BiometricUtils;

import kotlin.jvm.internal.Intrinsics;

import app.compat.BundleReader;
import app.connectivity.MainThreadTask;
import app.crypto.CryptoObjectHolder;
import app.inject.InstanceHolder;
import app.inject.InstanceProvider;
import app.logging.LogEvent;
import app.media.TimedMetadata;
import app.messaging.Continuations;
import app.messaging.MessengerClient;
import app.messaging.TaskExecutors;
import app.platform.bridge.PlatformBridge;
import app.bridge.BridgeSource;
import app.bridge.host.BridgeHost;
import app.provide.LazyProvider;
import app.provide.alt.ValueProvider;
import app.provide.system.ServiceProvider;
import app.tasks.PendingTask;
import app.tasks.TaskSource;
import app.tasks.TaskStep;
import app.text.EditTextWatcher;
import app.text.WatcherEditableFactory;

import app.reactive.Chain;
import app.reactive.ChainResult;
import app.reactive.ChainSource;
import app.reactive.ChainTransformer;
import app.reactive.Scheduler;
import app.reactive.cancel.CancellableAdapter;
import app.reactive.cancel.Subscription;
import app.reactive.emit.Emitter;
import app.reactive.functions.ValueConsumer;
import app.reactive.schedulers.SchedulerPool;
import app.reactive.subject.Relay;
import app.reactive.support.EmitterSupport;

public final class SentryAdapter
        implements
        BinaryHandler,
        FlushTask,
        TaskStep,
        InstanceProvider,
        ValueConsumer,
        ChainSource,
        ChainTransformer,
        io.sentry.ObjectWriter,
        io.sentry.clientreport.IClientReportRecorder {

    public static SharedComponent sharedInstance;
    // Selects which of the roles below this instance plays; first and second hold that role's state.
    public final int kind;
    /**
     * Its type depends on kind: for example a JsonWriter for the JSON writer role, a DeviceWrapper
     * whose target map holds the lost-event counters for the recorder role, or Resources for
     * string lookup.
     */
    public Object first;
    public Object second;


    /**
     * Takes second before kind and first, so argument order differs from field order; the values
     * are stored exactly as given.
     */
    public SentryAdapter(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }


    /**
     * marker is never read; the values are stored as given, and the extra parameter only tells
     * this overload apart from the others.
     */
    public SentryAdapter(Object first, Object second, int kind, boolean marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 29 keeps the Context itself, which checkFeatureSupport uses to reach the
     * PackageManager. Every other kind keeps Resources plus the package name that owns one fixed
     * resource id, so getString later looks names up in that package.
     */
    public SentryAdapter(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 29:
                this.first = context;
                break;
            default:
                Guard.requireNotNull(context);
                Resources resources = context.getResources();
                this.first = resources;
                // getResourcePackageName throws Resources.NotFoundException if the id is not
                // defined, so construction fails rather than storing a null package.
                this.second = resources.getResourcePackageName(2131886134);
                break;
        }
    }


    /**
     * Kind 22 is the JSON writer role: first wraps the writer in a JsonWriter, and second is the
     * DeviceWrapper that value(ILogger, Object) hands arbitrary objects to, built with maxDepth.
     */
    public SentryAdapter(Writer writer, int maxDepth) {
        this.kind = 22;
        this.first = new io.sentry.vendor.gson.stream.JsonWriter(writer);
        this.second = new DeviceWrapper(maxDepth);
    }


    /**
     * Kind 5 stores both ends and then installs a PlatformBridge that wraps this instance on the
     * host, so the host can call back into this adapter even before the constructor returns.
     */
    public SentryAdapter(BridgeSource bridgeSource, BridgeHost bridgeHost) {
        this.kind = 5;
        this.first = bridgeSource;
        this.second = bridgeHost;
        bridgeHost.bridge = new PlatformBridge(this, 1);
    }


    /**
     * Kind 26 is the lost-event recorder: first holds the counters inside a DeviceWrapper, and
     * second holds the options that supply the logger and serializer for every recording method.
     */
    public SentryAdapter(SentryOptions sentryOptions) {
        this.kind = 26;
        this.second = sentryOptions;
        this.first = new DeviceWrapper(16, false);
    }


    /**
     * Kind 17: config is not stored; dropPendingRequest only needs the registry and the request
     * key.
     */
    public SentryAdapter(ResultRegistry registry, String key, io.sentry.config.a_2 config) {
        this.kind = 17;
        this.first = registry;
        this.second = key;
    }


    /**
     * Picks its storage by kind. Kind 6 gets two synchronized WeakHashMaps for notifyCallbacks,
     * whose keys can disappear once nothing else refers to them. Kind 28 gets a growable byte
     * buffer with a DataOutputStream writing into it, for encode. Any other kind gets a lock and
     * an insertion-ordered map.
     */
    public SentryAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                break;
            case 28:
                // 512 is only the starting capacity; the buffer grows as encode writes larger
                // records.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.first = byteArrayOutputStream;
                this.second = new DataOutputStream(byteArrayOutputStream);
                break;
            default:
                this.first = new ReentrantLock();
                this.second = new LinkedHashMap();
                break;
        }
    }


    /**
     * Kind 2 pairs the flush source with a nested adapter of kind 0, which falls into the default
     * case and so holds a ReentrantLock and a LinkedHashMap.
     */
    public SentryAdapter(FlushSource flushSource) {
        this.kind = 2;
        SentryAdapter sentryAdapter = new SentryAdapter(0);
        this.first = flushSource;
        this.second = sentryAdapter;
    }

    /**
     * Kind 25 seeds a deque with the root item, so peekQueuedItem returns that item until
     * something else is pushed in front of it.
     */
    public SentryAdapter(ILogger logger, R1_2 rootItem) {
        this.kind = 25;
        LinkedBlockingDeque deque = new LinkedBlockingDeque();
        this.first = deque;
        // The logger is checked before it is stored, after the deque has already been assigned to
        // first.
        Preconditions.requireNonNull(logger, "logger is required");
        this.second = logger;
        // push inserts at the head, which is the end that peek reads.
        deque.push(rootItem);
    }


    /**
     * Kind 27 attaches a text watcher to the EditText and gives it an editable factory shared by
     * every such adapter.
     */
    public SentryAdapter(EditText editText) {
        this.kind = 27;
        this.first = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        this.second = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation: the unlocked test skips the lock once the factory exists, and
        // the second test inside the lock stops two threads from each building one.
        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // Looks up the platform's layout change-watcher class without initializing
                        // it; any failure is swallowed, so the factory is still published with
                        // watcherClass left as it was.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        // Installed after the listener is added, so text the EditText creates from now on comes
        // from the shared factory.
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }


    /**
     * Kind 24 keeps only the callable; first stays null until getBytes loads the bytes.
     */
    public SentryAdapter(Callable callable) {
        this.kind = 24;
        this.second = callable;
    }

    /**
     * Maps an envelope item type to the category its lost events are counted under, for example
     * Statsd to MetricBucket or CheckIn to Monitor. Each test calls equals on the constant, so a
     * null type falls through without an exception. Any type not listed, ClientReport included,
     * maps to Default.
     */
    public static io.sentry.DataCategory toDataCategory(SentryItemType itemType) {
        if (SentryItemType.Event.equals(itemType)) {
            return io.sentry.DataCategory.Error;
        }
        if (SentryItemType.Session.equals(itemType)) {
            return io.sentry.DataCategory.Session;
        }
        if (SentryItemType.Transaction.equals(itemType)) {
            return io.sentry.DataCategory.Transaction;
        }
        if (SentryItemType.UserFeedback.equals(itemType)) {
            return io.sentry.DataCategory.UserReport;
        }
        if (SentryItemType.Profile.equals(itemType)) {
            return io.sentry.DataCategory.Profile;
        }
        if (SentryItemType.Statsd.equals(itemType)) {
            return io.sentry.DataCategory.MetricBucket;
        }
        if (SentryItemType.Attachment.equals(itemType)) {
            return io.sentry.DataCategory.Attachment;
        }
        if (SentryItemType.CheckIn.equals(itemType)) {
            return io.sentry.DataCategory.Monitor;
        }
        if (SentryItemType.ReplayVideo.equals(itemType)) {
            return io.sentry.DataCategory.Replay;
        }
        return io.sentry.DataCategory.Default;
    }

    public final io.sentry.ObjectWriter nullValue() {
        ((io.sentry.vendor.gson.stream.JsonWriter) this.first).nullValue();
        return this;
    }

    /**
     * Returns the head of the deque without removing it, or null if the deque is empty.
     */
    public final R1_2 peekQueuedItem() {
        return (R1_2) ((LinkedBlockingDeque) this.first).peek();
    }

    /**
     * Adds quantity to the counter for the reason and category pair. Only pairs already present in
     * the counter map are counted; a pair with no counter is dropped silently. Unboxing means a
     * null quantity throws NullPointerException. AtomicLong lets several threads add at once
     * without a lock.
     */
    public final void recordLostEvent(String reason, String category, Long quantity) {
        io.sentry.clientreport.ClientReportKey key = new io.sentry.clientreport.ClientReportKey(reason, category);
        DeviceWrapper deviceWrapper = (DeviceWrapper) this.first;
        AtomicLong counter = (AtomicLong) ((Map) ((io.sentry.util.c_2) deviceWrapper.target).a()).get(key);
        if (counter != null) {
            counter.addAndGet(quantity.longValue());
        }
    }

    /**
     * Puts every discarded event from an earlier client report back into the counters, so a report
     * that could not be sent is included in a later one; a null report changes nothing.
     */
    public final void restoreCounts(io.sentry.clientreport.ClientReport clientReport) {
        if (clientReport == null) {
            return;
        }
        Iterator it = ((ArrayList) clientReport.discardedEvents).iterator();
        while (it.hasNext()) {
            io.sentry.clientreport.DiscardedEvent discardedEvent = (io.sentry.clientreport.DiscardedEvent) it.next();
            String reason = discardedEvent.reason;
            Long quantity = discardedEvent.quantity;
            recordLostEvent(reason, discardedEvent.category, quantity);
        }
    }

    /**
     * Releases everything the registry holds for one request key. The key-to-code mapping is
     * removed only when the key is not in launchedKeys, so a launch in progress can still route
     * its result. The callback, any parsed or raw pending result (each logged as dropped) and the
     * key's lifecycle container are always removed.
     */
    public final void dropPendingRequest() {
        ResultRegistry registry = (ResultRegistry) this.first;
        registry.getClass();
        String key = (String) this.second;
        Intrinsics.checkNotNullParameter(key, "key");
        if (!registry.launchedKeys.contains(key)) {
            Integer code = registry.keyToCode.remove(key);
            if (code != null) {
                registry.codeToKey.remove(code);
            }
        }
        registry.callbacks.remove(key);
        LinkedHashMap parsedResults = registry.parsedPendingResults;
        if (parsedResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsedResults.get(key));
            parsedResults.remove(key);
        }
        Bundle bundle = registry.pendingResults;
        if (bundle.containsKey(key)) {
            Object pending;
            // From API 34 on, the typed getParcelable is used; older versions read the value
            // untyped and treat anything that is not a ResultPayload as absent, so only the log
            // text differs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                pending = BundleReader.getParcelable(bundle, key, ResultPayload.class);
            } else {
                pending = bundle.getParcelable(key);
                if (!ResultPayload.class.isInstance(pending)) {
                    pending = null;
                }
            }
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (ResultPayload) pending);
            bundle.remove(key);
        }
        LifecycleContainer container = (LifecycleContainer) registry.containers.get(key);
        if (container != null) {
            // Observers are cleared before the container is removed, so it stops reacting to
            // lifecycle events.
            container.clearObservers();
            registry.containers.remove(key);
        }
    }

    /**
     * Posts the event to the stored handler's thread as a MainThreadTask; with no handler the
     * event is dropped.
     */
    public final void postOnHandler(LogEvent event) {
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new MainThreadTask(this, 17, event));
        }
    }

    /**
     * Each map is copied while its own monitor is held, so iteration happens outside the lock and
     * does not clash with concurrent changes. With force set, every entry is selected; otherwise
     * only entries whose value is true.
     */
    public final void notifyCallbacks(boolean force, Status status) {
        HashMap firstSnapshot;
        HashMap secondSnapshot;
        synchronized (((Map) this.first)) {
            firstSnapshot = new HashMap((Map) this.first);
        }
        synchronized (((Map) this.second)) {
            secondSnapshot = new HashMap((Map) this.second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) firstSnapshot.entrySet()) {
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Each selected task source in the second map is failed with a StatusException that wraps
        // the given status.
        for (Map.Entry entry : (Set<Map.Entry>) secondSnapshot.entrySet()) {
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                ((TaskSource) entry.getKey()).trySetException(new StatusException(status));
            }
        }
    }

    /**
     * Wraps the operation and its emitter in a QueueEntry, registers a remover as the emitter's
     * cancellable so disposing the subscription takes the entry back out, logs the operation's
     * class and identity hash at debug level, and only then enqueues the entry. The queue orders
     * entries by priority, not by arrival.
     */
    @Override
    public final void subscribe(Emitter emitter) {
        QueueOperation operation = (QueueOperation) this.first;
        QueueEntry queueEntry = new QueueEntry(operation, emitter);
        QueueEntryRemover remover = new QueueEntryRemover(this, queueEntry);
        EmitterSupport.setCancellable(emitter, new CancellableAdapter(remover, 0));
        char[] chars = HexChars.CHARS;
        if (BleLog.isLoggable(Log.DEBUG)) {
            BleLog.log("QUEUED   %s(%d)", operation.getClass().getSimpleName(), System.identityHashCode(operation));
        }
        ((PriorityBlockingQueue) ((QueueOwner) this.second).holder.queue).add(queueEntry);
    }

    /**
     * The subscription is not used; each call emits a timeout of 20 units of the stored TimeUnit
     * on the default scheduler to the connection's relay. If first is SECONDS, that is 20 seconds.
     */
    @Override
    public final void accept(Object value) {
        Subscription subscription = (Subscription) value;
        Relay relay = ((ConnectionState) this.second).relay;
        Scheduler scheduler = SchedulerPool.DEFAULT;
        TimeUnit timeUnit = (TimeUnit) this.first;
        relay.emit(new TimeoutConfig(20L, timeUnit, scheduler));
    }

    @Override
    public final io.sentry.ObjectWriter value(long number) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter jsonWriter = (io.sentry.vendor.gson.stream.JsonWriter) this.first;
            jsonWriter.writeDeferredName();
            jsonWriter.beforeValue();
            jsonWriter.out.write(Long.toString(number));
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final io.sentry.ObjectWriter value(Number number) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter jsonWriter = (io.sentry.vendor.gson.stream.JsonWriter) this.first;
            if (number == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.writeDeferredName();
                String text = number.toString();
                if (!jsonWriter.lenient && (text.equals("-Infinity") || text.equals("Infinity") || text.equals("NaN"))) {
                    throw new IllegalArgumentException("Numeric values must be finite, but was " + number);
                }
                jsonWriter.beforeValue();
                jsonWriter.out.append((CharSequence) text);
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void recordLostEvent(io.sentry.clientreport.DiscardReason discardReason, io.sentry.DataCategory dataCategory) {
        recordLostEvent(discardReason, dataCategory, 1L);
    }

    @Override
    public final Object then(PendingTask task) {
        MessengerClient client = (MessengerClient) this.first;
        client.getClass();
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                return client.send((Bundle) this.second).onSuccessTask(TaskExecutors.DIRECT, Continuations.FORWARD);
            }
        }
        return task;
    }

    @Override
    public final void recordLostEvent(io.sentry.clientreport.DiscardReason discardReason, io.sentry.DataCategory dataCategory, long count) {
        try {
            recordLostEvent(discardReason.getReason(), dataCategory.getCategory(), count);
        } catch (Throwable e) {
            ((SentryOptions) this.second).getLogger().log(SentryLevel.ERROR, e, "Unable to record lost event.");
        }
    }

    @Override
    public final io.sentry.ObjectWriter value(double number) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter jsonWriter = (io.sentry.vendor.gson.stream.JsonWriter) this.first;
            jsonWriter.writeDeferredName();
            if (!jsonWriter.lenient && (Double.isNaN(number) || Double.isInfinite(number))) {
                throw new IllegalArgumentException("Numeric values must be finite, but was " + number);
            }
            jsonWriter.beforeValue();
            jsonWriter.out.append((CharSequence) Double.toString(number));
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 7: {
                // Below API 23 a legacy status is built directly, from 23 up to below 31 the first
                // provider supplies it, and from 31 on the second does.
                int sdkInt = Build.VERSION.SDK_INT;
                return sdkInt < Build.VERSION_CODES.M ? new LegacyLocationStatus() : sdkInt < Build.VERSION_CODES.S ? (LocationStatus) ((CryptoObjectHolder) this.first).get() : (LocationStatus) ((CryptoObjectHolder) this.second).get();
            }
            case 8:
                // Below API 24 the nested adapter supplies the source; from 24 on the value
                // provider does.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? (AdapterStateSource) ((SentryAdapter) this.first).get() : (AdapterStateSource) ((ValueProvider) this.second).get();
            case 11: {
                String address = (String) ((InstanceHolder) this.first).value;
                BluetoothAdapter adapter = ((AdapterWrapper) ((io.sentry.hints.i_2) this.second).get()).adapter;
                // When the device has no Bluetooth adapter, the shared NO_ADAPTER exception is
                // thrown instead of a null being returned.
                if (adapter == null) {
                    throw AdapterWrapper.NO_ADAPTER;
                }
                // getRemoteDevice throws IllegalArgumentException for an address that is not in
                // valid form.
                BluetoothDevice remoteDevice = adapter.getRemoteDevice(address);
                io.sentry.config.a_2.r(remoteDevice);
                return remoteDevice;
            }
            case 12: {
                ScanConfig scanConfig = (ScanConfig) ((LazyProvider) this.first).get();
                return new ScanSession(scanConfig, (PlatformBridge) this.second);
            }
            case 13: {
                OperationQueue operationQueue = (OperationQueue) ((LazyProvider) this.first).get();
                ConnectionSettings connectionSettings = (ConnectionSettings) ((Session) this.second).get();
                return new ConnectionSetup(operationQueue, connectionSettings);
            }
            case 15: {
                AdapterWrapper adapterWrapper = (AdapterWrapper) ((io.sentry.hints.i_2) this.first).get();
                LocationStatus locationStatus = (LocationStatus) ((SentryAdapter) this.second).get();
                return new AdapterStatus(adapterWrapper, locationStatus);
            }
            case 20: {
                ContentResolver contentResolver = (ContentResolver) ((ServiceProvider) this.first).get();
                LocationManager locationManager = (LocationManager) ((ServiceProvider) this.second).get();
                return new LocationProviderCheck(contentResolver, locationManager);
            }
            // Any kind not listed above lands here and builds a ScanPermissionCheck from a Context
            // and a nested location-status provider.
            default: {
                Context context = (Context) ((InstanceHolder) this.first).value;
                LocationStatus locationStatus = (LocationStatus) ((SentryAdapter) this.second).get();
                return new ScanPermissionCheck(context, locationStatus);
            }
        }
    }

    /**
     * Works through a loop of states until it reaches the case that asks the PackageManager about
     * a system feature. FEATURE_PRESENT is returned when the feature exists. Otherwise the result
     * comes from the keystore key manager: READY or NOT_READY, or UNAVAILABLE when it raises
     * ConfigException.
     */
    public final FeatureSupport checkFeatureSupport() {
        PackageManager packageManager = ((Context) this.first).getPackageManager();
        byte[] text = {107, 56, -99, -41, 122, -29, 5, 85, -57, 122, 102, -51, -32, -100, -88, -99, -67, -5, 50, 94, -112,
                98, 51, 53, 80, 119, 4, 21, 41, -121, 113, -90, -128, -53, -80};
        byte[] pad = {10, 86, -7, -91, 21, -118, 97, 123, -81, 27, 20, -87, -105, -3, -38, -8, -109, -120, 70, 44, -1,
                12, 84, 87, 63, 15, 91, 126, 76, -2, 2, -46, -17, -71, -43};
        byte[] textBuf = null;
        int tail = 0;
        int offset = 0;
        int remainder = 0;
        int state = -585497720;
        byte[] padBuf = null;
        // Obfuscated state machine; it decodes text in place before the feature lookup.
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = ~((~shifted | 0xf1cb17fb | high) - (shifted & 0xf1cb17fb | high));
            int seed = -1081514022 - (folded & 2 | -10362931 - folded);
            int next = IndexMath.blend(seed | 0xe67a7917, seed, -428181225);
            // Each pass takes the next case from the current state and then resets state; the
            // cases set their own state before continuing.
            state = 2100390411;
            switch (next) {
                case -1819084085: {
                    int length = textBuf.length;
                    int negTail = 0 - tail;
                    int length1 = textBuf.length;
                    int posTail = 0 - negTail;
                    byte current = textBuf[(length1 & ~posTail) - (~length1 & posTail)];
                    int length2 = textBuf.length;
                    byte mask = padBuf[(length2 | negTail) - (0x9bfb9859 & ~negTail & length2) + ((negTail | 0x9bfb9859) & length2)];
                    textBuf[(length | negTail) * 2 - (length ^ negTail)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (mask | current))
                            - (byte) mask) - (byte) current);
                    remainder = 4 - (5 - tail | tail & 2);
                    long tailLong = tail;
                    long limit = 2;
                    int below = (tailLong < limit ? -1 : tailLong == limit ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        state = -897645243;
                    }
                    if (below != 0) {
                        continue;
                    }
                    break;
                }
                case -1350640889:
                    // Points the working buffers at the two byte arrays, so the later cases
                    // rewrite text in place and the feature lookup reads the rewritten bytes.
                    textBuf = text;
                    offset = 0;
                    padBuf = pad;
                    state = -1469476344;
                    continue;
                case -477594107: {
                    int length = textBuf.length;
                    int negTail = 0 - tail;
                    int index = (length | negTail) - (0xe14783f0 & ~negTail & length) + ((negTail | 0xe14783f0) & length);
                    byte current = padBuf[index];
                    int length1 = textBuf.length;
                    byte other = padBuf[(negTail | length1) * 2 - (length1 ^ negTail)];
                    int negated = (byte) 0 - (byte) current;
                    int merged = negated | other;
                    padBuf[index] = (byte) ((byte) ((byte) merged - (byte) ((byte) 2 * (byte) negated))
                            + (byte) (other ^ negated ^ merged));
                    state = -1057239115;
                    continue;
                }
                case 769572960: {
                    Charset charset = StandardCharsets.UTF_8;
                    // The string is built from text after the loop has rewritten it in place, not
                    // from the bytes as first declared.
                    if (packageManager.hasSystemFeature(new String(text, charset).intern())) {
                        return FeatureSupport.FEATURE_PRESENT;
                    }
                    try {
                        // Locking on this ensures only one thread fetches the manager; later calls
                        // reuse the one stored in second.
                        synchronized (this) {
                            if ((KeystoreKeyManager) this.second == null) {
                                this.second = KeyStoreHelper.getManager();
                            }
                        }
                        // Key creation is skipped once the manager reports failure, so the
                        // readiness check below reflects that failed state.
                        if (!((KeystoreKeyManager) this.second).isFailed()) {
                            ((KeystoreKeyManager) this.second).createKey();
                        }
                        return ((KeystoreKeyManager) this.second).isReady() ? FeatureSupport.READY : FeatureSupport.NOT_READY;
                    } catch (ConfigException unused) {
                        return FeatureSupport.UNAVAILABLE;
                    }
                }
                case 783648904: {
                    // Reads four bytes from each array at offset as a little-endian word, combines
                    // the two words, and writes the result back into text starting with the lowest
                    // byte. offset then moves on by four.
                    int index3 = offset + 4 + (-1 - offset | 0xfffffffc);
                    byte padByte3 = (byte) padBuf[index3];
                    int padPart3 = (padByte3 & 0x1000000) * (padByte3 | 0x1000000) + (padByte3 & 0xfeffffff) * (~padByte3 & 0x1000000);
                    int evenBit = offset & 2;
                    int index2 = offset + 2 - evenBit;
                    int padByte2 = padBuf[index2] & 0xff;
                    int padPart2 = padByte2 * (~padByte2 & 0x10000);
                    int padUpper = ~((~padPart2 | 0x1bdaa809 | padPart3) - (padPart2 & 0x1bdaa809 | padPart3));
                    int index1 = offset + 1 - (offset & 1);
                    int padByte1 = padBuf[index1] & 0xff;
                    int padPart1 = padByte1 * (~padByte1 & 0x100);
                    int padMid = ~((padUpper | (~padPart1 | 0x4f34c9ef)) - (padPart1 & 0x4f34c9ef | padUpper));
                    int padByte0 = padBuf[offset] & 0xff;
                    int padWord = BitOps.merge(padMid, padByte0, -1 - padMid | -1 - padByte0);
                    byte textByte3 = (byte) textBuf[index3];
                    int textPart3 = (textByte3 & 0x1000000) * (textByte3 | 0x1000000) + (textByte3 & 0xfeffffff) * (~textByte3 & 0x1000000);
                    int textByte2 = textBuf[index2] & 0xff;
                    int textPart2 = textByte2 * (~textByte2 & 0x10000);
                    int textUpper = IndexMath.blendIndex(0x622bed86 & ~textPart3 & textPart2, textPart2, textPart3, (textPart3 | 0x622bed86) & textPart2);
                    int textByte1 = textBuf[index1] & 0xff;
                    int textPart1 = textByte1 * (~textByte1 & 0x100);
                    int textMid = ~((textUpper | (~textPart1 | 0x853f6546)) - (textPart1 & 0x853f6546 | textUpper));
                    int textByte0 = textBuf[offset] & 0xff;
                    int textWord = BitOps.merge(textMid, textByte0, -1 - textMid | -1 - textByte0);
                    double padValue = padWord;
                    int shiftedPad = padWord << ((padValue < Double.NaN ? -1 : padValue == Double.NaN ? 0 : 1) >>> 31);
                    int decoded = shiftedPad + textWord - (shiftedPad & textWord) * 2;
                    textBuf[offset] = (byte) decoded;
                    textBuf[index1] = (byte) (decoded >>> 8);
                    textBuf[index2] = (byte) (decoded >>> 16);
                    textBuf[index3] = (byte) (decoded >>> 24);
                    offset = -11 - (-15 - offset | evenBit);
                    int length = textBuf.length;
                    int rest = BiometricUtils.mod4(textBuf.length);
                    long offsetLong = offset;
                    long end = (length & ~rest) * 2 - (length ^ rest);
                    int below = (offsetLong < end ? -1 : offsetLong == end ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = -897645243;
                    } else {
                        state = 1251644638;
                    }
                    if (below != 0) {
                        state = -1469476344;
                    }
                    continue;
                }
                case 1758587480: {
                    int length = textBuf.length;
                    int negRemainder = 0 - remainder;
                    double padValue = (byte) padBuf[(length | negRemainder) - (0x310b7971 & ~negRemainder & length)
                            + ((negRemainder | 0x310b7971) & length)];
                    if ((padValue < Double.NaN ? -1 : padValue == Double.NaN ? 0 : 1) <= -1) {
                        state = -897645243;
                    } else {
                        state = -1057239115;
                    }
                    tail = remainder;
                    continue;
                }
                case 2013813686: {
                    // Bytes left over after the whole four-byte words are handled one at a time by
                    // the tail cases.
                    remainder = textBuf.length % 4;
                    long remainderLong = remainder;
                    long one = 1;
                    int below = (remainderLong < one ? -1 : remainderLong == one ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        state = -897645243;
                    }
                    if (below != 0) {
                        continue;
                    }
                    break;
                }
                default:
                    state = -897645243;
                    continue;
            }
            state = -2079636786;
        }
    }

    @Override
    public final io.sentry.ObjectWriter i() {
        try {
            io.sentry.vendor.gson.stream.JsonWriter jsonWriter = (io.sentry.vendor.gson.stream.JsonWriter) this.first;
            jsonWriter.writeDeferredName();
            jsonWriter.beforeValue();
            jsonWriter.out.append('\n');
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final io.sentry.ObjectWriter value(String value) {
        io.sentry.vendor.gson.stream.JsonWriter jsonWriter = (io.sentry.vendor.gson.stream.JsonWriter) this.first;
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.writeDeferredName();
            jsonWriter.beforeValue();
            jsonWriter.string(value);
        }
        return this;
    }

    @Override
    public final void onMessage(ByteBuffer byteBuffer, Reply reply) {
        CryptoObjectHolder cryptoObjectHolder = (CryptoObjectHolder) this.second;
        try {
            ((MessageHandler) this.first).handle(cryptoObjectHolder.codec.decode(byteBuffer), new i1_2(this, reply, 29, false));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + cryptoObjectHolder.name, "Failed to handle message", e);
            reply.reply(null);
        }
    }

    @Override
    public final void recordLostEnvelopeItem(io.sentry.clientreport.DiscardReason discardReason, SentryEnvelopeItem envelopeItem) {
        SentryOptions sentryOptions = (SentryOptions) this.second;
        if (envelopeItem == null) {
            return;
        }
        try {
            SentryItemType itemType = envelopeItem.header.type;
            if (SentryItemType.ClientReport.equals(itemType)) {
                try {
                    restoreCounts(envelopeItem.getClientReport(sentryOptions.getSerializer()));
                } catch (Exception unused) {
                    sentryOptions.getLogger().log(SentryLevel.ERROR, "Unable to restore counts from previous client report.");
                }
            } else {
                io.sentry.DataCategory dataCategory = toDataCategory(itemType);
                if (dataCategory.equals(io.sentry.DataCategory.Transaction)) {
                    io.sentry.protocol.SentryTransaction transaction = envelopeItem.getTransaction(sentryOptions.getSerializer());
                    if (transaction != null) {
                        ArrayList spans = transaction.spans;
                        recordLostEvent(discardReason.getReason(), io.sentry.DataCategory.Span.getCategory(), spans.size() + 1L);
                    }
                }
                recordLostEvent(discardReason.getReason(), dataCategory.getCategory(), 1L);
            }
        } catch (Throwable e) {
            // Any failure while reading the item is logged and swallowed.
            sentryOptions.getLogger().log(SentryLevel.ERROR, e, "Unable to record lost envelope item.");
        }
    }

    @Override
    public final io.sentry.ObjectWriter beginObject() {
        try {
            io.sentry.vendor.gson.stream.JsonWriter jsonWriter = (io.sentry.vendor.gson.stream.JsonWriter) this.first;
            jsonWriter.writeDeferredName();
            jsonWriter.beforeValue();
            int stackSize = jsonWriter.stackSize;
            int[] stack = jsonWriter.stack;
            // A full scope stack is doubled in length, for example from 32 to 64, so deep nesting
            // can keep growing.
            if (stackSize == stack.length) {
                jsonWriter.stack = Arrays.copyOf(stack, stackSize * 2);
            }
            int[] current = jsonWriter.stack;
            int index = jsonWriter.stackSize;
            jsonWriter.stackSize = index + 1;
            // 3 marks an empty object on the writer's scope stack
            current[index] = 3;
            jsonWriter.out.write(123);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void setLenient(boolean lenient) {
        ((io.sentry.vendor.gson.stream.JsonWriter) this.first).lenient = lenient;
    }

    @Override
    public final io.sentry.ObjectWriter value(ILogger logger, Object value) {
        ((DeviceWrapper) this.second).serialize(this, logger, value);
        return this;
    }

    @Override
    public final io.sentry.ObjectWriter value(Boolean bool) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter jsonWriter = (io.sentry.vendor.gson.stream.JsonWriter) this.first;
            if (bool == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.writeDeferredName();
                jsonWriter.beforeValue();
                jsonWriter.out.write(bool.booleanValue() ? "true" : "false");
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final DispatchHolder attachReportToEnvelope(DispatchHolder envelope) {
        SentryOptions sentryOptions = (SentryOptions) this.second;
        Date date = io.sentry.config.a_2.J();
        DeviceWrapper deviceWrapper = (DeviceWrapper) this.first;
        deviceWrapper.getClass();
        ArrayList discardedEvents = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) ((io.sentry.util.c_2) deviceWrapper.target).a()).entrySet()) {
            long count = ((AtomicLong) entry.getValue()).getAndSet(0L);
            Long quantity = count;
            if (count > 0L) {
                discardedEvents.add(new io.sentry.clientreport.DiscardedEvent(((io.sentry.clientreport.ClientReportKey) entry.getKey()).reason,
                        ((io.sentry.clientreport.ClientReportKey) entry.getKey()).category, quantity));
            }
        }
        io.sentry.clientreport.ClientReport clientReport;
        if (discardedEvents.isEmpty()) {
            clientReport = null;
        } else {
            clientReport = new io.sentry.clientreport.ClientReport(date, discardedEvents);
        }
        if (clientReport == null) {
            return envelope;
        }
        try {
            sentryOptions.getLogger().log(SentryLevel.DEBUG, "Attaching client report to envelope.");
            ArrayList items = new ArrayList();
            // The items are copied into a new list, so the new envelope does not share its item
            // list with the old one.
            Iterator it = ((Iterable) envelope.secondary).iterator();
            while (it.hasNext()) {
                items.add((SentryEnvelopeItem) it.next());
            }
            items.add(SentryEnvelopeItem.fromClientReport(sentryOptions.getSerializer(), clientReport));
            return new DispatchHolder((SentryEnvelopeHeader) envelope.primary, items);
        } catch (Throwable e) {
            // If building the client report item fails, the error is logged and the original
            // envelope is returned.
            sentryOptions.getLogger().log(SentryLevel.ERROR, e, "Unable to attach client report to envelope.");
            return envelope;
        }
    }

    @Override
    public final ChainResult apply(Chain chain) {
        return chain.andThen((ChainSource) this.first).andThen((ChainSource) this.second);
    }

    @Override
    public final void recordLostEnvelope(io.sentry.clientreport.DiscardReason discardReason, DispatchHolder envelope) {
        if (envelope == null) {
            return;
        }
        try {
            Iterator it = ((Iterable) envelope.secondary).iterator();
            while (it.hasNext()) {
                recordLostEnvelopeItem(discardReason, (SentryEnvelopeItem) it.next());
            }
        } catch (Throwable e) {
            ((SentryOptions) this.second).getLogger().log(SentryLevel.ERROR, e, "Unable to record lost envelope.");
        }
    }

    @Override
    public final io.sentry.ObjectWriter name(String name) {
        io.sentry.vendor.gson.stream.JsonWriter jsonWriter = (io.sentry.vendor.gson.stream.JsonWriter) this.first;
        if (name == null) {
            jsonWriter.getClass();
            throw new NullPointerException("name == null");
        }
        if (jsonWriter.deferredName != null) {
            throw new IllegalStateException();
        }
        if (jsonWriter.stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        jsonWriter.deferredName = name;
        return this;
    }

    @Override
    public final io.sentry.ObjectWriter value(boolean flag) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter jsonWriter = (io.sentry.vendor.gson.stream.JsonWriter) this.first;
            jsonWriter.writeDeferredName();
            jsonWriter.beforeValue();
            jsonWriter.out.write(flag ? "true" : "false");
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Serializes the metadata into the reused buffer, which is reset first so each call returns
     * only this record. The layout is the scheme bytes, a zero byte, the value bytes (empty when
     * null), a zero byte, duration and id as 8-byte big-endian longs, then the raw data. For
     * scheme ab with no value, the record starts a, b, 0, 0 and then 16 bytes of longs.
     */
    public final byte[] encode(TimedMetadata metadata) {
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.first;
        byteArrayOutputStream.reset();
        DataOutputStream dataOutputStream = (DataOutputStream) this.second;
        try {
            // writeBytes keeps only the low 8 bits of each char, so characters above 255 do not
            // survive.
            dataOutputStream.writeBytes(metadata.scheme);
            dataOutputStream.writeByte(0);
            String value = metadata.value;
            dataOutputStream.writeBytes(value == null ? "" : value);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(metadata.duration);
            dataOutputStream.writeLong(metadata.id);
            dataOutputStream.write(metadata.data);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // IOException is wrapped in an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    // Loads the bytes once from the callable; an absent result yields an empty array.
    public final byte[] getBytes() throws Exception {
        if ((byte[]) this.first == null) {
            Callable source = (Callable) this.second;
            if (source != null) {
                // If call() returns null, first stays null, so the callable runs again on the next
                // call.
                this.first = (byte[]) source.call();
            }
        }
        byte[] bytes = (byte[]) this.first;
        return bytes == null ? new byte[0] : bytes;
    }

    @Override
    public final io.sentry.ObjectWriter endObject() {
        ((io.sentry.vendor.gson.stream.JsonWriter) this.first).close(3, 5, '}');
        return this;
    }

    /**
     * Looks the name up as a string resource in the stored package. An identifier of 0 means there
     * is no such resource and gives null, so an unknown name never throws.
     */
    public final String getString(String name) {
        String packageName = (String) this.second;
        Resources resources = (Resources) this.first;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so callers can write throw sneakyThrow(e)
        // and the original exception propagates without being wrapped.
        throw (T) thrown;
    }

}
