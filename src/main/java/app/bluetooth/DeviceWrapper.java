/*
 * DeviceWrapper keeps one Object in target, and each method casts target to the type it needs: a
 * ScanRecord for the scan getters, a CountDownLatch for the task listeners, a FragmentManager,
 * FragmentController, EventBridge, SentryOptions, ObjectReflector or ConnectionOperation for the
 * others. The constructor used decides which methods work, and a method whose cast does not match
 * throws ClassCastException. The main paths are Sentry stack-frame building and JSON
 * serialization, a location-mode stream, fragment result delivery, and a BLE connect subscription
 * that wires timeout and disconnect streams before calling connectGatt.
 */
package app.bluetooth;

import operators.Emitter;
import operators.ObservableMap;
import operators.Timer;
import operators.TransformedSource;

import sources.ChainedSource;
import sources.DeferredSource;
import sources.ObservableArray;
import sources.SourceEmitter;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.le.ScanRecord;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.ParcelUuid;
import android.util.Log;
import android.util.SparseArray;
import android.widget.EditText;

import ble.DescriptorEvent;
import ble.EmitterObserver;
import ble.GattDescriptorMatcher;
import app.ble.status.ScanPermissionCheck;

import io.sentry.A0_2;
import io.sentry.SentryOptions;
import io.sentry.ILogger;
import io.sentry.N0_2;
import io.sentry.O0_2;
import io.sentry.SentryLevel;
import io.sentry.android.core.C_2;
import io.sentry.j0_2;
import io.sentry.protocol.x_2;
import io.sentry.t0_2;
import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.File;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicReference;

import core.AddOps;
import core.BitOps;
import app.security2.ConfigRegistry;
import core.MixOps;
import app.security2.Preconditions;
import app.security2.BiometricUtils;
import app.security2.SecurePrefs;
import app.security2.SharedPrefsLocator;
import core.SumOps;

import fragment.Fragment;
import fragment.FragmentController;
import fragment.FragmentManager;
import fragment.PendingLaunch;

import reactive.Flow;
import reactive.OnSubscribe;
import reactive.Scheduler;
import reactive.Source;
import reactive.Stream;
import reactive.StreamSource;
import reactive.Transformer;

import ui.HostCallback;
import ui.HostListener;

import V5.h_2;
import V5.g_2;
import V5.i_2;
import app.telemetry.SentryAdapter;

import kotlin.jvm.internal.Intrinsics;
import connect.ConnectionOperation;
import connect.OperationTask;
import connection.CancelAction;
import connection.ConnectionState;
import connection.ContextHolder;
import disposables.CancelDisposable;
import disposables.Disposables;
import events.EventBridge;
import flows.BufferedFlow;
import flows.SubscriberAdapter;
import functions.Predicate;
import gatt.GattCallback;
import gatt.GattClient;
import gatt.GattClientHolder;
import gatt.GattClientProvider;
import gatt.GattSession;
import gatt.Mapper;
import inject.Provider;
import logging.DebugLog;
import mapping.MappingFunction;
import receivers.LocationModeReceiver;
import result.ActivityResult;
import result.ResultCallback;
import scan.ScanRecordView;
import serial.ObjectReflector;
import app.events.KeyBundle;
import support.ValueFactory;
import tasks.CanceledListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import text.Joiner;

public final class DeviceWrapper implements i_2, Provider, ScanRecordView, OnSubscribe, Predicate, Transformer, O0_2, HostCallback, ResultCallback, HostListener, SuccessListener, FailureListener, CanceledListener {
   /**
    * Set once per constructor; its runtime type must match the cast in whichever method is called,
    * since no method checks it first.
    */
   public final Object target;

   public DeviceWrapper(Object target) {
      this.target = target;
   }

   // Resets the stored preferences when the fingerprint of the given settings is not stored yet.
   public DeviceWrapper(KeyBundle spec) {
      // Keeps the bundle as target, then concatenates joined keys, hints, each matrix row and
      // salts into one fingerprint string that acts as the key in the secure preferences.
      this.target = spec;
      StringBuilder builder = new StringBuilder();
      String[] names = spec.keys;
      String joinedNames;
      // A null array, or a join that returns null, falls back to a string built from decode's
      // output, so the fingerprint always gets some part for each of the four fields.
      if (names == null || (joinedNames = Joiner.join(names)) == null) {
         byte[] bytes = {};
         decode(bytes, new byte[]{});
         Charset charset = StandardCharsets.UTF_8;
         joinedNames = new String(bytes, charset).intern();
      }
      builder.append(joinedNames);
      String[] values = spec.hints;
      String joinedValues;
      if (values == null || (joinedValues = Joiner.join(values)) == null) {
         byte[] bytes = {};
         decode(bytes, new byte[]{});
         Charset charset = StandardCharsets.UTF_8;
         joinedValues = new String(bytes, charset).intern();
      }
      builder.append(joinedValues);
      String[][] groups = spec.matrix;
      if (groups != null) {
         // Each row must be non-null: checkNotNull throws on a null row and stops construction
         // before any preferences are touched.
         for (String[] group : groups) {
            Intrinsics.checkNotNull(group);
            builder.append(Joiner.join(group));
         }
      } else {
         byte[] bytes = {};
         decode(bytes, new byte[]{});
         Charset charset = StandardCharsets.UTF_8;
         builder.append(new String(bytes, charset).intern());
      }
      String[] extras = ((KeyBundle) this.target).salts;
      String joinedExtras;
      if (extras == null || (joinedExtras = Joiner.join(extras)) == null) {
         byte[] bytes = {};
         decode(bytes, new byte[]{});
         Charset charset = StandardCharsets.UTF_8;
         joinedExtras = new String(bytes, charset).intern();
      }
      String fingerprint = builder.append(joinedExtras).toString();
      byte[] bytes = {};
      ConfigRegistry.decode(bytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      // The argument check runs before any preference access, so a null fingerprint fails here and
      // not inside SecurePrefs.
      Intrinsics.checkNotNullParameter(fingerprint, new String(bytes, charset).intern());
      SecurePrefs securePrefs = ConfigRegistry.securePrefs;
      // ConfigRegistry must already be initialized: each null registry field below throws an
      // uninitialized-property exception, and the throw null after it is never reached.
      if (securePrefs == null) {
         byte[] nameBytes = {};
         ConfigRegistry.decode(nameBytes,
               new byte[]{});
         Intrinsics.throwUninitializedPropertyAccessException(new String(nameBytes, charset).intern());
         throw null;
      }
      // Only a fingerprint with no stored entry triggers the reset, so building the same bundle
      // again leaves the preferences untouched.
      if (securePrefs.read(fingerprint) == null) {
         byte[] messageBytes = {};
         ConfigRegistry.decode(messageBytes, new byte[]{});
         new String(messageBytes, charset).intern();
         SharedPrefsLocator secureLocator = ConfigRegistry.securePrefs;
         if (secureLocator == null) {
            byte[] nameBytes = {};
            ConfigRegistry.decode(nameBytes,
                  new byte[]{});
            Intrinsics.throwUninitializedPropertyAccessException(new String(nameBytes, charset).intern());
            throw null;
         }
         // Clearing the secure store happens before the fingerprint entry is written at 218,
         // otherwise the clear would also erase the new entry.
         SharedPreferences.Editor secureEditor = secureLocator.prefs.edit();
         secureEditor.clear();
         secureEditor.apply();
         SecurePrefs refreshedPrefs = ConfigRegistry.securePrefs;
         if (refreshedPrefs == null) {
            byte[] nameBytes = {};
            ConfigRegistry.decode(nameBytes,
                  new byte[]{});
            Intrinsics.throwUninitializedPropertyAccessException(new String(nameBytes, charset).intern());
            throw null;
         }
         byte[] markerBytes = {};
         ConfigRegistry.decode(markerBytes, new byte[]{});
         // Records the fingerprint so the check at 193 finds it on later constructions.
         refreshedPrefs.write(fingerprint, new String(markerBytes, charset).intern());
         SharedPrefsLocator cachePrefs = ConfigRegistry.primary;
         if (cachePrefs == null) {
            byte[] nameBytes = {};
            ConfigRegistry.decode(nameBytes, new byte[]{});
            Intrinsics.throwUninitializedPropertyAccessException(new String(nameBytes, charset).intern());
            throw null;
         }
         // The primary and secondary stores are also emptied, so all three stores start fresh
         // under the new fingerprint; apply() writes asynchronously.
         SharedPreferences.Editor cacheEditor = cachePrefs.prefs.edit();
         cacheEditor.clear();
         cacheEditor.apply();
         SharedPrefsLocator sessionPrefs = ConfigRegistry.secondary;
         if (sessionPrefs == null) {
            byte[] nameBytes = {};
            ConfigRegistry.decode(nameBytes, new byte[]{});
            Intrinsics.throwUninitializedPropertyAccessException(new String(nameBytes, charset).intern());
            throw null;
         }
         SharedPreferences.Editor sessionEditor = sessionPrefs.prefs.edit();
         sessionEditor.clear();
         sessionEditor.apply();
      }
   }

   /**
    * Kind 28 makes the single-count latch that onSuccess, onCanceled and onError release; kind 16
    * and every other value build the two Sentry helper objects.
    */
   public DeviceWrapper(int kind, boolean variant) {
      switch (kind) {
         case 16:
            this.target = new io.sentry.util.c_2(new ValueFactory(14));
            return;
         case 28:
            this.target = new CountDownLatch(1);
            return;
         default:
            {
               this.target = new C_2(t0_2.p);
               return;
            }
      }
   }

   /**
    * Only the record is kept; the ScanRecordView getters below forward to it.
    */
   public DeviceWrapper(ScanRecord record, GattDescriptorMatcher matcher) {
      this.target = record;
   }

   /**
    * The reflector starts with an empty visited set and the given depth limit; serialize uses it
    * as the fallback for types it does not handle itself.
    */
   public DeviceWrapper(int maxDepth) {
      ObjectReflector reflector = new ObjectReflector();
      reflector.visited = new HashSet<>();
      reflector.maxDepth = maxDepth;
      this.target = reflector;
   }

   public DeviceWrapper(EditText text) {
      this.target = new SentryAdapter(text);
   }

   // Decodes the data in place with the given key.
   public static void decode(byte[] data, byte[] key) {
      // Runs as a state loop: each pass derives a case number from state, the case does one step
      // and sets the next state, and case 773710557 is the only return.
      byte[] source = data;
      byte[] buffer = null;
      int offset = 0;
      int tailStart = 0;
      int tailIndex = 0;
      int state = -1389089525;
      byte[] keyBuffer = null;
      while (true) {
         int shifted = state >>> 8;
         int flag = 1;
         // mixA and mixB are pure functions of state, so the same state always selects the same
         // case.
         int mixA = shifted - 1 - (~((state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000)) | shifted);
         int mixB = mixA & 2 | -2104218099 - mixA;
         // Default next state for a case that sets none; cases that leave the switch with break
         // get state -90985124 at 428 instead.
         state = -2024148284;
         int nextState = 1522413725;
         switch (1911905970 - mixB + (~(1643061898 - mixB) & 0xeff9c3d8) * 2) {
            case -1823706763:
               {
                  // Reads four data bytes and four key bytes, packs each set into an int with
                  // buffer[offset] as the low byte, mixes the two words and writes the result back
                  // low byte first.
                  int idx3 = MixOps.blend(0x7ef3fee8 & offset, offset, 3, 0x7ef3feeb & offset);
                  byte keyHigh = (byte) keyBuffer[idx3];
                  int negOffset = -1 - offset;
                  int idx2 = offset + 3 + (negOffset | 0xfffffffd);
                  int keyByte2 = keyBuffer[idx2] & 0xff;
                  int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                  int keyAcc1 = keyPart2 - 1
                        - (~((keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000)) | keyPart2);
                  int idx1 = offset + 2 + (negOffset | 0xfffffffe);
                  int keyByte1 = keyBuffer[idx1] & 0xff;
                  int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                  int keyAcc2 = ~((keyAcc1 | (~keyPart1 | 0x7003ce98)) - (keyPart1 & 0x7003ce98 | keyAcc1));
                  int keyByte0 = keyBuffer[offset] & 0xff;
                  int keyWord = BitOps.merge(keyAcc2, keyByte0, -1 - keyAcc2 | -1 - keyByte0);
                  byte dataHigh = (byte) buffer[idx3];
                  int dataPart3 = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (0xfeffffff & dataHigh) * (~dataHigh & 0x1000000);
                  int dataByte2 = buffer[idx2] & 0xff;
                  int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                  int dataAcc1 = ~((dataPart3 | (~dataPart2 | 0x6d04865b)) - (dataPart2 & 0x6d04865b | dataPart3));
                  int dataByte1 = buffer[idx1] & 0xff;
                  int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                  int dataAcc2 = MixOps.blend(0xa2169ab9 & ~dataAcc1 & dataPart1, dataPart1, dataAcc1, (dataAcc1 | 0xa2169ab9) & dataPart1);
                  int dataByte0 = buffer[offset] & 0xff;
                  int dataWord = ~((~dataAcc2 | 0xcb4557bf | dataByte0) - (dataAcc2 & 0xcb4557bf | dataByte0));
                  double keyWordValue = keyWord;
                  // Every comparison with NaN is false, so the ternary yields 1, 1 >>> 31 is 0,
                  // and shiftedKey always equals keyWord.
                  int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                  int mixed = SumOps.mix(shiftedKey, dataWord, (~dataWord | shiftedKey) * 2);
                  buffer[offset] = (byte) mixed;
                  buffer[idx1] = (byte) (mixed >>> 8);
                  buffer[idx2] = (byte) (mixed >>> 16);
                  buffer[idx3] = (byte) (mixed >>> 24);
                  // (a ^ b) + 2 * (a & b) equals a + b, so this advances offset by 4; for example
                  // offset 4 gives 0 + 4 * 2 = 8.
                  offset = (offset ^ 4) + (offset & 4) * 2;
                  int length = buffer.length;
                  int negRemainder = 0 - buffer.length % 4;
                  long offsetValue = offset;
                  long limit = AddOps.add(length & 2 | BiometricUtils.mixIndex(negRemainder, length), negRemainder * 3);
                  // A compare result of -1 >>> 31 is 1 and 0 or 1 >>> 31 is 0, so hasMore is 1
                  // only while offset is below the limit, which keeps the word step running.
                  int hasMore = (offsetValue < limit ? -1 : offsetValue == limit ? 0 : 1) >>> 31 & 1;
                  if (hasMore != 0) {
                     state = 1522413725;
                  } else {
                     state = -1993570078;
                  }
                  if (hasMore != 0) {
                     continue;
                  }
                  state = 2143844109;
                  continue;
               }
            case -1116522636:
               {
                  int length = buffer.length;
                  // tail equals tailStart, and both index expressions reduce to buffer.length -
                  // tailStart, since (a & ~b) * 2 - (a ^ b) equals a - b.
                  int tail = 0 - (0 - tailStart);
                  int notTail = ~tail;
                  int pos = (length & notTail) * 2 - (length ^ tail);
                  byte left = keyBuffer[pos];
                  int bufferLength = buffer.length;
                  byte right = keyBuffer[(notTail & bufferLength) - (tail & ~bufferLength)];
                  // (r ^ l) + 2 * (r & l) equals r + l, so the key byte becomes the byte-wrapped
                  // sum of the two reads.
                  keyBuffer[pos] = (byte) ((byte) (right ^ left) + (byte) ((byte) 2 * (byte) (right & left)));
                  continue;
               }
            case -743683086:
               {
                  int length = buffer.length;
                  int negTail = 0 - tailIndex;
                  double value = (byte) keyBuffer[(length | negTail) - (0x62a9adf9 & ~negTail & length)
                        + ((negTail | 0x62a9adf9) & length)];
                  if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                     flag = 0;
                  }
                  if (flag == 0) {
                     state = -1993570078;
                  }
                  if (flag == 0) {
                     state = 805318515;
                  }
                  // Copies tailIndex into tailStart, which the tail steps use as their distance
                  // from the end of the buffer.
                  tailStart = tailIndex;
                  continue;
               }
            case 52657964:
               {
                  // tailIndex is the count of bytes left over after the whole four-byte words; a
                  // value below 1 means the length divides by 4 and the loop skips the tail step.
                  tailIndex = buffer.length % 4;
                  long tailValue = tailIndex;
                  long one = 1;
                  if (((tailValue < one ? -1 : tailValue == one ? 0 : 1) >>> 31 & 1) != 0) {
                     state = -1993570078;
                     continue;
                  }
                  break;
               }
            case 82963314:
               {
                  int length = data.length;
                  int negRemainder = 0 - data.length % 4;
                  // x ^ ~y equals -(x ^ y) - 1, so the sum is length + negRemainder = length -
                  // length % 4. Length 3 gives 0, so the word step is skipped; length 10 gives 8,
                  // so it runs.
                  if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                     flag = 0;
                  }
                  if (flag == 0) {
                     nextState = -1993570078;
                  }
                  if (flag != 0) {
                     state = nextState;
                  } else {
                     state = 2143844109;
                  }
                  // Initialization happens only here: the loop works on the caller's arrays
                  // directly, so data changes in place and key can also be changed by the tail
                  // step.
                  keyBuffer = key;
                  buffer = source;
                  offset = 0;
                  continue;
               }
            case 773710557:
               return;
            case 1276874167:
               {
                  int length = buffer.length;
                  int negTail = 0 - tailStart;
                  int tail = 0 - negTail;
                  int bufferLength = buffer.length;
                  int combined = tail | bufferLength;
                  byte current = buffer[AddOps.select(tail, combined, bufferLength ^ tail ^ combined)];
                  int keyLength = buffer.length;
                  byte keyByte = keyBuffer[AddOps.add(BiometricUtils.mixIndex(negTail, keyLength) | keyLength & 2, negTail * 3)];
                  // 2 * (k | c) - k - c equals k ^ c, even with byte wrapping; for example k 0x0F
                  // and c 0x3C give 0x7E - 0x0F - 0x3C = 0x33. The result goes to index
                  // buffer.length - tailStart.
                  buffer[(length & ~tail) * 2 - (length ^ tail)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | current))
                        - (byte) keyByte) - (byte) current);
                  tailIndex = (0xc8b636a ^ tailStart) + (tailStart | 0xf3749c95) * 2 - -210461547;
                  long tailValue = tailStart;
                  long two = 2;
                  // Once tailStart is below 2, the step sets the state that the default case also
                  // uses and continues; otherwise it breaks out of the switch to state -90985124.
                  if (((tailValue < two ? -1 : tailValue == two ? 0 : 1) >>> 31 & 1) != 0) {
                     state = -1993570078;
                     continue;
                  }
                  break;
               }
            default:
               state = -1993570078;
               continue;
         }
         state = -90985124;
      }
   }

   @Override
   public void onSubscribe(Emitter emitter) {

      // The current location state is emitted first and the receiver registered after, so
      // subscribers get an initial value before any broadcast arrives.
      ScanPermissionCheck monitor = (ScanPermissionCheck)this.target;
      boolean enabled = monitor.locationStatus.isEnabled();
      LocationModeReceiver receiver = new LocationModeReceiver(this, emitter);
      emitter.onNext(enabled);
      IntentFilter filter = new IntentFilter("android.location.MODE_CHANGED");
      monitor.context.registerReceiver(receiver, filter);
      // The CancelAction holding the receiver becomes the emitter's disposable, which ties the
      // receiver's lifetime to the subscription.
      CancelAction cancelAction = new CancelAction(this, 3, receiver);
      Disposables.replace(emitter, new CancelDisposable(cancelAction));
   }

   @Override
   public String getDeviceName() {
      // Each ScanRecordView getter forwards to the wrapped ScanRecord, so the values and nulls are
      // those of the platform record.
      return ((ScanRecord)this.target).getDeviceName();
   }

   @Override
   public List<ParcelUuid> getServiceUuids() {
      return ((ScanRecord)this.target).getServiceUuids();
   }

   @Override
   public void onSuccess(Object result) {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public byte[] getBytes() {
      return ((ScanRecord)this.target).getBytes();
   }

   @Override
   public Map<ParcelUuid, byte[]> getServiceData() {
      return ((ScanRecord)this.target).getServiceData();
   }

   @Override
   public void deliverIntentSenderResult(Object value) {
      ActivityResult result = (ActivityResult)value;
      FragmentManager manager = (FragmentManager)target;
      // Pending launches are taken in FIFO order, so the result goes to the oldest launch that has
      // not yet received one.
      PendingLaunch launch = manager.pendingLaunches.pollFirst();
      if (launch == null) {
         // With no pending launch the result is dropped after the warning; nothing is queued for
         // later.
         Log.w("FragmentManager", "No IntentSenders were started for " + this);
      } else {
         String who = launch.who;
         Fragment fragment = manager.fragmentStore.findFragmentByWho(who);
         if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
         } else {
            // A fragment that is no longer in the store gets nothing; only a found fragment gets
            // the original request code.
            fragment.onActivityResult(launch.requestCode, result.resultCode, result.data);
         }
      }

   }

   @Override
   public Object get() {
      // Each call asks the provider for a client and wraps it in a new holder.
      GattClient client = (GattClient)((GattClientProvider)this.target).get();
      return new GattClientHolder(client);
   }

   @Override
   public byte[] getServiceDataFor(ParcelUuid uuid) {
      return ((ScanRecord)this.target).getServiceData(uuid);
   }

   @Override
   public byte[] getManufacturerDataFor(int manufacturerId) {
      return ((ScanRecord)this.target).getManufacturerSpecificData(manufacturerId);
   }

   @Override
   public void onCanceled() {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public List<ParcelUuid> getServiceSolicitationUuids() {
      return ((ScanRecord)this.target).getServiceSolicitationUuids();
   }

   @Override
   public SparseArray<byte[]> getManufacturerSpecificData() {
      return ((ScanRecord)this.target).getManufacturerSpecificData();
   }

   public ArrayList buildStackFrames(StackTraceElement[] elements, boolean includeSentryFrames) {
      // A null or empty array gives null, not an empty list, so callers must check for null.
      if (elements != null && elements.length > 0) {
         ArrayList frames = new ArrayList();
         int count = elements.length;

         for (int index = 0; index < count; ++index) {
            StackTraceElement element = elements[index];
            if (element != null) {
               String className = element.getClassName();
               // Sentry's own frames are dropped unless includeSentryFrames is true; frames from
               // the samples and mobile packages are always kept.
               if (includeSentryFrames || !className.startsWith("io.sentry.") || className.startsWith("io.sentry.samples.") || className.startsWith("io.sentry.mobile.")) {
                  x_2 frame = new x_2();
                  Boolean inApp = this.isInApp(className);
                  frame.w = inApp;
                  frame.r = className;
                  frame.q = element.getMethodName();
                  frame.p = element.getFileName();
                  // A negative line number, which Java uses for unknown or native lines, leaves
                  // the frame's line unset.
                  if (element.getLineNumber() >= 0) {
                     frame.s = element.getLineNumber();
                  }

                  frame.y = element.isNativeMethod();
                  frames.add(frame);
                  // The cap counts kept frames, not scanned elements: with 150 kept frames, only
                  // the first 100 from the array are built.
                  if (frames.size() >= 100) {
                     break;
                  }
               }
            }
         }

         // The reversal puts elements[0], usually the innermost call, at the end of the returned
         // list.
         Collections.reverse(frames);
         return frames;
      } else {
         return null;
      }
   }

   public Boolean isInApp(String className) {
      // A null or empty class name counts as in-app; includes are checked before excludes, so a
      // name matching both counts as in-app.
      if (className != null && !className.isEmpty()) {
         SentryOptions options = (SentryOptions)target;

         for (String prefix : options.getInAppIncludes()) {
            if (className.startsWith(prefix)) {
               return Boolean.TRUE;
            }
         }

         for (String prefix : options.getInAppExcludes()) {
            if (className.startsWith(prefix)) {
               return Boolean.FALSE;
            }
         }

         // null means no prefix matched, so the caller can tell an undecided frame from an
         // excluded one.
         return null;
      } else {
         return Boolean.TRUE;
      }
   }

   @Override
   public void onCancel(Object arguments) {
      ((EventBridge)this.target).state.sink = null;
   }

   @Override
   public void onListen(Object arguments, g_2 events) {
      ((EventBridge)this.target).state.sink = (h_2)events;
   }

   public void executePendingTransactions() {
      ((FragmentController)target).fragmentManager.runPendingTransactions();
   }

   @Override
   public N0_2 q(io.sentry.C_2 hub, SentryOptions options) {
      // Both arguments are checked before the cast, so a null fails with the given message and not
      // later.
      Preconditions.requireNonNull(hub, "Hub is required");
      Preconditions.requireNonNull(options, "SentryOptions is required");
      io.sentry.android.core.m pathHolder = (io.sentry.android.core.m)this.target;
      String outboxPath = pathHolder.p.getOutboxPath();
      // Without a valid outbox path no sender is built; the method logs at ERROR and returns null.
      if (outboxPath != null && O0_2.t(outboxPath, options.getLogger())) {
         // The sender takes its reader, serializer, logger, flush timeout and queue size from the
         // options.
         A0_2 outboxSender = new A0_2(hub, options.getEnvelopeReader(), options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
         ILogger logger = options.getLogger();
         File outboxDir = new File(outboxPath);
         return new N0_2(logger, outboxPath, outboxSender, outboxDir);
      } else {
         options.getLogger().log(SentryLevel.ERROR, "No outbox dir path is defined in options.");
         return null;
      }
   }

   @Override
   public StreamSource apply(Stream upstream) {
      // Wraps the upstream in a map operator whose mapper calls back into this wrapper.
      Mapper mapper = new Mapper(this, 6);
      return new ObservableMap(upstream, mapper, 2);
   }

   public void serialize(SentryAdapter adapter, ILogger logger, Object object) {
      // The order of the checks matters: a j0_2 that is also a Collection or Map writes itself,
      // and enums only reach the branch at 666 when no earlier type matches.
      if (object == null) {
         adapter.nullValue();
      } else if (object instanceof Character) {
         adapter.value(Character.toString(((Character) object).charValue()));
      } else if (object instanceof String) {
         adapter.value((String) object);
      } else if (object instanceof Boolean) {
         adapter.value((Boolean) object);
      } else if (object instanceof Number) {
         adapter.value((Number) object);
      } else if (object instanceof Date) {
         Date date = (Date) object;
         try {
            // A Date that fails to format is logged and written as JSON null, so one bad field
            // does not stop the rest of the document.
            adapter.value(io.sentry.config.a_2.O(date));
         } catch (Exception e) {
            logger.log(SentryLevel.ERROR, "Error when serializing Date", e);
            adapter.nullValue();
         }
      } else if (object instanceof TimeZone) {
         TimeZone timeZone = (TimeZone) object;
         try {
            adapter.value(timeZone.getID());
         } catch (Exception e) {
            logger.log(SentryLevel.ERROR, "Error when serializing TimeZone", e);
            adapter.nullValue();
         }
      } else if (object instanceof j0_2) {
         ((j0_2) object).serialize(adapter, logger);
      } else if (object instanceof Collection) {
         serializeCollection(adapter, logger, (Collection) object);
      } else if (object.getClass().isArray()) {
         // Arrays are written through the collection path, so each element goes back through
         // serialize one by one.
         serializeCollection(adapter, logger, Arrays.asList((Object[]) object));
      } else if (object instanceof Map) {
         serializeMap(adapter, logger, (Map) object);
      } else if (object instanceof Locale) {
         adapter.value(object.toString());
      } else if (object instanceof AtomicIntegerArray) {
         // An AtomicIntegerArray is turned into a collection first, and a Calendar into a map at
         // 665, so both go through the shared writers.
         serializeCollection(adapter, logger, io.sentry.util.a_2.a((AtomicIntegerArray) object));
      } else if (object instanceof AtomicBoolean) {
         adapter.value(((AtomicBoolean) object).get());
      } else if (object instanceof URI) {
         adapter.value(object.toString());
      } else if (object instanceof InetAddress) {
         adapter.value(object.toString());
      } else if (object instanceof UUID) {
         adapter.value(object.toString());
      } else if (object instanceof Currency) {
         adapter.value(object.toString());
      } else if (object instanceof Calendar) {
         serializeMap(adapter, logger, io.sentry.util.a_2.b((Calendar) object));
      } else if (object.getClass().isEnum()) {
         adapter.value(object.toString());
      } else {
         try {
            // Unknown types are turned into serializable data by the reflector and serialized
            // again; any failure writes the string [OBJECT] in their place.
            Object data = ((ObjectReflector) target).toSerializable(logger, object);
            serialize(adapter, logger, data);
         } catch (Exception e) {
            logger.log(SentryLevel.ERROR, "Failed serializing unknown object.", e);
            adapter.value("[OBJECT]");
         }
      }
   }

   @Override
   public boolean test(Object value) {
      DescriptorEvent event = (DescriptorEvent)value;
      BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor)event.descriptor;
      BluetoothGattDescriptor expected = (BluetoothGattDescriptor)this.target;
      // Matches only events for the descriptor this wrapper was built with, by descriptor
      // equality.
      return descriptor.equals(expected);
   }

   @Override
   public void onError(Exception error) {
      ((CountDownLatch)this.target).countDown();
   }

   public void serializeCollection(SentryAdapter adapter, ILogger logger, Collection<?> collection) {
      try {
         // Writes the array opening straight into the JsonWriter: a pending name goes out first,
         // then the value separator, then a new nesting level.
         JsonWriter writer = (JsonWriter)adapter.first;
         writer.writeDeferredName();
         writer.beforeValue();
         int depth = writer.stackSize;
         int[] stack = writer.stack;
         // The nesting stack doubles when full; with 32 slots in use it grows to 64 before level
         // 33 is pushed.
         if (depth == stack.length) {
            writer.stack = Arrays.copyOf(stack, depth * 2);
         }
         writer.stack[writer.stackSize++] = 1;
         // 91 is the code of '['; close(1, 2, ']') pops that level after all elements are written.
         writer.out.write(91);
         for (Object item : collection) {
            serialize(adapter, logger, item);
         }
         writer.close(1, 2, ']');
      } catch (Throwable thrown) {
         // Any failure, including a checked IOException from the writer, is rethrown unchanged
         // without being declared.
         throw sneakyThrow(thrown);
      }
   }

   public void serializeMap(SentryAdapter adapter, ILogger logger, Map<?, ?> map) {
      adapter.beginObject();
      Iterator keys = map.keySet().iterator();

      while(keys.hasNext()) {
         Object key = keys.next();
         // Only String keys are written; an entry with any other key is skipped along with its
         // value.
         if (key instanceof String) {
            adapter.name((String)key);
            serialize(adapter, logger, map.get(key));
         }
      }

      adapter.endObject();
   }

   public void subscribe(SourceEmitter emitter) {
      try {
         ConnectionOperation operation = (ConnectionOperation)this.target;
         // The connect flow merges two sources: the deferred operation task chained after a
         // zero-second timer, and the session's disconnect stream, so a disconnect can end the
         // subscription.
         OperationTask task = new OperationTask(operation, 1);
         DeferredSource deferred = new DeferredSource(task, 3);
         GattSession session = operation.session;
         Scheduler scheduler = session.scheduler;
         Timer timer = session.timeouts.timer(0L, TimeUnit.SECONDS, scheduler);
         MappingFunction mappingFunction = new MappingFunction(19);
         TransformedSource transformed = new TransformedSource(timer, mappingFunction, 2);
         Source[] sources = {new ChainedSource(deferred, 0, transformed), session.stateMonitor.disconnects.toSource()};
         ObservableArray sourceArray = new ObservableArray(sources, 1);
         Flow flow = new BufferedFlow(sourceArray, Flow.bufferSize);
         EmitterObserver observer = new EmitterObserver(emitter, 0);
         try {
            // The observer is subscribed before connectGatt, so no GATT callback or disconnect is
            // missed.
            flow.subscribeWith(new SubscriberAdapter(observer));
         } catch (NullPointerException e) {
            // A NullPointerException passes through unchanged; other throwables go through
            // throwIfFatal first and are then wrapped as the cause of a new NullPointerException.
            throw e;
         } catch (Throwable e) {
            BiometricUtils.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
         }
         // The observer becomes the emitter's disposable, so disposing the emitter also ends the
         // merged flow.
         Disposables.replace(emitter, observer);
         // CONNECTING is published before the platform call, so observers see the state change
         // before any callback.
         operation.stateHolder.relay.accept(ConnectionState.CONNECTING);
         ContextHolder contextHolder = operation.contextHolder;
         BluetoothDevice device = operation.device;
         GattCallback callback = session.callback;
         DebugLog.debug("Connecting without reflection");
         // Transport 2 is BluetoothDevice.TRANSPORT_LE, which asks for a Low Energy connection;
         // autoConnect comes from the operation.
         BluetoothGatt gatt = device.connectGatt(contextHolder.context, operation.autoConnect, callback, 2);
         AtomicReference gattReference = operation.gattHolder.reference;
         // The loop ends once this gatt is stored or another non-null value is already there, so
         // an existing reference is never overwritten.
         while (!gattReference.compareAndSet(null, gatt) && gattReference.get() == null) {}
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic erasure lets the checked throwable leave without a throws clause; the
      // RuntimeException return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }
}
