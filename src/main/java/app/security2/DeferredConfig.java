/*
 * Holds a configuration value, a secondary value and a label that are loaded in the background and
 * read by blocking callers. The Context constructor starts a single-thread executor and a
 * CountDownLatch of two. load fills the label from the feature manager's features and counts the
 * latch down once. getValue and toString wait on that latch until the value or label is present.
 * Text that toString prints is kept as byte arrays that scramble rewrites in place with a
 * same-length key before UTF-8 decoding.
 */
package app.security2;

import android.content.Context;

import collect.ArrayCollection;
import collect.ConfigCallback;
import executors.BackgroundExecutors;
import fallback.FallbackValue;
import features.Feature;
import features.FeatureManager;
import info.ConfigDefaults;
import info.ConfigValue;
import info.FeatureListener;
import loading.LoadStateManager;
import logging.ErrorLog;
import prefs.Settings;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Result.Failure;
import kotlin.Lazy;
import result.Outcome;
import tasks.TaskRunnable;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Instances come in two modes chosen by the constructor, and only mode 0 sets up the latch and
 * executor that the loading and reading methods rely on.
 */
public final class DeferredConfig {
    public static final ConfigRegistry sharedLock;
    public static volatile DeferredConfig instance;
    /**
     * 0 when built from a Context, 1 when built from four strings; toString formats fields only in
     * mode 0.
     */
    public final int mode;
    /**
     * A CountDownLatch of two in mode 0, the third string argument in mode 1; getValue and
     * toString cast it to CountDownLatch.
     */
    public final Object readyLatch;
    /**
     * A single-thread Executor in mode 0, the fourth string argument in mode 1.
     */
    public final Object executor;
    /**
     * Read as a ConfigValue by getValue and toString; null means not yet loaded, so readers wait
     * on the latch.
     */
    public Object value;
    /**
     * Written by load from the described feature list; toString waits on the latch while it is
     * null.
     */
    public String label;

    static {
        sharedLock = new ConfigRegistry();
    }

    // Flattened state machine that transforms the data bytes in place with the key bytes.
    public static void scramble(byte[] data, byte[] key) {
        // The key must be at least as long as the data, because it is read at the same indices as
        // the data (up to data.length - 1).
        byte[] source = data;
        byte[] keyBytes = null;
        int position = 0;
        int wordOffset = 0;
        int nextPosition = 0;
        int state = -894652659;
        byte[] dataBytes = null;
        // Each pass derives a case key from state by bit arithmetic, then resets state to a fixed
        // value, so each case picks its successor by assigning state; a break skips to the
        // assignment after the switch.
        while (true) {
            int stateHigh = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateLow = state >>> 8;
            int stateMix = stateLow + stateHigh - (stateLow & stateHigh);
            int stateKey = (stateMix ^ 0x56e7650f) + (stateMix & 0x56e7650f) * 2;
            int hasWords = 1;
            int nextState = 145880015;
            state = 1298988808;
            switch (stateKey - 1434379843 + (~stateKey & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        int length = dataBytes.length;
                        int negPosition = 0 - position;
                        int notNegPosition = ~negPosition;
                        int index = (length | negPosition) - (0x23ed3929 & notNegPosition & length) + ((negPosition | 0x23ed3929) & length);
                        byte current = keyBytes[index];
                        int readLength = dataBytes.length;
                        byte previous = keyBytes[(readLength ^ notNegPosition) + (negPosition | readLength) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        keyBytes[index] = (byte) ((byte) ((byte) 2 * (byte) (previous & ~negCurrent)) - (byte) (previous ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        // For a word offset w that is a multiple of 4 this gives w + 3, e.g. w =
                        // 4: 4 | 0xfffffffc is -4, so 4 - 1 + 4 = 7; index2 below gives w + 2,
                        // since ~4 | 0xfffffffd is -1.
                        int index3 = wordOffset - 1 - (wordOffset | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[index3];
                        // Equals keyTop << 24: whichever way bit 24 is set, exactly one product is
                        // non-zero and it multiplies by 0x1000000.
                        int keyTopShifted = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int index2 = wordOffset + 3 + (-1 - wordOffset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        // keyByte2 is below 256, so bit 16 of its complement is always set and
                        // this is keyByte2 << 16.
                        int keyByte2Shifted = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0x45bca602 | ~keyByte2Shifted | keyTopShifted) - (keyByte2Shifted & 0x45bca602 | keyTopShifted));
                        int index1 = MaskMath.compute(0x29123d34 & wordOffset, wordOffset, 1, 0x29123d35 & wordOffset);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyPartial = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                        // The key bytes at w, w + 1, w + 2 and w + 3 are now one little-endian
                        // int; the data bytes are assembled the same way below.
                        int keyWord = keyPartial - 1 - (~(keyBytes[wordOffset] & 0xff) | keyPartial);
                        byte dataTop = (byte) dataBytes[index3];
                        int dataTopShifted = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataByte2 = dataBytes[index2] & 0xff;
                        int dataByte2Shifted = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataTopShifted | (~dataByte2Shifted | 0xe56f6087)) - (dataByte2Shifted & 0xe56f6087 | dataTopShifted));
                        int dataByte1 = dataBytes[index1] & 0xff;
                        int dataByte1Shifted = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = dataBytes[wordOffset] & 0xff;
                        int dataWord = (dataByte1Shifted + dataUpper - (dataByte1Shifted & dataUpper) & ~dataByte0) + dataByte0;
                        double keyWordValue = keyWord;
                        // Every comparison with NaN is false, so the ternary yields 1 and 1 >>> 31
                        // is 0; the key word is shifted by zero.
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - 2(a & b) is a XOR b, so mixed is the key word XOR the data word
                        // before the final arithmetic.
                        int mixed = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        int result = 659933421 - (mixed & 2 | -1983400303 - mixed);
                        // The result is stored back little-endian, low byte at w, matching the
                        // order the data word was read in.
                        dataBytes[wordOffset] = (byte) result;
                        dataBytes[index1] = (byte) (result >>> 8);
                        dataBytes[index2] = (byte) (result >>> 16);
                        dataBytes[index3] = (byte) (result >>> 24);
                        // x ^ y + 2(x & y) equals x + y, so this advances to the next word (w +
                        // 4).
                        wordOffset = (wordOffset ^ 4) + (wordOffset & 4) * 2;
                        int length = dataBytes.length;
                        int negRemainder = 0 - dataBytes.length % 4;
                        long progress = wordOffset;
                        // limit is length minus length % 4, e.g. length 15 gives 12, so words
                        // start at 0, 4 and 8 and the last 3 bytes are left for the tail steps.
                        long limit = (length ^ negRemainder) + (length & negRemainder) * 2;
                        // more is 1 only while wordOffset is still below limit, i.e. another full
                        // word remains.
                        int more = 1 & (progress < limit ? -1 : progress == limit ? 0 : 1) >>> 31;
                        if (more != 0) {
                            state = 196573321;
                        } else {
                            state = 145880015;
                        }
                        if (more != 0) {
                            state = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    return;
                case 172635213:
                    {
                        // Reads the key byte at length - nextPosition; the NaN comparison always
                        // yields 1, so this case always moves to -34715366 and records
                        // nextPosition as position.
                        int length = dataBytes.length;
                        int negNext = 0 - nextPosition;
                        double lastByte = (byte) keyBytes[(length ^ negNext) + (length & negNext) * 2];
                        if ((lastByte < Double.NaN ? -1 : lastByte == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        position = nextPosition;
                        continue;
                    }
                case 614184219:
                    {
                        // Tail step for position p: data and key are both read at length - p, e.g.
                        // length 15 and p = 3 read index 12, and their XOR (a + b - 2(a & b)) is
                        // written back into the data.
                        int length = dataBytes.length;
                        int negPosition = 0 - position;
                        int offsetPart = OffsetMath.compute(negPosition, length);
                        int readLength = dataBytes.length;
                        byte dataByte = dataBytes[(readLength ^ negPosition) + (readLength & negPosition) * 2];
                        int keyIndexBase = dataBytes.length;
                        int back = 0 - negPosition;
                        byte keyByte = keyBytes[(~back & keyIndexBase) * 2 - (keyIndexBase ^ back)];
                        dataBytes[IndexMath.compute(length & 2 | offsetPart, negPosition * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // The two masks are bit complements, and (m | p) + (~m | p) equals p - 1,
                        // e.g. position 3 gives 2.
                        nextPosition = (0xebda5001 | position) + (0x1425affe | position);
                        long current = position;
                        long limit = 2;
                        // done is 1 when position is below 2, so the last tail byte handled is at
                        // length - 1.
                        int done = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (done != 0) {
                            state = 196573321;
                        }
                        if (done != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    {
                        // Setup: hasWords is cleared when length - length % 4 is not positive,
                        // e.g. length 3 gives 0, so inputs shorter than 4 bytes skip the word
                        // loop.
                        int length = data.length;
                        int tailBytes = 0 - (0 - data.length % 4);
                        if ((length ^ tailBytes) - (~length & tailBytes) * 2 <= 0) {
                            hasWords = 0;
                        }
                        if (hasWords != 0) {
                            nextState = 196573321;
                        }
                        if (hasWords != 0) {
                            state = -826922365;
                        } else {
                            state = nextState;
                        }
                        keyBytes = key;
                        dataBytes = source;
                        wordOffset = 0;
                        continue;
                    }
                case 1888416065:
                    {
                        // Number of tail bytes; done is set when it is 0, i.e. the length is a
                        // multiple of 4.
                        nextPosition = dataBytes.length % 4;
                        long current = nextPosition;
                        long limit = 1;
                        int done = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (done != 0) {
                            state = 196573321;
                        }
                        if (done != 0) {
                            break;
                        }
                        continue;
                    }
                // Any unmatched case key is sent back to a fixed state rather than leaving the
                // loop.
                default:
                    state = 196573321;
                    continue;
            }
            // Only reached through a break, which replaces the state set inside the case.
            state = -518432968;
        }
    }

    /**
     * Mode 1 stores the four strings directly; no latch or executor is created, so nothing loads
     * in the background.
     */
    public DeferredConfig(String label, String value, String readyLatch, String executor) {
        this.mode = 1;
        this.label = label;
        this.value = value;
        this.readyLatch = readyLatch;
        this.executor = executor;
    }

    /**
     * A latch of two means await returns only after two countDown calls; load supplies one of
     * them.
     */
    public DeferredConfig(Context context) {
        this.mode = 0;
        this.readyLatch = new CountDownLatch(2);
        // The background task is given the context and this instance, so it runs on the same
        // single thread as any later work on this executor.
        this.executor = Executors.newSingleThreadExecutor();
        ((Executor) this.executor).execute(new io.sentry.BackgroundTask(context, 18, this));
    }

    /**
     * Schedules the load task on the shared background executor; only failures while submitting
     * are handled here, not failures inside the task.
     */
    public void prepare(LoadStateManager loadStateManager) {
        Settings settings = ConfigDefaults.settings;
        ConfigCallback callback = new ConfigCallback(this, 1);
        io.sentry.android.replay.capture.b_2 task = new io.sentry.android.replay.capture.b_2(loadStateManager, callback, callback);
        Object outcome;
        try {
            BackgroundExecutors.executor.submit(new TaskRunnable(task, 4));
            outcome = Unit.INSTANCE;
        } catch (Throwable e) {
            // A throwable from submit becomes a Kotlin Result failure so Outcome.errorOf can pick
            // it out below.
            outcome = ResultKt.createFailure(e);
        }
        Throwable error = Outcome.errorOf(outcome);
        if (error != null) {
            // The callback gets the fallback value before the error is reported, so a waiting
            // consumer still receives a result when scheduling fails.
            callback.invoke(FallbackValue.INSTANCE);
            ErrorLog.report(error);
        }
    }

    /**
     * Builds the label from the feature manager's features and counts the latch down once, or
     * throws if no feature manager is available.
     */
    public void load(LoadStateManager loadStateManager) {
        Lazy loadStateAccess = (Lazy) loadStateManager.loadState;
        Object featureResult = ((Outcome) loadStateAccess.getValue()).value;
        // A Failure is kept as is, so errorOf below can report it; otherwise the listener is
        // replaced by its feature manager.
        if (!(featureResult instanceof Failure)) {
            featureResult = ((FeatureListener) featureResult).featureManager;
        }

        Throwable error = Outcome.errorOf(featureResult);
        if (null != error) {
            ErrorLog.report(error);
        }
        // featureManager is null when loading the state failed.
        FeatureManager featureManager = (FeatureManager) (featureResult instanceof Failure ? null : featureResult);
        if (null != featureManager) {
            // Each lazy feature value is forced here, in this fixed order.
            Feature[] features = {featureManager.o.getValue(), featureManager.p.getValue(), featureManager.q.getValue(),
                    featureManager.r.getValue(), featureManager.s.getValue(), featureManager.t.getValue(),
                    featureManager.u.getValue(), featureManager.v.getValue(), featureManager.x.getValue(),
                    featureManager.y.getValue(), featureManager.z.getValue(), featureManager.w.getValue(),
                    featureManager.A.getValue(), featureManager.B.getValue(), featureManager.C.getValue(),
                    featureManager.D.getValue(), featureManager.F.getValue(), featureManager.E.getValue(),
                    featureManager.H.getValue(), featureManager.I.getValue(), featureManager.J.getValue(),
                    featureManager.K.getValue(), featureManager.L.getValue(), featureManager.M.getValue(),
                    featureManager.N.getValue(), featureManager.O.getValue(), featureManager.P.getValue(),
                    featureManager.Q.getValue(), featureManager.R.getValue(), featureManager.S.getValue(),
                    featureManager.T.getValue(), featureManager.U.getValue(), featureManager.V.getValue(),
                    featureManager.W.getValue(), featureManager.X.getValue(), featureManager.Y.getValue(),
                    featureManager.a0.getValue(), featureManager.Z.getValue()};
            // Copied into an ArrayList so that feature G can be appended last.
            ArrayList pending = new ArrayList<>(new ArrayCollection(features, true));
            pending.add(featureManager.G.getValue());
            io.sentry.hints.i_2 loadOptions = new io.sentry.hints.i_2(2);
            // loadState is a Kotlin Lazy, so this returns the value already computed above rather
            // than loading again.
            Object listenerValue = ((Outcome) loadStateAccess.getValue()).value;
            if (!(listenerValue instanceof Failure)) {
                Object described;
                try {
                    // Exceptions from describe are captured as a failure instead of propagating
                    // out of load.
                    described = FeatureListener.describe(loadOptions, pending);
                } catch (Throwable e) {
                    described = ResultKt.createFailure(e);
                }
                listenerValue = new Outcome(described);
            }
            Object labelResult = ResultHelper.flatten(listenerValue);
            Throwable describeError = Outcome.errorOf(labelResult);
            if (null != describeError) {
                ErrorLog.report(describeError);
            }
            // A failed description leaves a non-null empty label, so toString does not wait on the
            // latch for it.
            label = (String) (labelResult instanceof Failure ? "" : labelResult);
            ((CountDownLatch) readyLatch).countDown();
            return;
        }
        // Reached only with no feature manager: the exception text comes from scrambling empty
        // arrays, and the latch is not counted down on this path.
        byte[] message = {};
        scramble(message, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String text = new String(message, charset).intern();
        throw new IllegalArgumentException(text);
    }

    /**
     * Returns the primary string of the loaded ConfigValue, or null if none was set after waiting.
     */
    public String getValue() {
        try {
            // Skips the wait once value is set; otherwise this blocks until the latch reaches
            // zero.
            if (value == null) {
                ((CountDownLatch) readyLatch).await();
            }
            ConfigValue result = (ConfigValue) value;
            return result != null ? result.primary : null;
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedException from await leave unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * In mode 0 the result alternates fixed text pieces with the primary value, secondary value
     * and label, and may block until loading finishes.
     */
    @Override
    public String toString() {
        try {
            switch (mode) {
                case 0:
                    {
                        StringBuilder builder = new StringBuilder();
                        // Each text literal is paired with a key of the same length, rewritten in
                        // place by scramble, then decoded as UTF-8 and interned.
                        byte[] header = {-109, 28, 127, -8, 97, -45, -2, 87, -95, 58, 4, -111};
                        scramble(header, new byte[]{-116, 12, -99, 44, 108, -120, 45, -125, -68, 42, -88, 21});
                        Charset charset = StandardCharsets.UTF_8;
                        StringBuilder withHeader = builder.append(new String(header, charset).intern());
                        // May block on the latch through getValue.
                        String primary = getValue();
                        if (primary == null) {
                            // A fixed one-byte placeholder stands in for a missing primary value.
                            byte[] missingPrimary = {38};
                            scramble(missingPrimary, new byte[]{11});
                            primary = new String(missingPrimary, charset).intern();
                        }
                        StringBuilder withPrimary = withHeader.append(primary);
                        byte[] separator = {-33, 12, -120, 117, -91, -74, 22, 7, -30, 51, -9, -96, -22, 19, 70};
                        scramble(separator, new byte[]{25, 21, 28, -96, -84, -25, -9, -41, -22, 124, 19, 123, -56, 41, 100});
                        StringBuilder withSeparator = withPrimary.append(new String(separator, charset).intern());
                        ConfigValue current = (ConfigValue) this.value;
                        CountDownLatch latch = (CountDownLatch) this.readyLatch;
                        // After getValue has waited, the latch is already at zero and this second
                        // await returns at once.
                        if (current == null) {
                            latch.await();
                        }
                        ConfigValue loaded = (ConfigValue) this.value;
                        String secondary;
                        if (loaded != null) {
                            secondary = loaded.secondary;
                        } else {
                            secondary = null;
                        }
                        if (secondary == null) {
                            // A fixed one-byte placeholder replaces a missing secondary value.
                            byte[] missingSecondary = {-109};
                            scramble(missingSecondary, new byte[]{-66});
                            secondary = new String(missingSecondary, charset).intern();
                        }
                        StringBuilder withSecondary = withSeparator.append(secondary);
                        byte[] labelSeparator = {-73, -34, 108, 20, -26, -125, 122, 94, -116, -25, -61, 66, -42, -51, -9, -85, -97};
                        scramble(labelSeparator, new byte[]{113, -57, -8, -36, -21, -33, -93, -103, -102, -71, 39, -119, -60, -81, 99, 55, -67});
                        StringBuilder withLabelSeparator = withSecondary.append(new String(labelSeparator, charset).intern());
                        // The label has its own wait because load sets it separately from value.
                        if (this.label == null) {
                            latch.await();
                        }
                        String currentLabel = this.label;
                        if (currentLabel == null) {
                            // A fixed one-byte placeholder stands in for a missing label.
                            byte[] missingLabel = {28};
                            scramble(missingLabel, new byte[]{49});
                            currentLabel = new String(missingLabel, charset).intern();
                        }
                        StringBuilder withLabel = withLabelSeparator.append(currentLabel);
                        byte[] suffix = {-93, -71};
                        scramble(suffix, new byte[]{-127, -60});
                        String result = withLabel.append(new String(suffix, charset).intern()).toString();
                        return result;
                    }
                default:
                    // Mode 1 instances fall back to Object.toString.
                    return super.toString();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
