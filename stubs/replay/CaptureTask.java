// Stand-in for a sentry-android-replay task run through submitSafely (renamed replay.CaptureTask); written from its callers here.
package replay;

public interface CaptureTask {
    void run();
}
