// Stand-in for Sentry's SdkVersion (renamed io.sentry.protocol.r_2); written from its callers here.
package io.sentry.protocol;

public class r_2 {
}
