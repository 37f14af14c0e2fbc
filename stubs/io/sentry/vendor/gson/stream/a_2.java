// Stand-in for Sentry's vendored gson JsonReader under its R8 name (renamed a_2, = JsonReader); written from its callers here.
package io.sentry.vendor.gson.stream;

import java.io.Reader;

public class a_2 extends JsonReader {
    public a_2(Reader reader) {
        super(reader);
    }
}
