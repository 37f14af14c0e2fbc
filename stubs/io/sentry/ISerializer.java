// Stand-in for Sentry's ISerializer; written from its callers here.
package io.sentry;

import app.plugin.DispatchHolder;

import java.io.OutputStream;

public interface ISerializer {
    void b(DispatchHolder envelope, OutputStream stream) throws Exception;
}
