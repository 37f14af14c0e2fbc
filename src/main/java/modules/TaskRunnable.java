package modules;

import android.content.Context;

import app.security2.RootDetector;
import security.ScanTask;

// The root detector's flagged-app task: security.ScanTask of the given kind, reported like the detector's own check.
public final class TaskRunnable {
    private final RootDetector detector;
    private final Context context;
    private final int kind;

    public TaskRunnable(RootDetector detector, Context context, int kind) {
        this.detector = detector;
        this.context = context;
        this.kind = kind;
    }

    public void run() {
        detector.runAndReport("rootApp", new ScanTask(detector, context, kind), detector.notifier);
    }
}
