/*
 * Holds one object in data plus an integer tag chosen by the constructor, and methods that read
 * data cast it to the kind they expect, so each holder must be used only through the methods that
 * match how it was built. Two roles build nested values with stacks. An ArrayList stack turns the
 * token stream walked by readJsonValue into nested maps and lists, and an ArrayDeque rooted at a
 * HashMap receives writer calls (m, u, y and the scalar methods) that are folded together by
 * pushValue. Other roles cover a scheduled executor, a one-shot AtomicBoolean latch, sampling
 * decisions from SentryOptions, and Android clipboard, back, haptic, system UI, string and menu
 * handling.
 */
package app.holder;

import F.Q_2;

import J5.k_2;

import V5.i_2;

import Y0.v_2;
import Y0.w_2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import d5.q_2;
import d5.s_2;

import f4.h_2;

import io.sentry.SentryOptions;
import io.sentry.ILogger;
import io.sentry.N0_2;
import io.sentry.O0_2;
import io.sentry.P_2;
import io.sentry.V1_2;
import io.sentry.a0_2;
import io.sentry.android.core.m;
import io.sentry.c0_2;
import io.sentry.d0;
import io.sentry.e0_2;
import io.sentry.f0_2;
import io.sentry.g0_2;
import io.sentry.h0_2;
import io.sentry.i0_2;
import io.sentry.j0_2;
import io.sentry.SentryLevel;
import io.sentry.t_2;
import io.sentry.util.f_2;
import io.sentry.util.g_2;
import io.sentry.z0_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import k2.d_2;

import app.security2.Preconditions;

import m0.x_2;

import app.core.Flag;

import app.ble.adapter.AdapterStatus;
import app.telemetry.SentryAdapter;
import app.security.TaskDispatcher;

import n6.j_2;
import n6.p_2;

import p0.C_2;

import q.C0_2;

import r6.e_2;

import w4.u_2;

import y0.l;

/**
 * Every constructor sets type, and all but the (int, boolean) one set data. get() is the only
 * method that branches on type; all other methods rely on the caller having built the matching
 * holder.
 */
public final class TypeTaggedHolder implements w_2, e2.b_2, f2.a_2, j_2, e_2, O0_2, P_2, z0_2, i_2, C_2, K5.i_2, C0_2, p.j_2 {
    /**
     * Fixed at construction and read only by get() to choose what to build.
     */
    public final int type;
    /**
     * The role object each method casts: a list stack, a deque stack, an executor, a Handler, a
     * latch, options, or a framework object passed in. No method here reassigns it after
     * construction.
     */
    public Object data;

    /**
     * Wraps a caller-supplied object under any tag; for example, buildCodecString stores its codec
     * string with tag 6.
     */
    public TypeTaggedHolder(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    /**
     * Creates data from the tag. 16 gives an empty list used as the read stack, 18 a single-thread
     * scheduled executor, and 20 a Handler bound to the main looper. Any other value gives an
     * unset AtomicBoolean latch.
     */
    public TypeTaggedHolder(int type) {
        this.type = type;
        switch (type) {
            case 16:
                data = new ArrayList();
                return;
            case 18:
                data  = Executors.newSingleThreadScheduledExecutor(new I5.a_2(2));
                return;
            case 20:
                Looper mainLooper = Looper.getMainLooper();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
                data = new Handler(mainLooper);
                return;
            default:
                data = new AtomicBoolean(false);
        }
    }

    /**
     * Tag 19. options goes through requireNonNull before being stored for computeSamplingDecision.
     */
    public TypeTaggedHolder(SentryOptions options) {
        this.type = 19;
        Preconditions.requireNonNull(options, "options are required");
        this.data = options;
    }

    /**
     * Tag 21. The given map becomes the bottom of the write stack, so top-level keys pushed by u,
     * and the values written after them, land directly in it. Nested containers are pushed above
     * it and folded back in by pushValue.
     */
    public TypeTaggedHolder(HashMap map) {
        this.type = 21;
        ArrayDeque deque = new ArrayDeque();
        this.data = deque;
        deque.addLast(map);
    }

    /**
     * Stores only the tag and leaves data null.
     */
    public TypeTaggedHolder(int type, boolean flag) {
        this.type = type;
    }

    // Builds a codec string from the profile and level bits of the next two bytes.
    public static TypeTaggedHolder buildCodecString(l buffer) {
        buffer.H(2);
        int profileByte = buffer.u();
        int profile = profileByte >> 1;
        int levelByte = buffer.u();
        // The level takes five bits from levelByte shifted right by three, plus the low bit of
        // profileByte as bit five, so it spans 0 to 63. For example, profileByte 16 with levelByte
        // 48 gives profile 8 and level 6, while profileByte 17 with levelByte 0 gives level 32.
        int level = (levelByte >> 3) & 31 | ((profileByte & 1) << 5);
        String codecPrefix;
        // Only profiles 4, 5, 7, 8 and 9 get a prefix; any other profile yields null instead of a
        // holder.
        if (profile == 4 || profile == 5 || profile == 7) {
            codecPrefix = "dvhe";
        } else if (profile == 8) {
            codecPrefix = "hev1";
        } else {
            if (profile != 9) {
                return null;
            }
            codecPrefix = "avc3";
        }
        // The profile is always a single digit here, so .0 pads it to two digits; the level is
        // padded only below 10. The two examples give hev1.08.06 and hev1.08.32.
        return new TypeTaggedHolder(codecPrefix + ".0" + profile + ((level >= 10) ? "." : ".0") + level, 6);
    }

    // Returns 0 while the flag is off, otherwise null.
    public Integer zeroIfDisabled() {
        // When the Flag in data is enabled the result is null, so callers only ever see 0 or null.
        if (!((Flag) this.data).enabled) {
            return 0;
        }
        int value = l2.l.a;
        return null;
    }

    /**
     * Same rule as zeroIfDisabled: 0 while the Flag in data is off, null once it is on.
     */
    public Integer zeroIfInactive() {
        if (!((Flag) this.data).enabled) {
            return 0;
        }
        int value = l2.l.a;
        return null;
    }

    public CharSequence getClipboardText(U5.a_2 format) {
        x_2 activity = (x_2) ((Q_2) this.data).q;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        if (clipboard.hasPrimaryClip()) {
            try {
                ClipData primaryClip = clipboard.getPrimaryClip();
                if (primaryClip == null || (format != null && format != U5.a_2.PLAIN_TEXT)) {
                    return null;
                }
                ClipData.Item item = primaryClip.getItemAt(0);
                CharSequence text = item.getText();
                if (text != null) {
                    return text;
                }
                Uri uri = item.getUri();
                if (uri == null) {
                    Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.");
                    return null;
                }
                String scheme = uri.getScheme();
                if (!scheme.equals("content")) {
                    Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
                    return null;
                }
                AssetFileDescriptor descriptor = null;
                try {
                    descriptor = activity.getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null);
                    CharSequence coercedText = item.coerceToText(activity);
                    if (descriptor != null) {
                        try {
                            descriptor.close();
                        } catch (IOException e) {
                            Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e);
                            return coercedText;
                        }
                    }
                    return coercedText;
                } catch (FileNotFoundException e) {
                    Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
                    return null;
                }
            } catch (SecurityException e) {
                Log.w("PlatformPlugin", "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the top of the read stack without removing it; gives null both for an empty stack
     * and for a null entry.
     */
    public d0 peekLastValue() {
        ArrayList stack = (ArrayList) this.data;
        if (stack.isEmpty()) {
            return null;
        }
        return (d0) stack.get(stack.size() - 1);
    }

    /**
     * Without a locale the base context is used as is. With one, a copy of its configuration
     * carrying the locale from b_2.a yields a new context, so the lookup sees that locale's
     * resources. The key is resolved as a string resource in the base package, and identifier 0
     * means no match and gives null.
     */
    public String getLocalizedString(String key, String localeString) {
        b_2 localization = (b_2) this.data;
        Context context = localization.b;
        if (localeString != null) {
            Locale locale = b_2.a(localeString);
            Configuration configuration = new Configuration(localization.b.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = localization.b.createConfigurationContext(configuration);
        }
        int identifier = context.getResources().getIdentifier(key, "string", localization.b.getPackageName());
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    /**
     * Runs when a list or map closes. A stack of one means the root itself closed, so reading is
     * done and the root stays on the stack as the result. Otherwise the closed value is popped and
     * attached to its parent. For example, stack [f0_2, g0_2 k, e0_2] becomes [f0_2], with k
     * mapped to the list's value.
     */
    public boolean finishValue() {
        ArrayList stack = (ArrayList) this.data;
        if (stack.size() == 1) {
            return true;
        }
        d0 finished = peekLastValue();
        popStackValue();
        // The key holder must be popped before the map beneath it can be reached.
        if (peekLastValue() instanceof g0_2) {
            g0_2 name = (g0_2) peekLastValue();
            popStackValue();
            f0_2 map = (f0_2) peekLastValue();
            if (!(name == null || finished == null || map == null)) {
                map.a.put(name.a, finished.getValue());
            }
        } else if ((peekLastValue() instanceof e0_2) && finished != null) {
            e0_2 list = (e0_2) peekLastValue();
            if (list != null) {
                list.a.add(finished.getValue());
            }
        }
        return false;
    }

    /**
     * Scalar tokens land here. With an empty stack, a non-null scalar is the whole document, so it
     * is wrapped in h0_2 as the root and true ends reading; an empty stack with a null value
     * stores nothing. Under a key holder the key is popped and the value is put into the map
     * below, nulls included; in a list it is appended. Every case except the root returns false.
     */
    public boolean addParsedValue(c0_2 source) {
        Object value = source.h();
        if (peekLastValue() == null && value != null) {
            h0_2 primitive = new h0_2(value);
            ((ArrayList) this.data).add(primitive);
            return true;
        } else if (peekLastValue() instanceof g0_2) {
            g0_2 name = (g0_2) peekLastValue();
            popStackValue();
            ((f0_2) peekLastValue()).a.put(name.a, value);
            return false;
        } else if (!(peekLastValue() instanceof e0_2)) {
            return false;
        } else {
            ((e0_2) peekLastValue()).a.add(value);
            return false;
        }
    }

    /**
     * Same rule as zeroIfDisabled: 0 while the Flag is off, null otherwise.
     */
    public Integer zeroUnlessEnabled() {
        if (!((Flag) this.data).enabled) {
            return 0;
        }
        int value = l2.l.a;
        return null;
    }

    /**
     * Sends one map with event bufferingUpdate and values holding the single pair [0, position];
     * for example, position 5000 gives values [[0, 5000]].
     */
    public void sendBufferingUpdate(long position) {
        HashMap message = new HashMap();
        message.put("event", "bufferingUpdate");
        message.put("values", Collections.singletonList(Arrays.asList(new Number[]{0, Long.valueOf(position)})));
        ((k6.j_2) this.data).a(message);
    }

    /**
     * Same rule as zeroIfDisabled: 0 while the Flag is off, null otherwise.
     */
    public Integer zeroUnlessActive() {
        if (!((Flag) this.data).enabled) {
            return 0;
        }
        int value = l2.l.a;
        return null;
    }

    /**
     * Handles one token per call and calls itself until a case reports done, so recursion depth
     * grows with the token count. Ordinals 0 and 2 consume a token and push an empty e0_2 or f0_2
     * container. Ordinals 1 and 3 consume a token and run finishValue, and 4 pushes a g0_2 with
     * the name read. Ordinals 5 to 8 hand a scalar source to addParsedValue, and 9 ends reading.
     */
    public void readJsonValue(i0_2 reader) {
        boolean done;
        switch (((io.sentry.vendor.gson.stream.a_2) reader.q).z().ordinal()) {
            case 0:
                ((io.sentry.vendor.gson.stream.a_2) reader.q).a();
                ((ArrayList) this.data).add(new e0_2());
                done = false;
                break;
            case 1:
                ((io.sentry.vendor.gson.stream.a_2) reader.q).i();
                done = finishValue();
                break;
            case 2:
                reader.d();
                ((ArrayList) this.data).add(new f0_2());
                done = false;
                break;
            case 3:
                reader.h();
                done = finishValue();
                break;
            case 4:
                ((ArrayList) this.data).add(new g0_2(((io.sentry.vendor.gson.stream.a_2) reader.q).t()));
                done = false;
                break;
            case 5:
                done = addParsedValue(new a0_2(reader, 0));
                break;
            case 6:
                done = addParsedValue(new TaskDispatcher(this, 15, reader));
                break;
            case 7:
                done = addParsedValue(new a0_2(reader, 1));
                break;
            // The token is consumed here first; addParsedValue then receives an h_2 built with 8.
            case 8:
                ((io.sentry.vendor.gson.stream.a_2) reader.q).v();
                done = addParsedValue(new h_2(8));
                break;
            case 9:
                done = true;
                break;
            default:
                done = false;
                break;
        }
        if (!done) {
            readJsonValue(reader);
        }
    }

    /**
     * An empty stack is a no-op, so the extra pops in finishValue and addParsedValue never throw
     * on it.
     */
    public void popStackValue() {
        ArrayList stack = (ArrayList) this.data;
        if (stack.isEmpty()) {
            return;
        }
        stack.remove(stack.size() - 1);
    }

    /**
     * The delegate path runs only when a k_2 delegate exists, its u store has
     * should_automatically_handle_on_back_pressed set true, and j() is non-null. Otherwise an x_2
     * activity has a().c() called, any other non-null activity is finished, and a null activity
     * gets nothing.
     */
    public void handleBackPressed() {
        Q_2 plugin = (Q_2) this.data;
        k_2 delegate = (k_2) plugin.s;
        if (delegate == null || !delegate.u.getBoolean("should_automatically_handle_on_back_pressed", false) || delegate.j() == null) {
            Activity activity = (Activity) plugin.q;
            if (activity instanceof x_2) {
                ((x_2) activity).a().c();
            } else if (activity != null) {
                activity.finish();
            }
        } else {
            // When the n0 callback's a flag is set, c(false) is called before the dispatch and
            // c(true) after it, so the flag ends as it began. A cleared flag is left untouched.
            J5.h_2 callback = delegate.n0;
            boolean enabled = callback.a;
            if (enabled) {
                callback.c(false);
            }
            delegate.j().a().c();
            if (enabled) {
                callback.c(true);
            }
        }
    }

    /**
     * Attaches a finished value to the top of the write stack. A List gets it appended. A String
     * is a pending key, so it is popped and the value is put into the Map beneath it. Any other
     * top, including the bare root map, throws IllegalStateException. For example, stack [root, k]
     * with value 1 ends as [root] with k set to 1.
     */
    public void pushValue(Object value) {
        ArrayDeque stack = (ArrayDeque) this.data;
        Object top = stack.peekLast();
        if (top instanceof List) {
            ((List) top).add(value);
        } else if (top instanceof String) {
            stack.removeLast();
            String key = (String) top;
            Object parent = stack.peekLast();
            if (parent == null) {
                throw new IllegalStateException("Stack is empty.");
            } else if (parent instanceof Map) {
                ((Map) parent).put(key, value);
            } else {
                throw new IllegalStateException("Stack element is not a Map.");
            }
        } else {
            throw new IllegalStateException("Invalid stack state, expected array or string on top");
        }
    }

    /**
     * Same rule as zeroIfDisabled: 0 while the Flag is off, null otherwise.
     */
    public Integer zeroWhenOff() {
        if (!((Flag) this.data).enabled) {
            return 0;
        }
        int value = l2.l.a;
        return null;
    }

    /**
     * Only the first call flips the latch and wakes a waiter; later calls do nothing. It runs
     * under this object's monitor, the same one awaitRelease waits on, and notify() wakes a single
     * thread.
     */
    public synchronized void notifyRelease() {
        if (((AtomicBoolean) this.data).compareAndSet(false, true)) {
            notify();
        }
    }

    /**
     * Precedence is: a decision already on the transaction context's s, then the parent decision
     * B, then one derived from the rates. Profiling counts as sampled only when a profiles rate
     * exists and is not below the value from g_2.a. It is computed before the parent check but
     * used only in the derived decision.
     */
    public u_2 computeSamplingDecision(Y0.a_2 samplingContext) {
        V1_2 transactionContext = (V1_2) samplingContext.q;
        u_2 decision = transactionContext.s;
        if (decision != null) {
            return decision;
        }
        SentryOptions options = (SentryOptions) this.data;
        options.getProfilesSampler();
        Double profilesSampleRate = options.getProfilesSampleRate();
        boolean sampled = true;
        Boolean profilesSampled = profilesSampleRate != null && !(profilesSampleRate < ((f_2) g_2.a.get()).b());
        options.getTracesSampler();
        u_2 parentDecision = transactionContext.B;
        if (parentDecision != null) {
            return parentDecision;
        }
        Double tracesSampleRate = options.getTracesSampleRate();
        Boolean enableTracing = options.getEnableTracing();
        // tracesSampleRate overrides the 1.0 implied by enableTracing; with neither set, the rate
        // stays null.
        Double sampleRate = Boolean.TRUE.equals(enableTracing) ? Double.valueOf(1.0d) : null;
        if (tracesSampleRate != null) {
            sampleRate = tracesSampleRate;
        }
        // Lowers the rate by a power of two chosen by the backpressure monitor.
        double divisor = Math.pow(2.0d, (double) options.getBackpressureMonitor().a());
        // For example, rate 0.5 with a monitor value of 1 becomes 0.25, and the transaction is
        // sampled unless 0.25 is below the value from g_2.a.
        Double adjustedRate = sampleRate == null ? null : Double.valueOf(sampleRate.doubleValue() / divisor);
        if (adjustedRate != null) {
            if (adjustedRate.doubleValue() < ((f_2) g_2.a.get()).b()) {
                sampled = false;
            }
            return new u_2(Boolean.valueOf(sampled), adjustedRate, profilesSampled, profilesSampleRate);
        }
        // No rate at all yields a decision with both sampled flags false and both rates null.
        return new u_2(Boolean.FALSE, null, Boolean.FALSE, null);
    }

    /**
     * Pushes a fresh list so each element's pushValue appends to it, then pops the filled list and
     * attaches it to its parent. An empty collection still attaches an empty list.
     */
    public void writeList(ILogger logger, Collection collection) {
        ArrayDeque stack = (ArrayDeque) this.data;
        stack.add(new ArrayList());
        for (Object item : collection) {
            writeValue(logger, item);
        }
        pushValue(stack.removeLast());
    }

    /**
     * Pushes a fresh map, then for each String key pushes the key and writes the value, which
     * pushValue stores under that key. Entries with other key types are skipped. The filled map is
     * then popped and attached to its parent.
     */
    public void writeMap(ILogger logger, Map map) {
        ArrayDeque stack = (ArrayDeque) this.data;
        stack.addLast(new HashMap());
        for (Object key : map.keySet()) {
            if (key instanceof String) {
                stack.add((String) key);
                writeValue(logger, map.get(key));
            }
        }
        pushValue(stack.removeLast());
    }

    /**
     * getClass() serves as a null check, throwing NullPointerException when data is null. The
     * exception is wrapped in w.c_2 and passed to w.h_2.u.e with a null expected value; w.h_2.c
     * runs on the future only when that call returns true.
     */
    public void captureException(Exception exc) {
        f4.g_2 future = (f4.g_2) this.data;
        future.getClass();
        w.c_2 failure = new w.c_2(exc);
        if (w.h_2.u.e(future, (Object) null, failure)) {
            w.h_2.c(future);
        }
    }

    public void applySystemUiFlags(ArrayList list) {
        Q_2 plugin = (Q_2) this.data;
        plugin.getClass();
        // Starts at 5894 for an empty list and 1798 otherwise; the two values differ only in bit
        // 4096.
        int flags = list.size() == 0 ? 5894 : 1798;
        // Clears the hiding flags of every overlay that is listed.
        for (int i = 0; i < list.size(); i++) {
            // Ordinal 0 clears bit 4, and ordinal 1 clears bits 2 and 512. So 1798 becomes 1794
            // for a lone ordinal 0 and 1284 for a lone ordinal 1, while other ordinals change
            // nothing. The result is stored in p before d() is called.
            int ordinal = ((U5.c_2) list.get(i)).ordinal();
            if (ordinal == 0) {
                flags &= -5;
            } else if (ordinal == 1) {
                flags &= -515;
            }
        }
        plugin.p = flags;
        plugin.d();
    }

    /**
     * Types are tested in order and the first match wins. Scalars and text go straight to
     * pushValue. j0_2 objects serialize themselves through this holder before the collection
     * checks run. Collections and object arrays become lists, maps and calendars become maps, and
     * locale, URI, address, UUID, currency and enum values become their toString text.
     */
    public void writeValue(ILogger logger, Object value) {
        if (value == null) {
            pushValue((Object) null);
        } else if (value instanceof Character) {
            pushValue(((Character) value).toString());
        } else if (value instanceof String) {
            pushValue((String) value);
        } else if (value instanceof Boolean) {
            pushValue((Boolean) value);
        } else if (value instanceof Number) {
            pushValue((Number) value);
        } else if (value instanceof Date) {
            Date date = (Date) value;
            try {
                pushValue(io.sentry.config.a_2.O(date));
            } catch (Exception e) {
                logger.log(SentryLevel.ERROR, "Error when serializing Date", e);
                pushValue((Object) null);
            }
        } else if (value instanceof TimeZone) {
            TimeZone timeZone = (TimeZone) value;
            try {
                pushValue(timeZone.getID());
            } catch (Exception e) {
                logger.log(SentryLevel.ERROR, "Error when serializing TimeZone", e);
                pushValue((Object) null);
            }
        } else if (value instanceof j0_2) {
            ((j0_2) value).serialize(this, logger);
        } else if (value instanceof Collection) {
            writeList(logger, (Collection) value);
        } else if (value.getClass().isArray()) {
            writeList(logger, Arrays.asList((Object[]) value));
        } else if (value instanceof Map) {
            writeMap(logger, (Map) value);
        } else if (value instanceof Locale) {
            pushValue(value.toString());
        } else if (value instanceof AtomicIntegerArray) {
            writeList(logger, io.sentry.util.a_2.a((AtomicIntegerArray) value));
        } else if (value instanceof AtomicBoolean) {
            pushValue(((AtomicBoolean) value).get());
        } else if (value instanceof URI) {
            pushValue(value.toString());
        } else if (value instanceof InetAddress) {
            pushValue(value.toString());
        } else if (value instanceof UUID) {
            pushValue(value.toString());
        } else if (value instanceof Currency) {
            pushValue(value.toString());
        } else if (value instanceof Calendar) {
            writeMap(logger, io.sentry.util.a_2.b((Calendar) value));
        } else if (value.getClass().isEnum()) {
            pushValue(value.toString());
        } else {
            // Unknown types are logged at WARNING and nothing is pushed.
            logger.log(SentryLevel.WARNING, "Failed serializing unknown object.", value);
        }
    }

    /**
     * y.h_2.c turns the requested type into an index from 0 to 4, each mapped to one
     * HapticFeedbackConstants value on the decor view; any other index gives no feedback.
     */
    public void performHapticFeedback(int hapticType) {
        View decorView = ((x_2) ((Q_2) this.data).q).getWindow().getDecorView();
        int feedbackType = y.h_2.c(hapticType);
        if (feedbackType == 0) {
            decorView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        } else if (feedbackType == 1) {
            decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        } else if (feedbackType == 2) {
            decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } else if (feedbackType == 3) {
            decorView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        } else if (feedbackType == 4) {
            decorView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
    }

    /**
     * Loops until the latch is set, so spurious wakeups and interrupts only restart the wait. An
     * interrupt before release is logged at level 5 and waiting continues; the method returns once
     * notifyRelease has set the latch.
     */
    public synchronized void awaitRelease() {
        while (!((AtomicBoolean) this.data).get()) {
            try {
                wait();
            } catch (InterruptedException e) {
                if (!((AtomicBoolean) this.data).get()) {
                    b5.h_2.e(5, e, "Queue's awaitRelease() has been interrupted abruptly while it wasn't released by the release() method.");
                }
            }
        }
    }

    /**
     * b, c, g, j, p and v each push one scalar into the current container through pushValue and
     * return this for chaining.
     */
    @Override
    public z0_2 b(long value) {
        pushValue(Long.valueOf(value));
        return this;
    }

    @Override
    public z0_2 c(Number number) {
        pushValue(number);
        return this;
    }

    /**
     * Cancels everything posted on the popup handler with this menu as token, including the
     * delayed task that x schedules.
     */
    @Override
    public void d(p.l menu, p.n_2 item) {
        ((p.f_2) this.data).u.removeCallbacksAndMessages(menu);
    }

    /**
     * The Surface in g1 is posted with the current elapsed realtime to the event dispatcher's
     * handler when one exists; j1 is set true either way.
     */
    @Override
    public void e() {
        Y0.l renderer = (Y0.l) this.data;
        y0.a_2.k(renderer.g1);
        Surface surface = renderer.g1;
        SentryAdapter eventDispatcher = renderer.V0;
        Handler handler = (Handler) eventDispatcher.first;
        if (handler != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            handler.post(new v_2(eventDispatcher, surface, elapsedRealtime));
        }
        renderer.j1 = true;
    }

    /**
     * Synchronizes on the executor, the same monitor k holds, so a call made while k waits for
     * termination blocks until k returns.
     */
    @Override
    public boolean f() {
        boolean isShutdown;
        synchronized (this.data) {
            isShutdown = ((ScheduledExecutorService) this.data).isShutdown();
        }
        return isShutdown;
    }

    @Override
    public z0_2 g(double value) {
        pushValue(Double.valueOf(value));
        return this;
    }

    /**
     * Tag 3 asks for BLUETOOTH_CONNECT only when both the device SDK and the provided level are at
     * least S (31); for example, SDK 33 with 30 provided gives an empty array. Tags 4, 8 and 9
     * build from their sources. Every other tag builds a g5.g_2 from an AdapterStatus and the
     * J6.f_2.b scheduler.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 3:
                return Math.min(Build.VERSION.SDK_INT, ((Integer) ((Z4.e_2) this.data).get()).intValue()) < Build.VERSION_CODES.S ? new String[0][] : new String[][]{new String[]{"android.permission.BLUETOOTH_CONNECT"}};
            case 4:
                Z4.k_2 source = (Z4.k_2) this.data;
                return new Z4.i_2(source.b, source.c);
            case 8:
                U4.b_2 provided = (U4.b_2) ((f2.a_2) this.data).get();
                return new b5.a_2(provided);
            case 9:
                Z4.v_2 value = (Z4.v_2) ((s_2) this.data).get();
                return new q_2();
            default:
                AdapterStatus factory = (AdapterStatus) ((SentryAdapter) this.data).get();
                p_2 scheduler = J6.f_2.b;
                io.sentry.config.a_2.r(scheduler);
                return new g5.g_2(factory, scheduler);
        }
    }

    @Override
    public void h() {
        ((Y0.l) this.data).K0(0, 1);
    }

    /**
     * Returns this without pushing anything.
     */
    @Override
    public z0_2 i() {
        return this;
    }

    @Override
    public z0_2 j(String value) {
        pushValue(value);
        return this;
    }

    /**
     * Does nothing if the executor is already shut down. Otherwise it stops new work, waits up to
     * timeoutMillis, and calls shutdownNow if tasks remain. An interrupt also calls shutdownNow
     * and restores the thread's interrupt flag.
     */
    @Override
    public void k(long timeoutMillis) {
        synchronized (this.data) {
            if (!((ScheduledExecutorService) this.data).isShutdown()) {
                ((ScheduledExecutorService) this.data).shutdown();
                try {
                    if (!((ScheduledExecutorService) this.data).awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        ((ScheduledExecutorService) this.data).shutdownNow();
                    }
                } catch (InterruptedException e) {
                    ((ScheduledExecutorService) this.data).shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Forwards to the ActionMenuView's J callback, doing nothing when it is null.
     */
    @Override
    public void l(p.l menu) {
        Y0.a_2 callback = ((ActionMenuView) this.data).J;
        if (callback != null) {
            callback.l(menu);
        }
    }

    /**
     * Opens a nested map that y later pops and attaches. For example, on [root], the calls u(obj),
     * m(), u(a), b(1), y() leave obj mapped to a map with a set to 1. Calling y straight after m()
     * on the bare root throws, since the root map is neither key nor list.
     */
    @Override
    public z0_2 m() {
        ((ArrayDeque) this.data).addLast(new HashMap());
        return this;
    }

    @Override
    public void n(boolean enabled) {
    }

    /**
     * Writes any value through writeValue's type dispatch.
     */
    @Override
    public z0_2 o(ILogger logger, Object value) {
        writeValue(logger, value);
        return this;
    }

    /**
     * Clears the static sink and k2.c_2.c that onListen set.
     */
    @Override
    public void onCancel(Object arguments) {
        g3.a_2.d_3 = null;
        k2.c_2.c = null;
    }

    /**
     * Stores the sink statically, delivers the a field of each pending entry in order, and hands
     * the queued list to g3.a_2.e when it is set. Both collections are cleared afterwards, so
     * queued items are dropped when no receiver is set.
     */
    @Override
    public void onListen(Object arguments, V5.g_2 sink) {
        V5.h_2 eventSink = (V5.h_2) sink;
        g3.a_2.d_3 = eventSink;
        LinkedHashSet pending = k2.c_2.a;
        k2.c_2.c = d_2.a;
        Iterator it = k2.c_2.a.iterator();
        while (it.hasNext()) {
            eventSink.a(((i2.h_2) it.next()).a);
        }
        ArrayList queued = k2.c_2.b;
        if (!queued.isEmpty()) {
            Y0.a_2 receiver = g3.a_2.e;
            if (receiver != null) {
                receiver.B(queued);
            }
        }
        k2.c_2.a.clear();
        queued.clear();
    }

    @Override
    public z0_2 p(Boolean value) {
        pushValue(value);
        return this;
    }

    /**
     * Both arguments are checked before use. The cache dir comes from the m in data, not from
     * options; a null path or a failed O0_2.t check logs an error and returns null. Otherwise the
     * N0_2 is built for that directory with a t_2 made from the hub and the options' serializer,
     * logger, flush timeout and max queue size.
     */
    @Override
    public N0_2 q(io.sentry.C_2 hub, SentryOptions options) {
        Preconditions.requireNonNull(hub, "Hub is required");
        Preconditions.requireNonNull(options, "SentryOptions is required");
        String cacheDirPath = ((m) this.data).p.getCacheDirPath();
        if (cacheDirPath == null || !O0_2.t(cacheDirPath, options.getLogger())) {
            options.getLogger().log(SentryLevel.ERROR, "No cache dir path is defined in options.");
            return null;
        }
        return new N0_2(options.getLogger(), cacheDirPath, new t_2(hub, options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize()), new File(cacheDirPath));
    }

    /**
     * Wraps source in an A6.m using seconds and the scheduler held by the g5.i_2 in data, then
     * applies n with a d5.j_2 built from 7.
     */
    @Override
    public n6.i_2 r(n6.g_2 source) {
        TimeUnit unit = TimeUnit.SECONDS;
        p_2 scheduler = ((g5.i_2) this.data).a;
        t6.c_2.b(unit, "unit is null");
        t6.c_2.b(scheduler, "scheduler is null");
        return new A6.m(source, unit, scheduler, 0).n(new d5.j_2(7));
    }

    /**
     * Runs on the single executor thread after delayMillis milliseconds; once k has shut the
     * executor down, new tasks are rejected.
     */
    @Override
    public Future s(Runnable runnable, long delayMillis) {
        return ((ScheduledExecutorService) this.data).schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public Future submit(Runnable runnable) {
        return ((ScheduledExecutorService) this.data).submit(runnable);
    }

    /**
     * The argument is cast to Long and not used further; the result is the negation of a() on the
     * i5.n_2 in data.
     */
    @Override
    public boolean test(Object argument) {
        Long value = (Long) argument;
        return !((i5.n_2) this.data).a();
    }

    /**
     * Pushes a key; the next value written pops it and stores itself under that key in the map
     * below.
     */
    @Override
    public z0_2 u(String name) {
        ((ArrayDeque) this.data).add(name);
        return this;
    }

    @Override
    public z0_2 v(boolean value) {
        pushValue(Boolean.valueOf(value));
        return this;
    }

    /**
     * Returns true as soon as any element of the toolbar's V.r list has a.p() true; returns false
     * when there is no listener or none match.
     */
    @Override
    public boolean w(p.l menu, MenuItem menuItem) {
        q.m listener = ((ActionMenuView) this.data).O;
        if (listener != null) {
            Iterator it = ((Toolbar) ((Y.i_2) listener).p).V.r.iterator();
            while (it.hasNext()) {
                if (((m0.C_2) it.next()).a.p()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears every pending callback on the popup handler, then finds menu among the w entries by
     * their b field. If found, it posts a task 200 ms ahead with menu as token, passing the
     * following entry, or null when menu is last. An unknown menu posts nothing.
     */
    @Override
    public void x(p.l menu, p.n_2 item) {
        p.f_2 popup = (p.f_2) this.data;
        Handler handler = popup.u;
        handler.removeCallbacksAndMessages((Object) null);
        ArrayList infos = popup.w;
        int size = infos.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((p.e_2) infos.get(i)).b) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int next = i + 1;
            p.e_2 nextInfo = next < infos.size() ? (p.e_2) infos.get(next) : null;
            Y4.e_2 task = new Y4.e_2(this, nextInfo, item, menu, 1);
            handler.postAtTime(task, menu, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Closes a container opened by m: pops it and attaches it to its parent through pushValue.
     */
    @Override
    public z0_2 y() {
        pushValue(((ArrayDeque) this.data).removeLast());
        return this;
    }

    /**
     * Acts only for a non-null argument and when r0 is set. The view from P() must not already
     * have a parent, else IllegalStateException is thrown. With a v0 present, the view becomes
     * v0's content view, logged first when FragmentManager debug logging is on.
     */
    @Override
    public void z(Object o) {
        if (((p0.t_2) o) != null) {
            m0.q_2 dialogFragment = (m0.q_2) this.data;
            if (dialogFragment.r0) {
                View view = dialogFragment.P();
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                } else if (dialogFragment.v0 != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.v0);
                    }
                    dialogFragment.v0.setContentView(view);
                }
            }
        }
    }
}
