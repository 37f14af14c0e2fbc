/*
 * Extends the base event JSON with a body object that holds a title plus the JSON written by the
 * items and the extras. toJson starts from super.toJson(), lets each non-null JsonSerializable
 * write itself into a per-list object, and stores those objects and the title under key names
 * built at run time. The static initializer and toJson both rely on decode rewriting its data
 * array in place before the bytes become a UTF-8 string.
 */
package app.security2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.bluetooth.DeviceWrapper;
import app.core.LogOptions;

public final class Payload
        extends LogEvent {
    /**
     * Raw list read as JsonSerializable in toJson; null entries are skipped, and a null or empty
     * list adds nothing.
     */
    public final ArrayList items;
    public final ArrayList extras;
    /**
     * A null title makes toJson throw, whatever the lists hold.
     */
    public final String title;

    public Payload(Session session, DeviceWrapper deviceWrapper, String title, ArrayList items, ArrayList extras, LogOptions logOptions, boolean enabled) {
        super(session, deviceWrapper, logOptions, enabled);
        this.title = title;
        this.items = items;
        this.extras = extras;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // The body is added to the object built by the base class, so it sits beside the base
        // event fields.
        JSONObject json = super.toJson();
        String title = this.title;
        if (title != null) {
            ArrayList extras = this.extras;
            ArrayList items = this.items;
            // Output needs a title and at least one non-empty list; otherwise control drops to the
            // JSONException below.
            if (items != null && !items.isEmpty() || extras != null && !extras.isEmpty()) {
                JSONObject body = new JSONObject();
                if (items != null && !items.isEmpty()) {
                    JSONObject itemsJson = new JSONObject();
                    for (JsonSerializable item : (ArrayList<JsonSerializable>) items) {
                        if (item != null) {
                            // Every item writes into the shared itemsJson; with JsonStringArray
                            // entries, a later entry with the same key replaces an earlier one.
                            item.writeTo(itemsJson);
                        }
                    }
                    byte[] name = {54, 72, 42, -24, -13};
                    // decode rewrites name in place, so the String built below sees the rewritten
                    // bytes, not the literals.
                    decode(name, new byte[]{95, 60, 79, -123, -128});
                    Charset charset = StandardCharsets.UTF_8;
                    body.put(new String(name, charset).intern(), itemsJson);
                }
                if (extras != null && !extras.isEmpty()) {
                    JSONObject extrasJson = new JSONObject();
                    for (JsonSerializable extra : (ArrayList<JsonSerializable>) extras) {
                        if (extra != null) {
                            extra.writeTo(extrasJson);
                        }
                    }
                    byte[] name = {-27, 48, -62, -23, -76, -64};
                    decode(name, new byte[]{-128, 72, -74, -101, -43, -77});
                    Charset charset = StandardCharsets.UTF_8;
                    body.put(new String(name, charset).intern(), extrasJson);
                }
                byte[] titleKey = {-34, -101, 70, 106, 35};
                decode(titleKey, new byte[]{-86, -14, 50, 6, 70});
                Charset charset = StandardCharsets.UTF_8;
                body.put(new String(titleKey, charset).intern(), title);
                byte[] bodyKey = {65, 98, -25, 33};
                decode(bodyKey, new byte[]{35, 13, -125, 88});
                json.put(new String(bodyKey, charset).intern(), body);
                return json;
            }
        }
        byte[] message = {};
        decode(message, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String text = new String(message, charset).intern();
        throw new JSONException(text);
    }

    // Decodes the constants and interns the resulting strings.
    static {
        byte[] first = {};
        decode(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decode(second, new byte[]{});
        new String(second, charset).intern();
        byte[] third = {};
        decode(third, new byte[]{});
        new String(third, charset).intern();
        byte[] fourth = {};
        decode(fourth, new byte[]{});
        new String(fourth, charset).intern();
    }

    // Decodes data in place with the given key.
    public static void decode(byte[] data, byte[] key) {
        byte[] keyBuffer = null;
        int index = 0;
        int nextIndex = 0;
        int state = -1850458006;
        byte[] buffer = null;
        while (true) {
            int high = state >>> 8;
            int flag = 1;
            // The inner sum is state << 24, and x - 1 - (~y | x) equals x | y, so mixed is state
            // rotated right by 8; each case then sets state or nextState for the next pass.
            int mixed = high - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | high);
            int folded = -1700147435 - (mixed & 2 | 2028104049 - mixed);
            int nextState = 614229416;
            state = 1985663266;
            int exitState = -1396193641;
            switch (0xaebb822b ^ ~folded + (folded | 1) * 2) {
                case -1940167324:
                    {
                        byte current = keyBuffer[index];
                        int negated = (byte) 0 - (byte) current;
                        // Since a - b == (a & ~b) - (~a & b), this stores current minus its
                        // negation, twice the key byte wrapped to a byte: 100 becomes 200, stored
                        // as -56.
                        keyBuffer[index] = (byte) ((byte) (current & ~negated) - (byte) (~current & negated));
                        break;
                    }
                case -360299937:
                    {
                        double value = (byte) keyBuffer[nextIndex];
                        // Every ordered comparison with NaN is false, so the expression is 1, flag
                        // stays 1 and nextState keeps its preset value.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            exitState = 427928065;
                        }
                        if (flag == 0) {
                            nextState = exitState;
                        }
                        index = nextIndex;
                        break;
                    }
                case 399486784:
                    return;
                case 585276366:
                    buffer = data;
                    if (data.length <= 0) {
                        state = -1396193641;
                    }
                    keyBuffer = key;
                    nextIndex = 0;
                    continue;
                case 1733787683:
                    {
                        byte current = buffer[index];
                        byte keyByte = keyBuffer[index];
                        // k + c - 2(k & c) equals k ^ c, so the data byte is XORed with the key
                        // byte at the same index; a key shorter than the data makes this read
                        // throw ArrayIndexOutOfBoundsException.
                        buffer[index] = (byte) ((byte) ((byte) keyByte + (byte) current) - (byte) ((byte) 2 * (byte) (keyByte & current)));
                        // (i ^ 1) + (i & 1) * 2 equals i + 1; 5 gives 4 + 2 = 6.
                        nextIndex = (index ^ 1) + (index & 1) * 2;
                        long position = nextIndex;
                        long bound = buffer.length;
                        // Continues while nextIndex is below the length; at the end control falls
                        // through to default.
                        if (((position < bound ? -1 : position == bound ? 0 : 1) >>> 31 & 1) != 0) {
                            continue;
                        }
                    }
                default:
                    state = -1396193641;
                    continue;
            }
            state = nextState;
        }
    }
}
