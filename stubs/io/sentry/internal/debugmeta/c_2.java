// Stand-in for media3's RTSP DESCRIBE response (merged class renamed io.sentry.internal.debugmeta.c_2); written from its callers here.
package io.sentry.internal.debugmeta;

public class c_2 {
    public final O0.o_2 headers;

    public final Object sessionDescription;

    public c_2(O0.o_2 headers, int kind, Object sessionDescription) {
        this.headers = headers;
        this.sessionDescription = sessionDescription;
    }
}
