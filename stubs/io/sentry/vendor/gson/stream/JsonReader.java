// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.vendor.gson.stream;

// Used by TaskDispatcher.
public class JsonReader {
}
