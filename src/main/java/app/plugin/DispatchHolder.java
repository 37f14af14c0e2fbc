/*
 * Holds a kind tag and two untyped slots whose roles depend on the constructor used, and
 * implements many unrelated callback interfaces through that one shape. The roles cover a BLE
 * operation queue subscription, Sentry logging, thread and debug-meta helpers, a permissions
 * method-call handler fed by a binary message channel, glyph rendering checks, action-mode
 * callbacks, persisted bit flags and small factories in get(). Each method casts primary and
 * secondary to the types its role expects, so it must only be called on an instance built for that
 * role. subscribe, get and toString switch on kind, while the other methods assume it. Only
 * secondary can change after construction: onListen stores an event sink there and onCancel clears
 * it.
 */
package app.plugin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.bluetooth.DeviceWrapper;
import app.holder.TypeTaggedHolder;
import app.telemetry.SentryAdapter;

import io.sentry.ILogger;
import io.sentry.SentryEnvelopeHeader;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SentryEnvelopeItem;
import io.sentry.internal.debugmeta.IDebugMetaLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import actionmode.CryptoObjectHolder;
import actions.ActionModeHandle;
import actions.FrameworkActionMode;
import activity.HostActivity;
import availability.AvailabilityChecker;
import binding.PluginBinding;
import ble.CancelHook;
import ble.TargetSdkProvider;
import channel.ReplyResult;
import check.LocationPermissionStatus;
import check.PermissionChecker;
import check.ScanPermissionStatus;
import clientapi.ClientApi;
import collection.SimpleMap;
import compat.PermissionCompat;
import coordination.QueueCoordinator;
import delegate.AppCompatHost;
import delegate.FadeListener;
import app.reactive.cancel.CancellableAdapter;
import app.reactive.support.EmitterSupport;
import emoji.GlyphChecker;
import emoji.GlyphMetadata;
import emoji.GlyphSpan;
import extensions.ContextProvider;
import extractor.ContentExtractor;
import graphics.PaintGlyphs;
import graphics.PaintSupport;
import ipc.CompatMessenger;
import lazy.SingletonSource;
import app.ble.util.HexChars;
import menu.Checker;
import menu.MenuModel;
import app.plugin.reply.Reply;
import app.ble.BleLog;
import app.ble.QueueOperation;
import options.ApiOptions;
import permissions.PermissionManager;
import permissions.ResolveFlags;
import provider.InstanceSource;
import queue.WorkQueue;
import reactive.EmitterSource;
import results.PermissionResultCallback;
import app.reactive.emit.Emitter;
import scan.ScanHelper;
import scheduling.OperationQueue;
import app.ble.queue.QueueEntry;
import stream.ValueProvider;
import tasks.TaskCompleteListener;
import tasks.Task;
import tasks.TaskSource;
import util.BitFlag;
import util.Checks;
import app.security2.PreferenceStore;
import app.security2.OffsetMath;
import view.FlatTable;
import view.InsetsHelper;
import view.InstallerRecord;
import view.ViewAnimations;

/**
 * Multi-purpose holder: {@link #kind} selects which role the two slots play.
 */
public final class DispatchHolder implements BinaryHandler, TaskCompleteListener, EmitterSource, ValueProvider, ILogger,
        IDebugMetaLoader, CallHandler, V5.i_2 {
    /**
     * Fixed at construction. Values branched on here are 10 in subscribe; 6, 11 and 16 in get; and
     * 8 in toString. Other constructors set their own kind without any method here reading it.
     */
    public final int kind;
    /**
     * Final, but some constructors leave it null, for example the Animator and the
     * compat-messenger paths.
     */
    public final Object primary;
    /**
     * Mutable: onListen replaces it with the current event sink and onCancel sets it back to null.
     */
    public Object secondary;

    /**
     * The parameter order is secondary, kind, primary, which differs from the four-argument
     * constructor, so arguments must not be swapped between the two.
     */
    public DispatchHolder(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 10 runs the QueueOperation held in secondary right away against this emitter, passing
     * primary as its second argument. Every other kind enqueues the operation in primary and
     * leaves running it to the queue.
     */
    @Override
    public final void subscribe(Emitter emitter) {
        switch (this.kind) {
            case 10:
                QueueOperation operation = (QueueOperation) this.secondary;
                try {
                    // keeps the DeadObjectException catch legal; run() may throw it undeclared
                    if (false) {
                        throw (DeadObjectException) null;
                    }
                    operation.run(emitter, (TypeTaggedHolder) this.primary);
                    return;
                } catch (DeadObjectException e) {
                    // A dead remote binder is turned into the operation's own failure value
                    // through toFailure, so the subscriber sees that value rather than the raw
                    // DeadObjectException. Returning keeps the generic catch below from handling
                    // it a second time.
                    emitter.fail(operation.toFailure(e));
                    BleLog.logThrowable(e, "QueueOperation terminated with a DeadObjectException");
                    return;
                } catch (Throwable e) {
                    // Any other Throwable, including errors, reaches the subscriber unchanged and
                    // is logged. The operation never rethrows into the caller of subscribe.
                    emitter.fail(e);
                    BleLog.logThrowable(e, "QueueOperation terminated with an unexpected exception");
                    return;
                }
            default:
                // Here primary is the operation and secondary is the OperationQueue. The entry
                // pairs the operation with the emitter that will receive its results. The cancel
                // hook is set on the emitter before the entry is added to the
                // PriorityBlockingQueue, and that queue orders entries by their comparison rather
                // than by arrival.
                QueueOperation queuedOperation = (QueueOperation) this.primary;
                QueueEntry entry = new QueueEntry(queuedOperation, emitter);
                CancelHook cancelHook = new CancelHook(this, 2, entry);
                EmitterSupport.setCancellable(emitter, new CancellableAdapter(cancelHook, 0));
                char[] logChars = HexChars.CHARS;
                // The check skips building the format arguments when debug logging is off.
                // identityHashCode tells apart two queued instances of the same operation class.
                if (BleLog.isLoggable(Log.DEBUG)) {
                    BleLog.log("QUEUED   %s(%d)", queuedOperation.getClass().getSimpleName(), Integer.valueOf(System.identityHashCode(queuedOperation)));
                }
                ((PriorityBlockingQueue) ((OperationQueue) this.secondary).queue.items).add(entry);
                return;
        }
    }

    /**
     * Treats a GlyphSpan as one unit for a plain delete key. If the cursor touches or sits inside
     * such a span, the whole span is removed and true is returned so the caller can consume the
     * key. Otherwise it returns false and normal deletion applies.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        // Any held modifier such as shift, alt or ctrl leaves the key to default handling.
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed cursor qualifies. A range selection, or a selection reported as -1,
        // returns false.
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            GlyphSpan[] spans = editable.getSpans(selectionStart, selectionEnd, GlyphSpan.class);
            if (spans != null && spans.length > 0) {
                for (GlyphSpan span : spans) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    // For example, with a span at 4..6: forward delete at cursor 4 matches
                    // spanStart, backspace at cursor 6 matches spanEnd, and cursor 5 matches in
                    // either direction. Backspace at 4 or forward delete at 6 does not match. Only
                    // the first matching span is deleted.
                    if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd) {
                        editable.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Appends "name=value" in call order for the kind 8 toString. For example, addEntry(3, "size")
     * adds "size=3".
     */
    public final void addEntry(Object value, String name) {
        ((ArrayList) this.primary).add(name + "=" + value);
    }

    /**
     * Converts a Thread-to-stack-trace map into Sentry thread records. An empty map gives null,
     * not an empty list. When the calling thread is missing, its stack is captured and put into
     * the caller's map, so the map is changed.
     */
    public final ArrayList buildThreadList(Map stackTraces, ArrayList currentThreadIds, boolean ignoreCurrentThread) {
        Thread currentThread = Thread.currentThread();
        ArrayList threads = null;
        if (!stackTraces.isEmpty()) {
            threads = new ArrayList();
            if (!stackTraces.containsKey(currentThread)) {
                stackTraces.put(currentThread, currentThread.getStackTrace());
            }
            for (Map.Entry entry : (Set<Map.Entry>) stackTraces.entrySet()) {
                // A thread is flagged current if it is the calling thread and ignoreCurrentThread
                // is false, or if its id appears in currentThreadIds. So a listed id still marks
                // the calling thread even when ignoreCurrentThread is true.
                boolean isCurrent = (entry.getKey() == currentThread && !ignoreCurrentThread) || (currentThreadIds != null && currentThreadIds.contains(Long.valueOf(((Thread) entry.getKey()).getId())));
                StackTraceElement[] stackTraceElements = (StackTraceElement[]) entry.getValue();
                Thread thread = (Thread) entry.getKey();
                io.sentry.protocol.SentryThread sentryThread = new io.sentry.protocol.SentryThread();
                sentryThread.r = thread.getName();
                sentryThread.q = thread.getPriority();
                sentryThread.p = Long.valueOf(thread.getId());
                sentryThread.v = Boolean.valueOf(thread.isDaemon());
                sentryThread.s = thread.getState().name();
                sentryThread.t = Boolean.valueOf(isCurrent);
                // Frames always come from the DeviceWrapper in primary. They are attached only
                // when the SentryOptions in secondary allow stack traces and the frame list is
                // non-empty. Otherwise the record carries no stack trace.
                List frames = ((DeviceWrapper) this.primary).buildStackFrames(stackTraceElements, false);
                if (((SentryOptions) this.secondary).isAttachStacktrace() && frames != null && !frames.isEmpty()) {
                    io.sentry.protocol.SentryStackTrace stackTrace = new io.sentry.protocol.SentryStackTrace(frames);
                    stackTrace.r = Boolean.TRUE;
                    sentryThread.x = stackTrace;
                }
                threads.add(sentryThread);
            }
        }
        return threads;
    }

    /**
     * Builds a ContentExtractor through a constructor looked up by the ContextProvider. A
     * ClassNotFoundException is remembered in the AtomicBoolean, so that call and every later one
     * return null without trying the lookup again.
     */
    public final ContentExtractor newExtractor(Object... args) {
        AtomicBoolean extensionMissing = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        // Locking on the shared flag keeps concurrent callers from racing between reading and
        // setting it. The reflective newInstance call runs after the lock is released.
        synchronized (extensionMissing) {
            if (!extensionMissing.get()) {
                try {
                    constructor = ((ContextProvider) this.primary).loadConstructor();
                } catch (ClassNotFoundException e) {
                    extensionMissing.set(true);
                } catch (Exception e) {
                    // Other lookup failures are not remembered, so each later call tries again and
                    // throws again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        // Null means the extension class is absent, whether that was found on this call or an
        // earlier one.
        if (constructor == null) {
            return null;
        }
        try {
            return (ContentExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public final void onListen(Object arguments, V5.g_2 events) {
        // Maps queued in primary before anyone listened are handed to the new sink in their
        // original order.
        ArrayList pending = (ArrayList) this.primary;
        for (Map map : (ArrayList<Map>) pending) {
            events.a(map);
        }
        // Clearing the buffer before storing the sink means that if onListen is called again,
        // buffered maps are not delivered twice.
        pending.clear();
        this.secondary = events;
    }

    /**
     * Reads the debug meta properties asset through the context in primary. It returns a
     * one-element list, or null after logging when the file is missing, unreadable or malformed.
     * Properties.load reports a malformed Unicode escape as an IllegalArgumentException, which the
     * RuntimeException branch catches.
     */
    @Override
    public final List loadDebugMeta() {
        ILogger logger = (ILogger) this.secondary;
        AssetManager assets = ((Context) this.primary).getAssets();
        try (InputStream stream = new BufferedInputStream(assets.open("sentry-debug-meta.properties"))) {
            Properties properties = new Properties();
            properties.load(stream);
            return Collections.singletonList(properties);
        } catch (FileNotFoundException e) {
            logger.log(SentryLevel.INFO, e, "%s file was not found.", "sentry-debug-meta.properties");
        } catch (IOException e) {
            logger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e);
        } catch (RuntimeException e) {
            logger.log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties");
        }
        return null;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 6: {
                // Kind 6 returns permission groups, where each inner array is one group. It uses
                // the lower of the device and target SDK levels. For example, device 33 with
                // target 30 gives 30, which is at least Q but below S, so the result is just fine
                // location. Below M the result is empty. From M to below Q it is coarse and fine
                // location in one group. From S up it is BLUETOOTH_SCAN alone when scanning
                // without location is allowed, otherwise scan and fine location as two groups.
                int sdkInt = Build.VERSION.SDK_INT;
                int targetSdk = (Integer) ((TargetSdkProvider) this.primary).get();
                boolean scanWithoutLocation = (Boolean) ((InstanceSource) this.secondary).get();
                int effectiveSdk = Math.min(sdkInt, targetSdk);
                return effectiveSdk < Build.VERSION_CODES.M ? new String[0][]
                        : effectiveSdk < Build.VERSION_CODES.Q
                        ? new String[][]{{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}}
                        : effectiveSdk < Build.VERSION_CODES.S ? new String[][]{{"android.permission.ACCESS_FINE_LOCATION"}}
                        : scanWithoutLocation ? new String[][]{{"android.permission.BLUETOOTH_SCAN"}}
                        : new String[][]{{"android.permission.BLUETOOTH_SCAN"},
                        {"android.permission.ACCESS_FINE_LOCATION"}};
            }
            // Kind 11 combines a queue from a per-call InstanceSource with a scan helper from a
            // SingletonSource into one coordinator.
            case 11: {
                OperationQueue operationQueue = (OperationQueue) ((InstanceSource) this.primary).get();
                ScanHelper scanHelper = (ScanHelper) ((SingletonSource) this.secondary).get();
                return new QueueCoordinator(operationQueue, scanHelper);
            }
            // Kind 16 and the default case build a status from the same checker type. They differ
            // only in where the String[][] groups come from: a TypeTaggedHolder here, and another
            // DispatchHolder in the default case, whose own get() must return String[][].
            case 16: {
                PermissionChecker checker = (PermissionChecker) ((InstanceSource) this.primary).get();
                String[][] permissionGroups = (String[][]) ((TypeTaggedHolder) this.secondary).get();
                return new LocationPermissionStatus(checker, permissionGroups);
            }
            default: {
                PermissionChecker checker = (PermissionChecker) ((InstanceSource) this.primary).get();
                String[][] permissionGroups = (String[][]) ((DispatchHolder) this.secondary).get();
                return new ScanPermissionStatus(checker, permissionGroups);
            }
        }
    }

    /**
     * glyphState caches the answer on the metadata: 0 means not yet checked, 1 means not
     * renderable and 2 means renderable. Only the first call for a given metadata measures with
     * the paint, and later calls just read the cached value.
     */
    public final boolean isRenderable(CharSequence text, int start, int end, GlyphMetadata metadata) {
        if (metadata.glyphState == 0) {
            GlyphChecker checker = (GlyphChecker) this.secondary;
            FlatTable table = metadata.metadataTable();
            int fieldOffset = table.offset(8);
            if (fieldOffset != 0) {
                table.buffer.getShort(fieldOffset + table.position);
            }
            // A per-thread builder is reused across checks. It is reset to length zero before use
            // so text from an earlier check cannot leak into this one.
            ThreadLocal builders = GlyphChecker.builders;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) builders.get();
            sb.setLength(0);
            // Copies text[start, end) into the builder. An empty range checks an empty string.
            while (start < end) {
                sb.append(text.charAt(start));
                start++;
            }
            TextPaint paint = checker.paint;
            int paintSupportFlag = PaintSupport.flag;
            metadata.glyphState = PaintGlyphs.hasGlyph(paint, sb.toString()) ? 2 : 1;
        }
        return metadata.glyphState == 2;
    }

    /**
     * Forwards to the logger in secondary only when that logger exists and the level passes
     * isEnabled. A null logger silently drops the message.
     */
    @Override
    public final void log(SentryLevel sentryLevel, String message, Object... args) {
        ILogger logger = (ILogger) this.secondary;
        if (logger != null && isEnabled(sentryLevel)) {
            logger.log(sentryLevel, message, args);
        }
    }

    /**
     * Requires debug mode and a level whose enum ordinal is at least the diagnostic level's. For
     * example, with the diagnostic level WARNING, ERROR passes and INFO is dropped. A null level
     * is always rejected.
     */
    @Override
    public final boolean isEnabled(SentryLevel sentryLevel) {
        SentryOptions sentryOptions = (SentryOptions) this.primary;
        SentryLevel diagnosticLevel = sentryOptions.getDiagnosticLevel();
        return sentryLevel != null && sentryOptions.isDebug() && sentryLevel.ordinal() >= diagnosticLevel.ordinal();
    }

    /**
     * Both slots are WorkQueues, as set up by the kind 12 constructor. The result is true if
     * either one still has work pending.
     */
    public final boolean hasPendingItems() {
        return ((WorkQueue) this.primary).hasPending() || ((WorkQueue) this.secondary).hasPending();
    }

    @Override
    public final void log(SentryLevel sentryLevel, Throwable throwable, String message, Object... args) {
        ILogger logger = (ILogger) this.secondary;
        if (logger != null && isEnabled(sentryLevel)) {
            logger.log(sentryLevel, throwable, message, args);
        }
    }

    /**
     * When a task completes, its TaskSource in primary is removed from the map held by the adapter
     * in secondary, so the map does not keep entries for finished tasks.
     */
    @Override
    public final void onComplete(Task task) {
        ((Map) ((SentryAdapter) this.secondary).second).remove((TaskSource) this.primary);
    }

    @Override
    public final void log(SentryLevel sentryLevel, String message, Throwable throwable) {
        ILogger logger = (ILogger) this.secondary;
        if (logger != null && isEnabled(sentryLevel)) {
            logger.log(sentryLevel, message, throwable);
        }
    }

    /**
     * Once the sink is dropped, onListen must run again before events can be handed to a sink.
     */
    @Override
    public final void onCancel(Object arguments) {
        this.secondary = null;
    }

    /**
     * Handles permission channel calls, with context in primary and the PermissionManager in
     * secondary. Each branch answers through the ReplyResult, except that requestPermissions may
     * defer its answer to the stored callback while system requests are pending.
     */
    @Override
    public final void onMethodCall(MethodInvocation call, BitMixer result) {
        String method = call.method;
        Context context = (Context) this.primary;
        Object arguments = call.arguments;
        PermissionManager permissionManager = (PermissionManager) this.secondary;
        switch (method) {
            // The argument is an integer code sent as text. A non-numeric value makes parseInt
            // throw, and onMessage turns that into an error envelope.
            case "checkPermissionStatus":
                ((ReplyResult) result).success(permissionManager.checkStatus(Integer.parseInt(arguments.toString())));
                return;
            case "checkServiceStatus": {
                // The reply is 1 for enabled or available, 0 for disabled, and 2 in the remaining
                // cases. Codes 3, 4 and 5 follow the location setting, 21 follows the Bluetooth
                // adapter, 8 is the phone check, 16 always gives 1 and any other code gives 2. A
                // null context gives an error reply instead.
                int service = Integer.parseInt(arguments.toString());
                if (context != null) {
                    if (service == 3 || service == 4 || service == 5) {
                        LocationManager locationManager = context.getSystemService(LocationManager.class);
                        boolean locationEnabled = locationManager != null && locationManager.isLocationEnabled();
                        ((ReplyResult) result).success(Integer.valueOf(locationEnabled ? 1 : 0));
                        return;
                    }
                    if (service == 21) {
                        boolean bluetoothEnabled = ((BluetoothManager) context.getSystemService("bluetooth")).getAdapter().isEnabled();
                        ((ReplyResult) result).success(Integer.valueOf(bluetoothEnabled ? 1 : 0));
                        return;
                    }
                    if (service == 8) {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager.hasSystemFeature("android.hardware.telephony")) {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                            if (telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                                // Phone capability means some activity resolves a CALL intent for
                                // "tel:". None gives 2, a SIM that is not ready gives 0, and
                                // otherwise the result is 1. From API 33 the flags-object overload
                                // of queryIntentActivities is used.
                                Intent intent = new Intent("android.intent.action.CALL");
                                intent.setData(Uri.parse("tel:"));
                                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? packageManager.queryIntentActivities(intent, ResolveFlags.create()) : packageManager.queryIntentActivities(intent, 0)).isEmpty()) {
                                    ((ReplyResult) result).success(2);
                                    return;
                                } else if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                                    ((ReplyResult) result).success(0);
                                    return;
                                } else {
                                    ((ReplyResult) result).success(1);
                                    return;
                                }
                            } else {
                                ((ReplyResult) result).success(2);
                                return;
                            }
                        }
                        ((ReplyResult) result).success(2);
                        return;
                    } else if (service == 16) {
                        ((ReplyResult) result).success(1);
                        return;
                    } else {
                        ((ReplyResult) result).success(2);
                        return;
                    }
                }
                Log.d("permissions_handler", "Context cannot be null.");
                ((ReplyResult) result).error("PermissionHandler.ServiceManager", "Android context cannot be null.", null);
                return;
            }
            case "openAppSettings":
                if (context != null) {
                    try {
                        // Opens this app's details page in settings as a new task, kept out of
                        // history and recents. The reply is TRUE if the activity started, or FALSE
                        // if startActivity threw.
                        Intent settingsIntent = new Intent();
                        settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        settingsIntent.addCategory("android.intent.category.DEFAULT");
                        settingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(settingsIntent);
                        ((ReplyResult) result).success(Boolean.TRUE);
                        return;
                    } catch (Exception e) {
                        ((ReplyResult) result).success(Boolean.FALSE);
                        return;
                    }
                }
                Log.d("permissions_handler", "Context cannot be null.");
                ((ReplyResult) result).error("PermissionHandler.AppSettingsManager", "Android context cannot be null.", null);
                return;
            case "requestPermissions": {
                List requested = (List) arguments;
                ReplyResult reply = (ReplyResult) result;
                PermissionResultCallback callback = new PermissionResultCallback(reply);
                // Only one request can run at a time. A non-zero count means an earlier system
                // request has not been answered yet.
                if (permissionManager.pendingRequestCount > 0) {
                    reply.error("PermissionHandler.PermissionManager", "A request for permissions is already running, please wait for it to finish before doing another request (note that you can request multiple permissions at the same time).", null);
                    return;
                }
                if (permissionManager.activity == null) {
                    Log.d("permissions_handler", "Unable to detect current Activity.");
                    reply.error("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null);
                    return;
                }
                // State from any previous request is replaced here, so results and counts from it
                // do not mix with this one.
                permissionManager.resultCallback = callback;
                permissionManager.requestResults = new HashMap();
                permissionManager.pendingRequestCount = 0;
                ArrayList permissionsToRequest = new ArrayList();
                for (Integer permission : (List<Integer>) requested) {
                    // A status of 1 is recorded without asking. The containsKey check keeps the
                    // first recorded result when a code appears twice in the list.
                    if (permissionManager.checkStatus(permission.intValue()) == 1) {
                        if (!permissionManager.requestResults.containsKey(permission)) {
                            permissionManager.requestResults.put(permission, 1);
                        }
                    } else {
                        // A code with no manifest permissions is recorded as 0, or as 2 for code
                        // 22 below Android R, and nothing is requested for it.
                        ArrayList manifestPermissions = OffsetMath.permissionsFor(permissionManager.activity, permission);
                        if (manifestPermissions == null || manifestPermissions.isEmpty()) {
                            if (!permissionManager.requestResults.containsKey(permission)) {
                                permissionManager.requestResults.put(permission, 0);
                                if (permission.intValue() == 22 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                    permissionManager.requestResults.put(permission, 2);
                                } else {
                                    permissionManager.requestResults.put(permission, 0);
                                }
                            }
                        } else if (permission.intValue() == 16) {
                            // Codes 16, 22 from R, 23, 24, 27 and 34 from S are sent to a settings
                            // screen. Each passes its own request code, 209 to 214, and its own
                            // settings action to launchSettingsRequest.
                            permissionManager.launchSettingsRequest(209, "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permission.intValue() == 22) {
                            permissionManager.launchSettingsRequest(210, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        } else if (permission.intValue() == 23) {
                            permissionManager.launchSettingsRequest(211, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        } else if (permission.intValue() == 24) {
                            permissionManager.launchSettingsRequest(212, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                        } else if (permission.intValue() == 27) {
                            permissionManager.launchSettingsRequest(213, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && permission.intValue() == 34) {
                            permissionManager.launchSettingsRequest(214, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        } else if (permission.intValue() == 37 || permission.intValue() == 0) {
                            // Codes 37 and 0 ask for both calendar permissions when they are
                            // declared, adding 2 to the pending count. Otherwise the code is
                            // recorded as 0.
                            if (permissionManager.declaresCalendarPermissions()) {
                                permissionsToRequest.add("android.permission.WRITE_CALENDAR");
                                permissionsToRequest.add("android.permission.READ_CALENDAR");
                                permissionManager.pendingRequestCount += 2;
                            } else {
                                permissionManager.requestResults.put(permission, 0);
                            }
                        } else {
                            // For every other code, all of its manifest permissions are requested
                            // and each one adds to the count. For example, three names add 3.
                            permissionsToRequest.addAll(manifestPermissions);
                            permissionManager.pendingRequestCount = manifestPermissions.size() + permissionManager.pendingRequestCount;
                        }
                    }
                }
                if (permissionsToRequest.size() > 0) {
                    // All collected names go into one system request with request code 24.
                    PermissionCompat.requestPermissions(permissionManager.activity, (String[]) permissionsToRequest.toArray(new String[0]), 24);
                }
                // If nothing is pending, for example because every code was already granted, the
                // map is sent right away. Otherwise the reply waits until the pending count
                // reaches zero elsewhere.
                PermissionResultCallback pendingCallback = permissionManager.resultCallback;
                if (pendingCallback != null && permissionManager.pendingRequestCount == 0) {
                    HashMap results = permissionManager.requestResults;
                    pendingCallback.result.success(results);
                }
                return;
            }
            case "shouldShowRequestPermissionRationale": {
                int permission = Integer.parseInt(arguments.toString());
                HostActivity currentActivity = permissionManager.activity;
                if (currentActivity == null) {
                    Log.d("permissions_handler", "Unable to detect current Activity.");
                    ((ReplyResult) result).error("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null);
                    return;
                }
                // Only the first manifest permission for the code decides the answer. Both null
                // and an empty list answer FALSE.
                ArrayList manifestPermissions = OffsetMath.permissionsFor(currentActivity, permission);
                if (manifestPermissions == null) {
                    Log.d("permissions_handler", "No android specific permissions needed for: " + permission);
                    ((ReplyResult) result).success(Boolean.FALSE);
                    return;
                } else if (manifestPermissions.isEmpty()) {
                    Log.d("permissions_handler", "No permissions found in manifest for: " + permission + " no need to show request rationale");
                    ((ReplyResult) result).success(Boolean.FALSE);
                    return;
                } else {
                    Boolean showRationale = PermissionCompat.shouldShowRationale(permissionManager.activity, (String) manifestPermissions.get(0));
                    ((ReplyResult) result).success(showRationale);
                    return;
                }
            }
            default:
                ((ReplyResult) result).notImplemented();
                return;
        }
    }

    /**
     * Reads the file at the path in primary. It returns null without logging if the path is not a
     * readable regular file, and null after logging through secondary if reading fails.
     */
    public final Properties loadPropertiesFile() {
        String path = (String) this.primary;
        try {
            File file = new File(path);
            if (!file.isFile() || !file.canRead()) {
                return null;
            }
            Properties properties;
            try (InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
                properties = new Properties();
                properties.load(stream);
            }
            return properties;
        } catch (IOException e) {
            ((ILogger) this.secondary).log(SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", path);
            return null;
        }
    }

    /**
     * Requests new insets on the host's subDecor, wraps the handle, and lets the callback prepare
     * it. The Menu wrapper is cached per MenuModel in the SimpleMap, so repeated prepares for one
     * model reuse the same Checker.
     */
    public final boolean prepareActionMode(ActionModeHandle handle, MenuModel menuModel) {
        ViewGroup viewGroup = ((AppCompatHost) this.secondary).subDecor;
        WeakHashMap weakHashMap = ViewAnimations.registry;
        InsetsHelper.requestApplyInsets(viewGroup);
        CryptoObjectHolder cryptoObjectHolder = (CryptoObjectHolder) this.primary;
        FrameworkActionMode actionMode = cryptoObjectHolder.wrap(handle);
        SimpleMap menus = cryptoObjectHolder.menus;
        Menu menu = (Menu) menus.getOrDefault(menuModel, null);
        if (menu == null) {
            menu = new Checker(cryptoObjectHolder.context, menuModel);
            menus.put(menuModel, menu);
        }
        return cryptoObjectHolder.callback.onPrepareActionMode(actionMode, menu);
    }

    /**
     * Tells the callback the mode is destroyed, stops any pending popup show, fades the mode view
     * out and only then clears host.actionMode. It finishes by requesting insets again and
     * refreshing the back callback.
     */
    public final void finishActionMode(ActionModeHandle handle) {
        CryptoObjectHolder cryptoObjectHolder = (CryptoObjectHolder) this.primary;
        FrameworkActionMode actionMode = cryptoObjectHolder.wrap(handle);
        cryptoObjectHolder.callback.onDestroyActionMode(actionMode);
        AppCompatHost host = (AppCompatHost) this.secondary;
        if (host.actionModePopup != null) {
            host.window.getDecorView().removeCallbacks(host.showActionModePopup);
        }
        if (host.actionModeView != null) {
            // A fade still running is cancelled first so two animations do not compete over the
            // same view's alpha.
            InstallerRecord runningFade = host.fadeAnim;
            if (runningFade != null) {
                runningFade.cancel();
            }
            InstallerRecord fadeOut = ViewAnimations.animate(host.actionModeView);
            fadeOut.alpha(0.0f);
            host.fadeAnim = fadeOut;
            fadeOut.setListener(new FadeListener(this, 2));
        }
        host.actionMode = null;
        ViewGroup viewGroup = host.subDecor;
        WeakHashMap weakHashMap = ViewAnimations.registry;
        InsetsHelper.requestApplyInsets(viewGroup);
        host.refreshBackCallback();
    }

    /**
     * Kind 8 renders the owner's simple class name followed by the entries joined with ", " inside
     * braces. For example, owner Foo with entries "x=1" and "y=2" gives "Foo{x=1, y=2}". Other
     * kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList entries = (ArrayList) this.primary;
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) entries.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Sets or clears one bit of the byte at flag.index in primary, then writes the whole array to
     * the store as Base64 without line breaks. For example, 0b0001 with bit 2 enabled becomes
     * 0b0101, and 0b0101 with bit 0 disabled becomes 0b0100. An index beyond the array's length
     * throws.
     */
    public final void updateBitFlag(BitFlag flag, boolean enabled) {
        int index = flag.index;
        int bit = flag.bit;
        byte[] flags = (byte[]) this.primary;
        byte current = flags[index];
        flags[index] = enabled ? (byte) (current | (1 << bit)) : (byte) ((~(1 << bit)) & current);
        PreferenceStore store = (PreferenceStore) this.secondary;
        // The key is produced in place by transformBytes and read as UTF-8. It matches the
        // derivation in the PreferenceStore constructor, so the value written here is the one read
        // back there.
        byte[] keyBytes = {79, 88, -102, 46, -91};
        PreferenceStore.transformBytes(keyBytes, new byte[]{41, 52, -5, 73, -42});
        Charset charset = StandardCharsets.UTF_8;
        store.write(new String(keyBytes, charset).intern(), Base64.encodeToString(flags, Base64.NO_WRAP));
    }

    /**
     * Kind 12 gets two empty WorkQueues. Kind 28 gets an empty list and leaves secondary null. Any
     * other kind gets an empty SparseIntArray plus the shared AvailabilityChecker instance.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.primary = new WorkQueue();
                this.secondary = new WorkQueue();
                return;
            case 28:
                this.primary = new ArrayList();
                return;
            default:
                AvailabilityChecker checker = AvailabilityChecker.instance;
                this.primary = new SparseIntArray();
                this.secondary = checker;
                return;
        }
    }

    @Override
    public final void onMessage(ByteBuffer message, Reply reply) {
        ChannelInfo channel = (ChannelInfo) this.secondary;
        // Decoding runs before the try block, so a codec failure propagates to the caller instead
        // of becoming an error reply.
        MethodInvocation call = channel.codec.decodeMethodCall(message);
        // The handler in primary answers through a ReplyResult that wraps the raw reply. A
        // RuntimeException is logged under the channel name and returned as an error envelope
        // carrying its message and stack trace.
        try {
            ((CallHandler) this.primary).onMethodCall(call, new ReplyResult(this, 1, reply));
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e);
            reply.reply(channel.codec.encodeErrorEnvelope(e.getMessage(), Log.getStackTraceString(e)));
        }
    }

    /**
     * Kind 19 holds the server URL and headers. URI.create rejects bad syntax with
     * IllegalArgumentException directly, and a MalformedURLException from toURL is rethrown as one
     * too, so callers see a single exception type.
     */
    public DispatchHolder(String url, HashMap headers) {
        this.kind = 19;
        Checks.requireNonNull(url, "url is required");
        try {
            this.primary = URI.create(url).toURL();
            this.secondary = headers;
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", e);
        }
    }

    /**
     * Kind 25 loads the flag bytes from the store when the derived key exists. Otherwise it starts
     * with two zero bytes. A stored array keeps whatever length it was saved with.
     */
    public DispatchHolder(PreferenceStore installationIdProvider) {
        this.kind = 25;
        this.secondary = installationIdProvider;
        byte[] keyBytes = {79, 88, -102, 46, -91};
        PreferenceStore.transformBytes(keyBytes, new byte[]{41, 52, -5, 73, -42});
        Charset charset = StandardCharsets.UTF_8;
        byte[] flags;
        if (!installationIdProvider.contains(new String(keyBytes, charset).intern())) {
            flags = new byte[2];
        } else {
            byte[] valueKeyBytes = {79, 88, -102, 46, -91};
            PreferenceStore.transformBytes(valueKeyBytes, new byte[]{41, 52, -5, 73, -42});
            flags = Base64.decode(installationIdProvider.read(new String(valueKeyBytes, charset).intern()), Base64.NO_WRAP);
        }
        this.primary = flags;
    }

    /**
     * Kind 3 pairs the ClientApi with a fixed name string in secondary.
     */
    public DispatchHolder(ClientApi clientApi, ApiOptions apiOptions) {
        this.kind = 3;
        this.primary = clientApi;
        this.secondary = "ClientTelemetry.API";
    }

    /**
     * The options must be non-null, but the logger may be null, in which case every log call is
     * dropped.
     */
    public DispatchHolder(SentryOptions sentryOptions, ILogger logger) {
        this.kind = 18;
        Checks.requireNonNull(sentryOptions, "SentryOptions is required.");
        this.primary = sentryOptions;
        this.secondary = logger;
    }

    /**
     * Kind 8 keeps the owner only for its class name, used by toString, and collects entries
     * through addEntry.
     */
    public DispatchHolder(Object owner) {
        this.kind = 8;
        this.secondary = owner;
        this.primary = new ArrayList();
    }

    /**
     * Kind 27 is the permissions handler for onMethodCall. The context may be null, and each
     * method that needs it replies with an error in that case.
     */
    public DispatchHolder(Context context, PluginBinding pluginBinding, PermissionManager permissionManager, io.sentry.hints.i_2 hint) {
        this.kind = 27;
        this.primary = context;
        this.secondary = permissionManager;
    }

    /**
     * Kind 20 built from parts: the first two arguments form the envelope header, and the single
     * item becomes a one-element list.
     */
    public DispatchHolder(io.sentry.protocol.t_2 eventId, io.sentry.protocol.r_2 sdkInfo, SentryEnvelopeItem item) {
        this.kind = 20;
        this.primary = new SentryEnvelopeHeader(eventId, sdkInfo, null);
        ArrayList items = new ArrayList(1);
        items.add(item);
        this.secondary = items;
    }

    public DispatchHolder(Context context, ILogger logger) {
        this.kind = 22;
        // The application context is stored when there is one, so the holder keeps the long-lived
        // context rather than the one passed in. loadDebugMeta reads assets through it.
        this.primary = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.secondary = logger;
    }

    /**
     * The slot order here is primary then secondary, the reverse of the three-argument
     * constructor.
     */
    public DispatchHolder(Object primary, Object secondary, int kind, boolean variant) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 14 supplies the GlyphChecker whose paint isRenderable measures with.
     */
    public DispatchHolder(CryptoObjectHolder cryptoObjectHolder, io.sentry.hints.i_2 hint, GlyphChecker glyphChecker) {
        this.kind = 14;
        this.primary = cryptoObjectHolder;
        this.secondary = glyphChecker;
    }

    /**
     * Kind 20 from a ready header. Both the header and the item collection must be non-null.
     */
    public DispatchHolder(SentryEnvelopeHeader header, Collection collection) {
        this.kind = 20;
        Checks.requireNonNull(header, "SentryEnvelopeHeader is required.");
        this.primary = header;
        Checks.requireNonNull(collection, "SentryEnvelope items are required.");
        this.secondary = collection;
    }

    /**
     * Kind 21 serves buildThreadList: the wrapper builds frames and the options control whether
     * they are attached.
     */
    public DispatchHolder(DeviceWrapper deviceWrapper, SentryOptions sentryOptions) {
        this.kind = 21;
        this.primary = deviceWrapper;
        Checks.requireNonNull(sentryOptions, "The SentryOptions is required");
        this.secondary = sentryOptions;
    }

    /**
     * Kind 26 from a view Animation. Only primary is set.
     */
    public DispatchHolder(Animation animation) {
        this.kind = 26;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Kind 26 from an Animator, which is wrapped in a new AnimatorSet held in secondary while
     * primary stays null.
     */
    public DispatchHolder(Animator animator) {
        this.kind = 26;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Kind 7 for newExtractor. The flag starts false so the first call attempts the constructor
     * lookup.
     */
    public DispatchHolder(ContextProvider contextProvider) {
        this.kind = 7;
        this.primary = contextProvider;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 1 picks a messenger by the binder's interface descriptor, and getInterfaceDescriptor
     * can itself throw RemoteException.
     */
    public DispatchHolder(IBinder binder) throws RemoteException {
        this.kind = 1;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        // The platform descriptor fills primary and the compat descriptor fills secondary, so
        // exactly one slot is non-null. Any other descriptor is logged and rejected with
        // RemoteException.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            this.secondary = new CompatMessenger(binder);
            this.primary = null;
        }
    }
}
