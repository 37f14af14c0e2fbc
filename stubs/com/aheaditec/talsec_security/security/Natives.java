// Stand-in for the runtime-security SDK's native bridge (JNI entry points); answers as a device with nothing to report would.
package com.aheaditec.talsec_security.security;

// Used by QueryBase, ScanTask, TaskDispatcher.
public class Natives {
    public static final Natives a = new Natives();

    // Native root/hook probes: this stand-in answers as a device with nothing to report.
    public String[] h() {
        return null;
    }

    public boolean d(String[] apkPaths) {
        return false;
    }

    public boolean p() {
        return false;
    }

    public boolean k() {
        return false;
    }

    public boolean n() {
        return false;
    }

    public int[] i() {
        return new int[0];
    }

    // Native SDK start-up: the stand-in has no native side to start.
    public void e(String first, String second, String third, String fourth) {
    }
}
