// Stand-in for Sentry's JsonSerializer, writing through the app's JSON object writer (SentryAdapter kind 22); written from its callers here.
package io.sentry;

import app.plugin.DispatchHolder;
import app.telemetry.SentryAdapter;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class JsonSerializer implements ISerializer {
    private final SentryOptions options;

    public JsonSerializer(SentryOptions options) {
        this.options = options;
    }

    // The envelope header on the first line, then each item's header and payload on a line each.
    @Override
    public void b(DispatchHolder envelope, OutputStream stream) throws Exception {
        Writer writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
        serialize(envelope.primary, writer);
        for (Object item : (Iterable<?>) envelope.secondary) {
            writer.write('\n');
            serialize(((SentryEnvelopeItem) item).header, writer);
            writer.write('\n');
            serialize(((SentryEnvelopeItem) item).payload, writer);
        }
        writer.write('\n');
        writer.flush();
    }

    @Override
    public void serialize(Object value, Writer writer) {
        new SentryAdapter(writer, 100).value(options.getLogger(), value);
    }
}
