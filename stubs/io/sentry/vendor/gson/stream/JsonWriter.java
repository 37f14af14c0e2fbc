// Stand-in for Sentry's vendored gson JsonWriter, its internals open to the callers; written from its callers here.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class JsonWriter {
    // Scope codes on the stack: 1 empty array, 2 array, 3 empty object, 4 name written, 5 object, 6 empty document, 7 document.
    public final Writer out;
    /**
     * Fixed at 32 entries and nothing here pushes onto it; gson's writer pushes on beginArray or
     * beginObject and grows the array.
     */
    public int[] stack = new int[32];
    public int stackSize = 1;
    public String deferredName;
    public boolean lenient;

    public JsonWriter(Writer out) {
        if (out == null) {
            throw new NullPointerException("out == null");
        }
        this.out = out;
        stack[0] = 6;
    }

    /**
     * Always writes a pending name and the null, where gson drops both when serializeNulls is off.
     */
    public void nullValue() {
        writeDeferredName();
        beforeValue();
        write("null");
    }

    public void writeDeferredName() {
        if (deferredName == null) {
            return;
        }
        int top = stack[stackSize - 1];
        if (top == 5) {
            write(",");
        } else if (top != 3) {
            throw new IllegalStateException("Nesting problem.");
        }
        stack[stackSize - 1] = 4;
        string(deferredName);
        deferredName = null;
    }

    public void beforeValue() {
        switch (stack[stackSize - 1]) {
            case 7:
                if (!lenient) {
                    throw new IllegalStateException("JSON must have only one top-level value.");
                }
            case 6:
                stack[stackSize - 1] = 7;
                break;
            case 1:
                stack[stackSize - 1] = 2;
                break;
            case 2:
                write(",");
                break;
            case 4:
                write(":");
                stack[stackSize - 1] = 5;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    public void string(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '\t') {
                sb.append("\\t");
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        write(sb.append('"').toString());
    }

    public void close(int empty, int nonempty, char closeBracket) {
        int top = stack[stackSize - 1];
        if (top != nonempty && top != empty) {
            throw new IllegalStateException("Nesting problem.");
        }
        if (deferredName != null) {
            throw new IllegalStateException("Dangling name: " + deferredName);
        }
        stackSize--;
        write(String.valueOf(closeBracket));
    }

    private void write(String text) {
        try {
            out.write(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
