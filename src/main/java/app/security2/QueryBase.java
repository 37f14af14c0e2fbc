/*
 * Abstract query callback that keeps an int type choosing how toString renders it, and forwards
 * putObject and putMap to the callback returned by getDelegate. Its static helpers are independent
 * of the instance. initSecurity runs the same byte-rewriting loop as ByteTransform2 before a
 * native call. Two factories build QueryHandle objects, and readFully collects a stream into
 * growing chunks that combineBuffers joins. runWithContinuation runs a two-argument coroutine
 * block and settles its completion, and emitRange and emitAllRanges turn event times of a
 * RowSource into RowRange values pushed to a RowSink.
 */
package app.security2;

import android.content.Context;
import android.view.View;

import com.aheaditec.talsec_security.security.Natives;

import factories.ResultFactory;
import providers.ContextProvider;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import builders.QueryBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import components.ContextKey;
import components.QueryHandle;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.CompletedExceptionally;
import scopes.CoroutineScope;
import callbacks.QueryCallback;
import rows.RangeRequest;
import rows.RowRange;
import rows.RowSource;
import sinks.RowSink;
import args.QueryArgs;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class QueryBase implements QueryCallback {
    /**
     * Selects the toString format; 5 gives the operation, sql and arguments form.
     */
    public final int type;

    public QueryBase(int type) {
        this.type = type;
    }

    /**
     * e.g. value 10, first 3, second 4 gives 1.
     */
    public static int offsetDifference(int value, int first, int second) {
        return value - first - second - 2;
    }

    /**
     * Runs the same in-place rewrite as ByteTransform2.transform on its local encrypted array with
     * key, then, at the exit step, uses the UTF-8 interned string of the rewritten bytes as the
     * parameter name when checking first for null, before passing all four strings to Natives.a.e.
     */
    public static final void initSecurity(String first, String second, String third, String fourth) {
        byte[] encrypted = {};
        byte[] key = {};
        byte[] keyBytes = null;
        int tailIndex = 0;
        int offset = 0;
        int remaining = 0;
        int state = -894652659;
        byte[] data = null;
        // Obfuscated state machine that transforms the data bytes in place using the key.
        while (true) {
            // Each pass derives the switch selector from state and presets state to a fallback;
            // the cases mirror ByteTransform2.transform and differ only in how they assign the
            // next state.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int combined = shifted + high - (shifted & high);
            int mixed = (combined ^ 0x56e7650f) + (combined & 0x56e7650f) * 2;
            state = 1298988808;
            switch (mixed - 1434379843 + (~mixed & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        int length = data.length;
                        int negated = 0 - tailIndex;
                        int inverted = ~negated;
                        int index = (length | negated) - (0x23ed3929 & inverted & length) + ((negated | 0x23ed3929) & length);
                        byte current = keyBytes[index];
                        int nextLength = data.length;
                        byte next = keyBytes[(nextLength ^ inverted) + (negated | nextLength) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        keyBytes[index] = (byte) ((byte) ((byte) 2 * (byte) (~negCurrent & next)) - (byte) (next ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) keyBytes[index3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        // keyUpper reduces to keyMid | keyHigh, and with the two OR steps after it
                        // keyWord is the little-endian int of the key bytes at offset..index3.
                        int keyUpper = ~((~keyMid | 0x45bca602 | keyHigh) - (keyMid & 0x45bca602 | keyHigh));
                        int index1 = MixOps.combine(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyLow = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                        int keyWord = keyLow - 1 - (~(keyBytes[offset] & 0xff) | keyLow);
                        byte dataByte3 = (byte) data[index3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = data[index2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((0xe56f6087 | ~dataMid | dataHigh) - (dataMid & 0xe56f6087 | dataHigh));
                        int dataByte1 = data[index1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = data[offset] & 0xff;
                        int dataWord = (dataLow + dataUpper - (dataLow & dataUpper) & ~dataByte0) + dataByte0;
                        double keyValue = keyWord;
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int xored = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        int result = 659933421 - (xored & 2 | -1983400303 - xored);
                        data[offset] = (byte) result;
                        data[index1] = (byte) (result >>> 8);
                        data[index2] = (byte) (result >>> 16);
                        data[index3] = (byte) (result >>> 24);
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = data.length;
                        int negTail = 0 - data.length % 4;
                        long current = offset;
                        long limit = (length ^ negTail) + (length & negTail) * 2;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        state = below != 0 ? 196573321 : 145880015;
                        if (below != 0) {
                            break;
                        }
                        continue;
                    }
                case -625567707:
                    {
                        Charset charSet = StandardCharsets.UTF_8;
                        // checkNotNullParameter throws when first is null, naming the rewritten
                        // string in its message; second, third and fourth are not checked here.
                        Intrinsics.checkNotNullParameter(first, new String(encrypted, charSet).intern());
                        Natives.a.e(first, second, third, fourth);
                        return;
                    }
                case 172635213:
                    {
                        int length = data.length;
                        int negRemaining = 0 - remaining;
                        double value = (byte) keyBytes[(length ^ negRemaining) + (length & negRemaining) * 2];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        tailIndex = remaining;
                        continue;
                    }
                case 614184219:
                    {
                        int length = data.length;
                        int negated = 0 - tailIndex;
                        int shift = IndexOps.combine(negated, length);
                        int dataLength = data.length;
                        byte dataByte = data[(dataLength ^ negated) + (dataLength & negated) * 2];
                        int keyLength = data.length;
                        int restored = 0 - negated;
                        byte keyByte = keyBytes[(~restored & keyLength) * 2 - (keyLength ^ restored)];
                        data[ArithOps.combine(length & 2 | shift, negated * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // The masks are bitwise complements, so remaining becomes tailIndex - 1,
                        // e.g. tailIndex 2 gives 1.
                        remaining = (0xebda5001 | tailIndex) + (0x1425affe | tailIndex);
                        long current = tailIndex;
                        long limit = 2;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 196573321;
                        } else {
                            state = 1298988808;
                        }
                        if (below != 0) {
                            state = -518432968;
                        }
                        continue;
                    }
                case 835516413:
                    offset = 0;
                    keyBytes = key;
                    data = encrypted;
                    // With fewer than 4 bytes there is no whole word, so a different state is
                    // taken; otherwise break leaves the choice to the assignment after the switch.
                    if (encrypted.length < 4) {
                        state = 145880015;
                        continue;
                    }
                    break;
                case 1888416065:
                    {
                        // Leftover byte count 0 to 3; zero makes below 1 and replaces the state.
                        remaining = data.length % 4;
                        long current = remaining;
                        long limit = 1;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 196573321;
                        }
                        if (below != 0) {
                            state = -518432968;
                        }
                        continue;
                    }
                default:
                    state = 196573321;
                    continue;
            }
            // Only cases that break reach this line, giving them a shared next state.
            state = -826922365;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable passes without a
     * throws clause; returning RuntimeException lets callers write throw rethrowUnchecked(...) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public abstract View getViewAt(int index);

    /**
     * True only when the noResult argument equals Boolean.TRUE; null or any other value gives
     * false.
     */
    public boolean isNoResult() {
        return Boolean.TRUE.equals(getArgument("noResult"));
    }

    public abstract boolean isReady();

    public abstract Object getArgument(String key);

    public abstract QueryCallback getDelegate();

    public abstract boolean isFinished();

    public abstract String getOperation();

    /**
     * For type 5, joins operation, sql and arguments with single spaces, e.g. query, SELECT * FROM
     * t WHERE id=? and [7] give "query SELECT * FROM t WHERE id=? [7]"; a null part prints as
     * null.
     */
    public String toString() {
        switch (this.type) {
            case 5:
                String operation = getOperation();
                String sql = (String) getArgument("sql");
                List arguments = (List) getArgument("arguments");
                StringBuilder sb = new StringBuilder();
                sb.append(operation);
                sb.append(" ");
                sb.append(sql);
                sb.append(" ");
                sb.append(arguments);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds a handle of type 1 whose factory is a ResultFactory holding the name and function
     * name.
     */
    public static QueryHandle createQuery(String name, String functionName) {
        QueryArgs args = new QueryArgs(name, functionName);
        QueryBuilder builder = QueryHandle.builder(QueryArgs.class);
        builder.type = 1;
        builder.factory = new ResultFactory(args);
        return builder.build();
    }

    /**
     * Builds a type 1 handle that declares a required Context dependency and uses ContextTask,
     * given the name, 5 and the provider, as its factory.
     */
    public static QueryHandle createQueryWithContext(String name, ContextProvider contextProvider) {
        QueryBuilder builder = QueryHandle.builder(QueryArgs.class);
        builder.type = 1;
        builder.add(ContextKey.required(Context.class));
        builder.factory = new ContextTask(name, 5, contextProvider);
        return builder.build();
    }

    /**
     * Joins chunks in order into exactly totalLength bytes, consuming them from the deque; when
     * the first chunk already has that length it is returned as is, without copying.
     */
    public static byte[] combineBuffers(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        // copyOf truncates or zero-pads the first chunk to totalLength, e.g. a 128-byte chunk with
        // total 50 is cut to 50 and the loop is skipped; with chunks of 128 and 512 and total 300,
        // 172 bytes of the second land at 128.
        byte[] combined = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] next = (byte[]) chunks.remove();
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, combined, totalLength - remaining, count);
            remaining -= count;
        }
        return combined;
    }

    /**
     * Invokes block with coroutineScope and owner, turning a thrown exception into
     * CompletedExceptionally; returns the suspension marker when the block suspends or completion
     * waits for children, rethrows a recorded exceptional cause, and otherwise returns the unboxed
     * final state.
     */
    public static final Object runWithContinuation(CoroutineScope owner, CoroutineScope coroutineScope, Function2 block) {
        Object result;
        try {
            // Throws ClassCastException if block is not a function of arity 2.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            result = block.invoke(coroutineScope, owner);
        } catch (Throwable e) {
            result = new CompletedExceptionally(e, false);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (result != suspended) {
            // makeCompletingOnce hands the block's result to owner; its returned state decides
            // between waiting, rethrowing and returning a value.
            Object state = owner.makeCompletingOnce(result);
            if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                if (state instanceof CompletedExceptionally) {
                    throw rethrowUnchecked(((CompletedExceptionally) state).cause);
                }
                return JobSupportKt.unboxState(state);
            }
        }
        return suspended;
    }

    /**
     * Reads the stream to its end into a list of chunks and joins them; each chunk is queued
     * before it is filled, so the last, partly filled chunk is included and combineBuffers trims
     * it to totalRead.
     */
    public static byte[] readFully(InputStream inputStream) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        // Integer.highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        // Caps total input at 2147483639 bytes, Integer.MAX_VALUE - 8, and each chunk is shortened
        // to what still fits under that cap.
        while (totalRead < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] buffer = new byte[chunkSize];
            chunks.add(buffer);
            int filled = 0;
            while (filled < buffer.length) {
                int read = inputStream.read(buffer, filled, buffer.length - filled);
                if (read == -1) {
                    return combineBuffers(chunks, totalRead);
                }
                filled += read;
                totalRead += read;
            }
            // Growth is 4x below 4096 and 2x after, e.g. 128, 512, 2048, 8192, 16384; the long
            // product is clamped to the int range so it cannot overflow.
            long grown = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
            if (grown > Integer.MAX_VALUE) {
                bufferSize = Integer.MAX_VALUE;
            } else if (grown < Integer.MIN_VALUE) {
                bufferSize = Integer.MIN_VALUE;
            } else {
                bufferSize = (int) grown;
            }
        }
        // At the cap, one more byte available means the data cannot fit in one array.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return combineBuffers(chunks, 2147483639);
    }

    /**
     * Emits the rows active at event index as a range that runs until the next event time; nothing
     * is emitted for an empty row list or a non-positive duration.
     */
    public static void emitRange(RowSource rows, int index, RowSink concatenator) {
        long time = rows.getEventTime(index);
        List partition = rows.getRows(time);
        if (partition.isEmpty()) {
            return;
        }
        // Non-empty rows at the last event have no end time to measure against.
        if (index == rows.getEventTimeCount() - 1) {
            throw new IllegalStateException();
        }
        // e.g. event times 10 and 25 give a range of duration 15 starting at 10.
        long duration = rows.getEventTime(index + 1) - rows.getEventTime(index);
        if (duration > 0) {
            concatenator.accept(new RowRange(partition, time, duration));
        }
    }

    /**
     * Emits ranges from the first event at or after request.startTime to the end, first splitting
     * off the part from startTime to that event; when outputAll is set it then emits the earlier
     * ranges and the piece before startTime, wrapping the timeline around startTime.
     */
    public static void emitAllRanges(RowSource rows, RangeRequest request, RowSink concatenator) {
        long startTime = request.startTime;
        int index = 0;
        int startIndex;
        // The value -9223372036854775807L means no start time: everything starts at index 0 and no
        // split is made.
        if (startTime == -9223372036854775807L) {
            startIndex = 0;
        } else {
            // A -1 result means no later event, so startIndex becomes the count; stepping back
            // when the previous event equals startTime makes startIndex the first event at or
            // after it.
            startIndex = rows.getNextEventTimeIndex(startTime);
            if (startIndex == -1) {
                startIndex = rows.getEventTimeCount();
            }
            if (startIndex > 0 && rows.getEventTime(startIndex - 1) == startTime) {
                startIndex--;
            }
        }
        int splitFirst;
        // Example with events 0, 10, 20 and startTime 15, where startIndex is 2: rows active at 15
        // give a range from 15 of length 5, and splitFirst is set.
        if (startTime != -9223372036854775807L && startIndex < rows.getEventTimeCount()) {
            List startRows = rows.getRows(startTime);
            long eventTime = rows.getEventTime(startIndex);
            if (!startRows.isEmpty()) {
                long requestStart = request.startTime;
                if (requestStart < eventTime) {
                    concatenator.accept(new RowRange(startRows, requestStart, eventTime - requestStart));
                    splitFirst = 1;
                } else {
                    splitFirst = 0;
                }
            } else {
                splitFirst = 0;
            }
        } else {
            splitFirst = 0;
        }
        // The event at startIndex and every later one are emitted through emitRange, which throws
        // if the last event has rows.
        for (int current = startIndex; current < rows.getEventTimeCount(); current++) {
            emitRange(rows, current, concatenator);
        }
        // With splitFirst, startIndex steps back to the event before startTime; in the example
        // this emits index 0 as 0 to 10, then the rows at 15 from 10 with length 5.
        if (request.outputAll) {
            if (splitFirst != 0) {
                startIndex--;
            }
            for (; index < startIndex; index++) {
                emitRange(rows, index, concatenator);
            }
            if (splitFirst != 0) {
                concatenator.accept(new RowRange(rows.getRows(startTime), rows.getEventTime(startIndex), startTime - rows.getEventTime(startIndex)));
            }
        }
    }

    @Override // callbacks.QueryCallback
    public void putObject(Serializable value) {
        // Forwards to the delegate unchanged; getDelegate must return a non-null callback.
        getDelegate().putObject(value);
    }

    @Override // callbacks.QueryCallback
    public void putMap(String keyPrefix, HashMap params) {
        // Forwards the prefix and map to the delegate, like putObject.
        getDelegate().putMap(keyPrefix, params);
    }
}
