// Stand-in for Sentry's Platform check (renamed io.sentry.util.e_2); written from its callers here.
package io.sentry.util;

public class e_2 {
    public static final boolean a = "Dalvik".equals(System.getProperty("java.vm.name"));
}
