package modules;

import android.content.Context;

import app.security2.RootDetector;

// The root detector's flagged-app task: security.ScanTask kind 1 once the two RootDetector classes are one.
public final class TaskRunnable {
    public TaskRunnable(RootDetector detector, Context context, int kind) {
    }

    public void run() {
        throw new UnsupportedOperationException();
    }
}
