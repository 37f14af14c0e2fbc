// Stand-in for Sentry's ISerializer; written from its callers here.
package io.sentry;

import app.plugin.DispatchHolder;

import java.io.OutputStream;
import java.io.Writer;

public interface ISerializer {
    void b(DispatchHolder envelope, OutputStream stream) throws Exception;

    void serialize(Object value, Writer writer) throws Exception;
}
