// Stand-in for Flutter's standard message and method codecs: values to bytes and back (null, Boolean, Integer, Long, Double, String,
// byte[], List, Map, each behind a type byte); a method call is [method, arguments], a success envelope [result] and an error
// envelope [code, message, details], with the stack trace after them for an uncaught exception.
package app.plugin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sizes are fixed four-byte ints in big-endian order with no padding before doubles, unlike
 * Flutter's short size prefixes, host byte order and eight-byte alignment.
 */
public class StandardCodec implements MessageCodec, MethodCodec {

    /**
     * A null message is written here as one zero byte, whereas Flutter's encode returns null for
     * it.
     */
    @Override
    public ByteBuffer encode(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    @Override
    public Object decode(ByteBuffer message) {
        // Bytes left after the value go unchecked, which Flutter reports as a corrupted message.
        return message == null ? null : read(message);
    }

    /**
     * Calls and envelopes are wrapped as lists here, whereas Flutter writes the values one after
     * another, with a leading 0 or 1 byte on envelopes.
     */
    public ByteBuffer encodeMethodCall(MethodInvocation call) {
        return encode(Arrays.asList(call.method, call.arguments));
    }

    @Override
    public MethodInvocation decodeMethodCall(ByteBuffer message) {
        List call = (List) decode(message);
        return new MethodInvocation((String) call.get(0), call.get(1));
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(Collections.singletonList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode(Arrays.asList(code, message, details));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String message, String stackTrace) {
        return encode(Arrays.asList("error", message, null, stackTrace));
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(3);
            out.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            out.write(4);
            out.writeLong((Long) value);
        } else if (value instanceof Double || value instanceof Float) {
            out.write(6);
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof CharSequence || value instanceof byte[]) {
            byte[] data = value instanceof byte[] ? (byte[]) value : value.toString().getBytes(StandardCharsets.UTF_8);
            out.write(value instanceof byte[] ? 8 : 7);
            out.writeInt(data.length);
            out.write(data);
        } else if (value instanceof List) {
            out.write(12);
            out.writeInt(((List) value).size());
            for (Object item : (List) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            out.writeInt(((Map) value).size());
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static Object read(ByteBuffer in) {
        byte type = in.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                return in.getDouble();
            case 7:
            case 8: {
                byte[] data = new byte[in.getInt()];
                in.get(data);
                return type == 8 ? data : new String(data, StandardCharsets.UTF_8);
            }
            case 12: {
                int size = in.getInt();
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            }
            case 13: {
                int size = in.getInt();
                HashMap map = new HashMap();
                for (int i = 0; i < size; i++) {
                    map.put(read(in), read(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted, type " + type);
        }
    }
}
