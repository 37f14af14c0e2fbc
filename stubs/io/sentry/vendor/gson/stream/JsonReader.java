// Stand-in for Sentry's vendored gson JsonReader (obfuscated members); written from its callers here.
package io.sentry.vendor.gson.stream;

public class JsonReader {
    private final android.util.JsonReader in;

    public JsonReader(java.io.Reader reader) {
        // Lenient from the start, unlike gson's reader, which stays strict until setLenient(true)
        // is called.
        this.in = new android.util.JsonReader(reader);
        // Lenient so that a document may be a single primitive, which the deserializer reads.
        in.setLenient(true);
    }

    /**
     * Read errors leave as unchecked exceptions here, where gson's reader methods throw a checked
     * IOException.
     */
    private static java.io.UncheckedIOException failure(java.io.IOException e) {
        return new java.io.UncheckedIOException(e);
    }

    // The token ordinals run BEGIN_ARRAY .. END_DOCUMENT = 0 .. 9, as the callers switch on.
    public android.util.JsonToken z() {
        try {
            return in.peek();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public void a() {
        try {
            in.beginArray();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public void i() {
        try {
            in.endArray();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public void beginObject() {
        try {
            in.beginObject();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public void endObject() {
        try {
            in.endObject();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public String t() {
        try {
            return in.nextName();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public void v() {
        try {
            in.nextNull();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public String nextString() {
        try {
            return in.nextString();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public boolean nextBoolean() {
        try {
            return in.nextBoolean();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public int r() {
        try {
            return in.nextInt();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public long q() {
        try {
            return in.nextLong();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }

    public double s() {
        try {
            return in.nextDouble();
        } catch (java.io.IOException e) {
            throw failure(e);
        }
    }
}
